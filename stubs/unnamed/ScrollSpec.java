package unnamed;

/**
 * Stands in for Compose's Saver(save, restore) as ScrollableState builds its defaultSpec: the save
 * function (MinSpecProvider) and the restore function (MaxSpecProvider); the stand-in saves no
 * instance state, so nothing calls them.
 */
public final class ScrollSpec {
    public final MinSpecProvider save;
    public final MaxSpecProvider restore;
    public final byte kind;

    public ScrollSpec(MinSpecProvider save, MaxSpecProvider restore, byte kind) {
        this.save = save;
        this.restore = restore;
        this.kind = kind;
    }
}
