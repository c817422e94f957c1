/*
 * CacheConfig subclass that adds nothing; its constructor passes both arguments unchanged to the
 * superclass.
 */
package unnamed;

public final class DelegatedChannel extends CacheConfig {
    public DelegatedChannel(CacheConfiguration name, ByteWrapper byteWrapper) {
        super(name, byteWrapper);
    }
}
