/*
 * Applies one method parameter to an HTTP request draft. Kind 0 copies a Headers value into the
 * draft's header builder, and any other kind sets the relative URL from the value's string form.
 * method and childIndex only feed error messages.
 */
package unnamed;

import java.lang.reflect.Method;
import okhttp3.Headers;

public final class RequestParamHandler extends ParamHandler {
    public final byte kind;
    public final Method method;
    public final int childIndex;

    public RequestParamHandler(Method method, int index, byte kind) {
        super();
        this.kind = kind;
        this.method = method;
        this.childIndex = index;
    }

    @Override
    public final void apply(HttpRequestDraft requestBuilder, Object value) {
        byte kind = this.kind;
        int index = this.childIndex;
        Method method = this.method;
        switch (kind) {
            case 0:
                Headers headerList = (Headers) value;
                // Null is rejected here rather than skipped, and the error names the method and
                // the parameter index.
                if (headerList == null) {
                    throw CoroutineUtils.paramError(method, index, "Headers parameter must not be null.");
                }
                Headers.Builder headers = requestBuilder.headers;
                headers.getClass();
                int size = headerList.size();
                // Walks headerList by index, passing each name and value at the same position to
                // addHeader.
                for (int i = 0; i < size; i++) {
                    NatHelper.addHeader(
                            headers,
                            NatHelper.nameAt(headerList, i),
                            NatHelper.valueAt(headerList, i));
                }
                break;
            default:
                if (value == null) {
                    throw CoroutineUtils.paramError(
                            method,
                            index,
                            "@Url parameter is null.");
                }
                // Any non-null object works; its toString result becomes the relative URL.
                requestBuilder.relativeUrl = value.toString();
                break;
        }
    }
}
