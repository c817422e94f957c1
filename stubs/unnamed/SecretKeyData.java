package unnamed;

import org.bouncycastle.gpg.SExpression;

/**
 * Stands in for a gpg-agent key S-expression as TaggedHolder reads it, over BouncyCastle's
 * SExpression: child/attribute find the sub-expression with that label.
 */
public final class SecretKeyData {
    public final SExpression expression;

    public SecretKeyData(SExpression expression) {
        this.expression = expression;
    }

    public SecretKeyData child(String label) {
        return new SecretKeyData(this.expression.getExpressionWithLabelOrFail(label));
    }

    public SecretKeyData attribute(String label) {
        return new SecretKeyData(this.expression.getExpressionWithLabelOrFail(label));
    }

    public byte[] bytesAt(int index) {
        return this.expression.getBytes(index);
    }

    public String stringAt(int index) {
        return this.expression.getString(index);
    }
}
