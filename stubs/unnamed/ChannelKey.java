package unnamed;

/**
 * Stands in for the scope key a subscription manager tracks reads under (Compose's observed scope).
 */
public class ChannelKey {
}
