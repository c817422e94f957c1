/*
 * Writes a PemObject as PEM text. Output is a BEGIN line with its type, then its Base64-encoded
 * content in lines of at most buffer.length characters, then a matching END line.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.util.encoders.Base64Encoder;
import org.bouncycastle.util.encoders.Encoder;
import org.bouncycastle.util.io.pem.PemObject;

public final class PemWriter extends BufferedWriter {
  // Line buffer; each output line holds at most buffer.length characters.
  public char[] buffer;

  public PemWriter(Writer writer) {
    super(writer);
  }

  public final void writeObject(PemObject pemBlock) throws IOException {
    String str = pemBlock.getType();
    write("-----BEGIN " + str + "-----");
    newLine();
    List list = pemBlock.getHeaders();
    if (!list.isEmpty()) {
      Iterator it = list.iterator();
      if (it.hasNext()) {
        it.next().getClass();
        Failures.raise();
        return;
      }
      newLine();
    }
    byte[] bArr = pemBlock.getContent();
    char[] cArr = this.buffer;
    Encoder engine = new Base64Encoder();
    int length = bArr.length;
    Encoder encoder = new Base64Encoder();
    // Every 3 input bytes become 4 characters, rounded up: 10 bytes give (12 / 3) << 2 = 16.
    int capacity = (length + 2) / 3 << 2;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(capacity);
    try {
      encoder.encode(bArr, 0, length, byteArrayOutputStream);
    } catch (Exception e) {
      // Encoder errors are rethrown as EncodingFailure, keeping the cause.
      throw new EncodingFailure("exception encoding base64 string: " + e.getMessage(), e);
    }
    byte[] byteArray = byteArrayOutputStream.toByteArray();
    // The buffer must be non-null and non-empty before this runs, since offset advances by its
    // length. For example, 100 characters with a 64-char buffer give lines of 64 and 36. Empty
    // content writes no lines between BEGIN and END.
    for (int offset = 0; offset < byteArray.length; offset += cArr.length) {
      int count;
      for (count = 0; count != cArr.length; count++) {
        int position = offset + count;
        if (position >= byteArray.length) {
          break;
        }
        // Base64 output is ASCII, so each byte maps straight to one char.
        cArr[count] = (char) byteArray[position];
      }
      write(cArr, 0, count);
      newLine();
    }
    write("-----END " + str + "-----");
    newLine();
  }
}
