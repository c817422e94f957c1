/*
 * Collects static helpers that shorten repetitive code: string building, sums, a hash step,
 * BouncyCastle algorithm registration on a ConfigurableProvider, ASN.1 octet extraction, EC field
 * arithmetic and map insertion. Several helpers append to the caller's StringBuilder, so the
 * caller sees those changes. The helpers that register and then return a new StringBuilder let a
 * caller chain one registration into the next prefix.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.math.ec.ECFieldElement;

public abstract class ProviderUtils {

    /**
     * Calls Failures.raise only for a non-null argument. A null argument does nothing.
     */
    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            Failures.raise();
        }
    }

    /**
     * Passes the five values to NatHelper.check one by one, in argument order.
     */
    public static void checkAllNonNegative(int i, int i2, int i3, int i4, int i5) {
        NatHelper.check(i);
        NatHelper.check(i2);
        NatHelper.check(i3);
        NatHelper.check(i4);
        NatHelper.check(i5);
    }

    /**
     * The key is the last parameter; an existing entry under str2 is replaced by the new
     * TaggedEntry.
     */
    public static void putEntryAlt(int i, String str, HashMap hashMap, String str2) {
        hashMap.put(str2, new TaggedEntry(i, str));
    }

    /**
     * Same as putEntryAlt but stores a NumberedEntry; a duplicate key replaces the old entry.
     */
    public static void putEntry(int i, String str, HashMap hashMap, String str2) {
        hashMap.put(str2, new NumberedEntry(i, str));
    }

    /**
     * Example: hashFloat(0f, 5, 31) gives (0 + 5) * 31 = 155; overflow wraps without error.
     */
    public static int hashFloat(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    /**
     * int overflow wraps: Integer.MAX_VALUE plus 1, 0 and 0 gives Integer.MIN_VALUE.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static long sumLongs(long a, long b, long c, long d) {
        return a + b + c + d;
    }

    /**
     * Computes first squared plus second plus third, squaring before either addition.
     */
    public static ECFieldElement combineWith(ECFieldElement first, ECFieldElement second, ECFieldElement third) {
        return first.square().add(second).add(third);
    }

    /**
     * The element at index i must be an ASN.1 octet string, or getInstance rejects it.
     */
    public static byte[] getOctetsAt(ASN1Sequence sequence, int i) {
        return ASN1OctetString.getInstance(sequence.getObjectAt(i)).getOctets();
    }

    /**
     * The output order differs from the parameter order: (1, 2, "x=", ",y=") gives "x=1,y=2".
     */
    public static String concatIntsAndStrings(int a, int c, String s1, String s2) {
        return new StringBuilder(s1).append(a).append(s2).append(c).toString();
    }

    public static String concatIntString(int b, String prefix) {
        return new StringBuilder(prefix).append(b).toString();
    }

    /**
     * Appends to the caller's builder, so it keeps the message; a null message is appended as the
     * text "null".
     */
    public static String appendMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static String concatLong(String s, long v) {
        return new StringBuilder(s).append(v).toString();
    }

    public static String concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString();
    }

    public static String concatOid(String s, ASN1ObjectIdentifier aSN1ObjectIdentifier) {
        return new StringBuilder(s).append(aSN1ObjectIdentifier).toString();
    }

    /**
     * The identifier is appended in its string form, between prefix and suffix.
     */
    public static String concatOidSuffix(String prefix, ASN1ObjectIdentifier oid, String suffix) {
        return new StringBuilder(prefix).append(oid).append(suffix).toString();
    }

    /**
     * The builder's contents plus s1 and s2 become the value registered under algorithmName; the
     * builder keeps the appended text afterwards.
     */
    public static void registerAlgorithm(String s1, String s2, String algorithmName, StringBuilder sb, ConfigurableProvider configurableProvider) {
        sb.append(s1);
        sb.append(s2);
        configurableProvider.addAlgorithm(algorithmName, sb.toString());
    }

    public static String appendIntAndString(StringBuilder sb, int a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Unlike registerAlgorithm, the builder's text plus the identifier is the key and
     * algorithmName is the value: a builder holding "X." and identifier 1.2.3 give the key
     * "X.1.2.3".
     */
    public static void registerOidAlgorithm(StringBuilder sb, ASN1ObjectIdentifier oid, ConfigurableProvider configurableProvider, String algorithmName) {
        sb.append(oid);
        configurableProvider.addAlgorithm(sb.toString(), algorithmName);
    }

    public static StringBuilder newBuilderIntString(int b, String s1, String s2) {
        return new StringBuilder(s1).append(b).append(s2);
    }

    public static StringBuilder newBuilderMixed(String s1, int a, String s2, int c, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(c).append(s3);
    }

    /**
     * Registers like registerOidAlgorithm, then returns a new builder seeded with resetPrefix. The
     * old builder is left holding the appended identifier.
     */
    public static StringBuilder registerOidAndReset(StringBuilder sb, ASN1ObjectIdentifier oid, ConfigurableProvider configurableProvider, String algorithmName, String resetPrefix) {
        sb.append(oid);
        configurableProvider.addAlgorithm(sb.toString(), algorithmName);
        return new StringBuilder(resetPrefix);
    }

    /**
     * Passes oidStr, the identifier and prefixPart joined with part to the three-argument
     * addAlgorithm overload.
     */
    public static void registerOidPrefixed(ConfigurableProvider provider, String prefixPart, String part, String oidStr, ASN1ObjectIdentifier algorithmName) {
        provider.addAlgorithm(oidStr, algorithmName, prefixPart + part);
    }

    /**
     * Registers like registerOidPrefixed and returns an empty builder for the caller's next entry.
     */
    public static StringBuilder registerOidWithPrefix(ConfigurableProvider configurableProvider, String str, String str2, String str3, ASN1ObjectIdentifier aSN1ObjectIdentifier) {
        configurableProvider.addAlgorithm(str3, aSN1ObjectIdentifier, str + str2);
        return new StringBuilder();
    }

    public static StringBuilder registerAlgorithmAndReset(String s1, String s2, String algorithmName, StringBuilder sb, ConfigurableProvider configurableProvider) {
        sb.append(s1);
        sb.append(s2);
        configurableProvider.addAlgorithm(algorithmName, sb.toString());
        return new StringBuilder();
    }

    /**
     * Both algorithms are registered with the same shared EC.generalEcAttributes map, which is
     * returned so the caller can reuse it.
     */
    public static Map registerEcAlgorithms(String algorithm1, String className1, String algorithm2, String className2, ConfigurableProvider configurableProvider) {
        configurableProvider.addAlgorithm(algorithm1, className1, EC.generalEcAttributes);
        configurableProvider.addAlgorithm(algorithm2, className2, EC.generalEcAttributes);
        return EC.generalEcAttributes;
    }

    /**
     * Registers str mapped to str2, then starts a new builder holding str3.
     */
    public static StringBuilder registerAlgorithmChain(ConfigurableProvider configurableProvider, String str, String str2, String str3) {
        configurableProvider.addAlgorithm(str, str2);
        return new StringBuilder(str3);
    }
}
