/*
 * Three permission outcomes; only PERMANENTLY_DENIED switches the screen from asking again to
 * opening the app's settings.
 */
package unnamed;

/**
 * Whether the app may read and write contacts. PERMANENTLY_DENIED means the system no longer shows
 * the request, so the screen sends the user to the app's settings page instead.
 */
public enum PermissionStatus {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED
}
