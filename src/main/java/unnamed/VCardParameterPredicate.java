package unnamed;

import ezvcard.parameter.VCardParameters;

import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Tests a Map.Entry against the given parameters. Mode 0 uses one check, and any other mode uses
 * the other.
 */
public final class VCardParameterPredicate implements Predicate {
    public final byte ReactionInputState;
    public final Object parameters;

    public VCardParameterPredicate(Object vCardParameters, byte b) {
        this.ReactionInputState = b;
        this.parameters = vCardParameters;
    }

	@Override
	public final boolean test(Object obj) {
		byte b = ReactionInputState;
		Object vCardParameters = parameters;
		Map.Entry entry = (Map.Entry) obj;
		switch (b) {
			// The two filters of ez-vcard's VCardParameters.validateSupportedVersions (minified m and e,
			// absent from the served ez-vcard): mode 0 keeps a parameter this list holds; the other mode
			// keeps one whose supported versions lack the captured value (there the vCard version).
			case 0:
				return ((VCardParameters) vCardParameters).first((String) entry.getKey()) != null;
			default:
				return !((Set) entry.getValue()).contains(vCardParameters);
		}
	}
}
