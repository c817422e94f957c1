/*
 * Digest that forwards all input to an inner digest and outputs only the first digestLength bytes
 * of its result.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.SavableDigest;

public final class TruncatedDigest implements Digest {
   public final SavableDigest digest;
   public final int digestLength;

   public TruncatedDigest(SavableDigest digest, int digestLength) {
      this.digest = digest;
      this.digestLength = digestLength;
   }

   @Override
   public final int doFinal(byte[] out, int outOff) {
      // Finishes the inner digest into a full-size buffer, then copies its prefix; digestLength
      // must not exceed the inner size, or arraycopy throws.
      byte[] full = new byte[this.digest.getDigestSize()];
      this.digest.doFinal(full, 0);
      int length = this.digestLength;
      System.arraycopy(full, 0, out, outOff, length);
      return length;
   }

   @Override
   public final String getAlgorithmName() {
      // Appends the length in bits; for example, digestLength 16 gives the inner name followed by
      // "/128".
      return this.digest.getAlgorithmName() + "/" + (this.digestLength << 3);
   }

   @Override
   public final int getDigestSize() {
      return this.digestLength;
   }

   @Override
   public final void reset() {
      this.digest.reset();
   }

   @Override
   public final void update(byte in) {
      this.digest.update(in);
   }

   @Override
   public final void update(byte[] in, int inOff, int len) {
      this.digest.update(in, inOff, len);
   }
}
