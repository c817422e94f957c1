// Stands in for the change kinds ContactGroupsCoroutine's mode 2 records (a Kotlin companion of
// constants; the mode inlines its UPDATE = 1 and only touches the companion).
package unnamed;

public final class ChangeType {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static final int UPDATE = 1;

        private Companion() {
        }
    }

    private ChangeType() {
    }
}
