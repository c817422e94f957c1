package unnamed;

/**
 * Stands in for the cached content a sized painter keeps (DispatchThunk kind 20 reads it once sized).
 */
public class ConfigData {
    public Object cached;
}
