/*
 * Two-valued result: GRANTED only when both contacts permissions are held, DENIED otherwise.
 */
package unnamed;

/** Whether the contacts permissions the login screen asks about are both granted. */
public enum PermissionState {
    GRANTED,
    DENIED
}
