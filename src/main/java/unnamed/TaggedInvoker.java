package unnamed;

public final class TaggedInvoker implements yx0 {

    public final byte tag;

    public final ViewTagOwner target;

    public TaggedInvoker(ViewTagOwner target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte tag = this.tag;
        u14 unit = u14.a;
        ViewTagOwner target = this.target;
        // Both branches call trigger, so every tag behaves the same and returns the unit value.
        switch ((int) tag) {
            case 0:
                target.trigger();
                return unit;
            default:
                target.trigger();
                return unit;
        }
    }
}
