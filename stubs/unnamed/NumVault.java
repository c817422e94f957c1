package unnamed;

/**
 * Stands in for a Compose node refresh step (no layout here to refresh).
 */
public final class NumVault {
    private NumVault() {
    }

    public static void refresh(Object node) {
    }
}
