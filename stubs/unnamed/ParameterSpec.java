package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for a BouncyCastle JCA parameter spec of a post-quantum scheme (as
 * org.bouncycastle.pqc.jcajce.spec.MayoParameterSpec): a named parameter set, and the table of
 * the known ones by lower-case name.
 */
public final class ParameterSpec {
    /**
     * Empty here; BouncyCastle fills its table with every known set.
     */
    public static final Map<String, ParameterSpec> BY_NAME = new HashMap<>();

    public final String name;

    public ParameterSpec(String name) {
        this.name = name;
    }
}
