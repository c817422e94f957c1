package unnamed;

/**
 * Stands in for a library buffer that AppHelpers' default kind makes to initialise its class.
 */
public final class CapacityBuffer {
    public final int capacity;

    public CapacityBuffer(int capacity) {
        this.capacity = capacity;
    }
}
