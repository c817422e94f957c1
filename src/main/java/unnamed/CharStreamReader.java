/*
 * Wraps a Reader together with the state a text parser keeps while reading: a character buffer
 * shared with the tokenizer, a text builder, a mark, a line counter and a flag. The charset is
 * taken from the encoding of an InputStreamReader, or is the platform default for any other
 * Reader. close() closes only the wrapped reader and passes any failure on unchecked.
 */
package unnamed;

import java.io.Closeable;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class CharStreamReader implements Closeable
{
    public final Reader reader;
    public final String lineSeparator = System.getProperty("line.separator");
    public final TaggedHolder config;
    public final CharBufferHolder charBuffer;
    public final Tokenizer tokenizer;
    public final TextBuilder builder;
    
    public int mark;
    public int lineNumber;
    public boolean skipNextLf;
    public Charset charset;

    public CharStreamReader(Reader reader, TaggedHolder config)
    {
        this.builder = new TextBuilder();
        this.mark = -1;
        this.lineNumber = 1;
        this.skipNextLf = false;
        this.reader = reader;
        this.config = config;
        this.charBuffer = new CharBufferHolder((byte) 1);
        // The tokenizer is built on the holder's own buffer array, so both work on the same
        // characters.
        this.tokenizer = new Tokenizer(this.charBuffer.buffer);
        if (reader instanceof InputStreamReader)
        {
            String encoding = ((InputStreamReader)reader).getEncoding();
            // Charset.forName accepts the encoding name that InputStreamReader reports.
            this.charset = Charset.forName(encoding);
        }
        else
        {
            this.charset = Charset.defaultCharset();
        }
    }

    @Override
    public void close()
    {
        try
        {
            this.reader.close();
        }
        catch (Throwable throwable)
        {
            // A checked IOException from close() is rethrown as it is, without being wrapped, even
            // though close() declares no exceptions.
            sneakyThrow(throwable);
            // Never reached, because sneakyThrow always throws; it only marks the branch as
            // ending.
            throw null;
        }
    }
    
    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T { throw (T)t; }
}
