package unnamed;

/**
 * Stands in for the holder Constants builds and discards at class load (new IdHolder(0)).
 */
public final class IdHolder {
    public final int id;

    public IdHolder(int id) {
        this.id = id;
    }
}
