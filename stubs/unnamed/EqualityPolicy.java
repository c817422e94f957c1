package unnamed;

/**
 * Stands in for Compose's SnapshotMutationPolicy equivalence (kinds 5 referential, 9 structural).
 */
public interface EqualityPolicy {
    boolean areEqual(Object a, Object b);

    boolean isEqualTo(Object a, Object b);
}
