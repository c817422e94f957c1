package unnamed;

/**
 * Stands in for BouncyCastle's org.bouncycastle.util.encoders.EncoderException, whose constructor is
 * package-private: the failure PemWriter throws when base64 encoding fails.
 */
public final class EncodingFailure extends IllegalStateException {
    public EncodingFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
