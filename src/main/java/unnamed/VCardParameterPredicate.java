package unnamed;

import ezvcard.parameter.VCardParameters;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Tests a Map.Entry against the given parameters. Mode 0 uses one check, and any other mode uses
 * the other.
 */
public final class VCardParameterPredicate implements Predicate {
    public final byte ReactionInputState;
    public final VCardParameters parameters;

    public VCardParameterPredicate(VCardParameters vCardParameters, byte b) {
        this.ReactionInputState = b;
        this.parameters = vCardParameters;
    }

	@Override
	public final boolean test(Object obj) {
		byte b = ReactionInputState;
		VCardParameters vCardParameters = parameters;
		Map.Entry entry = (Map.Entry) obj;
		switch (b) {
			case 0:
				return VCardParameters.m(vCardParameters, entry);
			default:
				return VCardParameters.e(vCardParameters, entry);
		}
	}
}
