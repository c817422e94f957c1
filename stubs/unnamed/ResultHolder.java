package unnamed;

/**
 * Stands in for Compose's LayoutIdParentData: the layoutId a child carries.
 */
public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
