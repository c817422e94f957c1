package unnamed;

/**
 * Supplies an m80 on request.
 */
public interface ProviderSource {
    m80 getProvider();
}
