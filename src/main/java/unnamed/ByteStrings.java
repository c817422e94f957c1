/*
 * Static factories that build ImmutableBytes from Base64 text, hex text, a UTF-8 encoded string or
 * a byte array. decodeBase64 accepts both the standard and URL-safe alphabets and returns null on
 * malformed input, while decodeHex needs an even-length string.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import kotlin.text.Charsets;

public final class ByteStrings {
    public static ImmutableBytes decodeBase64(String encoded) {
        byte[] alphabet = Base64Alphabet.BASE64;
        // Ignore trailing '=' padding and whitespace.
        var limit = encoded.length();
        // Only trailing padding and whitespace are cut here; an '=' earlier in the string reaches
        // the main loop, where it makes the decode return null.
        for(; limit > 0; limit--) {
            char lastChar = encoded.charAt(limit - 1);
            if(lastChar != '=' && lastChar != '\n' && lastChar != '\r' && lastChar != ' ' && lastChar != '\t') {
                break;
            }
        }

        // Compute the number of bytes (rounded down).
        var out = new byte[(int) ((long) limit * 6L / 8L)];
        // word collects 6-bit groups and inCount counts accepted characters only, not string
        // positions, so skipped whitespace does not shift the grouping.
        var inCount = 0;
        var word = 0;
        int outCount = 0;

        for(int i = 0; i < limit; ++i) {
            char nextChar = encoded.charAt(i);
            int bits;
            // ASCII ranges map to values: 'A'..'Z' give 0..25, 'a'..'z' give 26..51 (97 - 71 =
            // 26), '0'..'9' give 52..61 (48 + 4 = 52); '+' or '-' give 62 and '/' or '_' give 63.
            if(65 <= nextChar && nextChar < 91) {
                bits = nextChar - 65;
            } else if(97 <= nextChar && nextChar < 123) {
                bits = nextChar - 71;
            } else if(48 <= nextChar && nextChar < 58) {
                bits = nextChar + 4;
            } else if(nextChar != '+' && nextChar != '-') {
                if(nextChar != '/' && nextChar != '_') {
                    // Inner whitespace is skipped without counting; any other character rejects
                    // the whole input.
                    if(nextChar != '\n' && nextChar != '\r' && nextChar != ' ' && nextChar != '\t') {
                        return null;
                    }
                    continue;
                }

                bits = 63;
            } else {
                bits = 62;
            }
            word = word << 6 | bits;
            ++inCount;

            if(inCount % 4 == 0) {
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                out[outCount++] = (byte) word;
            }
        }

        // If we have leftover bits, decode them.
        switch(inCount % 4) {
            // One leftover character holds only 6 bits, too few for a byte. Example: "TWE=" strips
            // to T=19, W=22, E=4; inCount ends at 3, word shifts left 6 to 24 bits and yields
            // 0x4D, 0x61 ("Ma") into an array of 3*6/8 = 2 bytes.
            case 1:
                return null;
            case 2:
                word = word << 12;
                out[outCount++] = (byte) (word >> 16);
                break;
            case 3:
                word = word << 6;
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                break;
            default:
                break;
        }

        // out was sized from limit, which counts skipped whitespace, so it can be longer than the
        // bytes written.
        if(outCount != out.length) {
            out = Arrays.copyOf(out, outCount);
        }
        return new ImmutableBytes(out);
    }

    public static ImmutableBytes decodeHex(String hex) {
        // Each output byte is the first digit's value times 16 plus the second's; an odd length
        // goes to Failures.illegalArgument, and null is returned if that call comes back.
        if(hex.length() % 2 == 0) {
            int size = hex.length() / 2;
            byte[] result = new byte[size];

            for(var i = 0; i < size; ++i) {
                int d1 = ArrayHashing.decodeHexDigit(hex.charAt(i << 1)) << 4;
                int d2 = ArrayHashing.decodeHexDigit(hex.charAt((i << 1) + 1));
                result[i] = (byte) (d1 + d2);
            }

            return new ImmutableBytes(result);
        } else {
            Failures.illegalArgument("Unexpected hex string: ".concat(hex));
            return null;
        }
    }

    public static ImmutableBytes encodeUtf8(String text) {
        var bs = new ImmutableBytes(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
        bs.utf8 = text;
        return bs;
    }

    public static ImmutableBytes of(ByteStrings companion, byte[] array) {
        int length = array.length;
        CloseHelper.checkOffsetAndCount(array.length, 0L, length);
        return new ImmutableBytes(Arrays2.copyOfRange(0, length, array));
    }
}
