package unnamed;

/**
 * Stands in for Material's SnackbarData as its dismiss reference sees it (ActionDispatcher's default
 * kind): SnackbarHost, the stand-in's snackbar state, implements it.
 */
public interface Dismissable {
    void dismiss();
}
