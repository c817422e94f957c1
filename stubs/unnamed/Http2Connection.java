// Stands in for OkHttp's okhttp3.internal.http2.Http2Connection as StreamCancelTask (a copy of its own
// stream-cancel lambdas) reads it: the served class keeps listener, writer and streamMap private.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.internal.http2.Http2Writer;

public final class Http2Connection {
    public Object listener;
    public Http2Writer writer;
    public final Map streamMap = new LinkedHashMap();
}
