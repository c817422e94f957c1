package unnamed;

/**
 * Stands in for the BouncyCastle step that encodes a gpg-agent secret key (an S-expression) as an
 * OpenPGP secret key packet body.
 */
public interface SecretKeyEncoder {
    byte[] encodeSecretKey(SecretKeyData key);
}
