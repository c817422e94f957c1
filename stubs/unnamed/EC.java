package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for BouncyCastle's org.bouncycastle.jcajce.provider.asymmetric.EC, whose attribute map
 * for the EC algorithms (generalEcAttributes) is private there: the same two entries, for
 * ProviderUtils.registerEcAlgorithms.
 */
public final class EC {
    public static final Map<String, String> generalEcAttributes = new HashMap<>();

    static {
        generalEcAttributes.put("SupportedKeyClasses", "java.security.interfaces.ECPublicKey|java.security.interfaces.ECPrivateKey");
        generalEcAttributes.put("SupportedKeyFormats", "PKCS#8|X.509");
    }

    private EC() {
    }
}
