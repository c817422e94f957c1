// Stands in for OkHttp's internal UTC time zone (okhttp3.internal's UTC), which HttpClientBuilder
// (a copy of OkHttpClient.Builder) reads.
package unnamed;

import java.util.TimeZone;

public final class TimeZoneHolder {
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");

    private TimeZoneHolder() {
    }
}
