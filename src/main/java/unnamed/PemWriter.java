package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * Writes one PEM block: a BEGIN line, the base64 body wrapped at buffer.length characters per
 * line, then an END line.
 */
public final class PemWriter extends BufferedWriter {
  // Line buffer; each output line holds at most buffer.length characters.
  public char[] buffer;

  public PemWriter(Writer writer) {
    super(writer);
  }

  public final void writeObject(PemBlock pemBlock) throws IOException {
    String str = pemBlock.type;
    write("-----BEGIN " + str + "-----");
    newLine();
    List list = pemBlock.headers;
    if (!list.isEmpty()) {
      Iterator it = list.iterator();
      if (it.hasNext()) {
        it.next().getClass();
        Failures.raise();
        return;
      }
      newLine();
    }
    byte[] bArr = pemBlock.content;
    char[] cArr = this.buffer;
    Base64Engine engine = Base64Codec.ENCODER;
    int length = bArr.length;
    Base64Engine encoder = Base64Codec.ENCODER;
    // Four output characters per three input bytes, rounded up. For example, 10 bytes give (12 /
    // 3) << 2 = 16.
    int capacity = (length + 2) / 3 << 2;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(capacity);
    try {
      encoder.encode(bArr, 0, length, byteArrayOutputStream);
    } catch (Exception e) {
      throw new EncodingFailure(MessageBuilder.finish(e, new StringBuilder("exception encoding base64 string: ")), e);
    }
    byte[] byteArray = byteArrayOutputStream.toByteArray();
    // buffer must be set and non-empty before writing, because a zero length never advances
    // offset. The last line holds whatever remains.
    for (int offset = 0; offset < byteArray.length; offset += cArr.length) {
      int count;
      for (count = 0; count != cArr.length; count++) {
        int position = offset + count;
        if (position >= byteArray.length) {
          break;
        }
        // Base64 output is ASCII, so each byte maps directly to one char.
        cArr[count] = (char) byteArray[position];
      }
      write(cArr, 0, count);
      newLine();
    }
    write("-----END " + str + "-----");
    newLine();
  }
}
