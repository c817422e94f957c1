/*
 * A two-argument composition function that dispatches on a mode byte to one of three bodies. Mode
 * 0 shows a dialog window, mode 1 renders a layout helper, and mode 2, set by the HostBinding
 * constructor, hosts a composed view and starts two effects tied to it. The scope and value fields
 * are untyped and each mode casts them to what its body needs, so the constructor and mode must
 * agree.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda extends Lambda implements Function2 {
    /**
     * Modes 0 and 1 come from the general constructor; the default branch covers 2 and any other
     * value.
     */
    public final byte mode;
    public final Object scope;
    public final Object value;
    public final Function2 composition;

    public DispatchLambda(Object scope, Object value, Function2 composition, int flag, byte mode) {
        super(2);
        this.mode = mode;
        this.scope = scope;
        this.value = value;
        this.composition = composition;
    }

    /**
     * Fixes mode 2, with the binding as scope and the host as value, which is the shape the
     * default branch casts to.
     */
    public DispatchLambda(HostBinding binding, ContentHost host, Function2 composition) {
        super(2);
        mode = 2;
        scope = binding;
        value = host;
        this.composition = composition;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) o;
                ((Number) o2).intValue();
                // ChangeFlags.update(385) supplies the change flags passed on; the incoming
                // integer is only unboxed.
                DialogWindow.show((Function0) scope, (PanelOptions) value, composition, composer,
                        ChangeFlags.update(385));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                ((Number) o2).intValue();
                LayoutHelpers.render((LayoutAnchor) scope, (LayoutAlignment) value, composition, composer,
                        ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int i = ((Number) o2).intValue();
                HostBinding binding = (HostBinding) scope;
                // z is false only when the low two bits equal 2; for example, i = 6 gives 6 & 3 =
                // 2. z and the lowest bit go to shouldExecute, which decides whether the body runs
                // or the group is skipped.
                boolean z = (i & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i & 1, z)) {
                    ComposeHostView view = binding.view;
                    EmptySlot empty = ComposerDefaults.EMPTY;
                    boolean changed = composerImpl.changed(binding);
                    Object obj = composerImpl.rememberedValue();
                    // The effect is rebuilt when the binding changed or the slot still holds the
                    // EMPTY sentinel of a first composition. The new object is stored so later
                    // passes reuse it.
                    if (changed || obj == empty) {
                        obj = new HostEffect(binding, null, (byte) 0);
                        composerImpl.updateRememberedValue(obj);
                    }
                    // Both effects are keyed on the view, so they restart when the view changes.
                    EffectsKt.LaunchedEffect(view, (Function2) obj, composerImpl);
                    // The second remembered value is read after the first in every pass, which
                    // keeps slot order stable. Reordering these calls would pair each effect with
                    // the other's stored object.
                    boolean changed1 = composerImpl.changed(binding);
                    Object obj2 = composerImpl.rememberedValue();
                    if (changed1 || obj2 == empty) {
                        // Same as above but with kind 1, so the two effects differ only in that
                        // byte.
                        obj2 = new HostEffect(binding, null, (byte) 1);
                        composerImpl.updateRememberedValue(obj2);
                    }
                    EffectsKt.LaunchedEffect(view, (Function2) obj2, composerImpl);
                    ((ContentHost) value).render(view, composition, composerImpl, 0);
                } else {
                    // Skipping keeps the effects and content from the previous pass.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
