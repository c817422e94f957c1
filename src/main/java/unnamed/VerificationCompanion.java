/*
 * Holds the activity's shared logger and a check that a URL has the same scheme and host as the
 * configured verification page.
 */
package unnamed;

import android.net.Uri;

import io.prilerel.core.proton.api.ProtonApiConfig;

/**
 * HumanVerificationActivity's companion: its logger and the rule for which pages it opens, the
 * scheme and host of the configured verification page.
 */
public final class VerificationCompanion {
    public final RedactingLogger logger = new RedactingLogger("HumanVerification", LogSinks.DEFAULT);

    public final boolean isAllowed(String url) {
        // A null URL is refused before any parsing.
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri allowed = Uri.parse(new ProtonApiConfig().getVerificationUrl());
        // Only scheme and host are compared, case-sensitively; path, port and query are ignored.
        // So another path on the same host passes, while the same host over another scheme fails.
        // A string with no scheme yields null from getScheme and fails.
        return allowed.getScheme().equals(page.getScheme()) && allowed.getHost().equals(page.getHost());
    }
}
