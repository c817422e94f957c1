/*
 * Carries the host holder, composition state, index array and saved group that the movable-content
 * step reads and writes; composeContent accepts the invalidations and content but does nothing
 * with them.
 */
package unnamed;

/**
 * Stands in for the part of Compose's ComposerImpl that MultiTask 7 drives: composing movable content
 * again in another host. The stand-in composer (ComposerImpl) composes content in place as it runs,
 * so there is nothing to compose again here.
 */
public final class ComposerCore {
    public final HostHolder hostHolder = new HostHolder();
    public CompositionState compositionState;
    public int[] indices;
    public SavedGroup group;

    public void composeContent(Object invalidations, Object content) {
    }
}
