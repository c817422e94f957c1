/*
 * Modifier transform, invoked with a receiver, a Composer and an int. It remembers one SourceKind
 * across recompositions and builds an indication modifier from that source and the stored
 * TargetKind. It then chains a ClickableElement that carries the stored state, role, enabled flag
 * and click callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClickableSurfaceContent implements Function3 {

    public final TargetKind modifier;
    public final ToggleState shape;
    public final boolean enabled;
    public final SemanticsRole colors;
    public final Function0 onClick;

    public ClickableSurfaceContent(TargetKind targetKind, ToggleState surfaceState, boolean enabled, SemanticsRole surfaceRole, Function0 itemClickFn) {
        this.modifier = targetKind;
        this.shape = surfaceState;
        this.enabled = enabled;
        this.colors = surfaceRole;
        this.onClick = itemClickFn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier receiver = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This replace group must be closed by the end(false) below before returning, or the
        // composer's group stack is left unbalanced.
        composerImpl.startReplaceGroup(-1525724089);
        ScopeKey scopeKey = ComposerKeys.marker;
        Object remembered = composerImpl.rememberedValue();
        Composer.Companion.getClass();
        // The slot is EMPTY only on the first composition, so a single SourceKind is created there
        // and reused afterwards. The indication and the ClickableElement share it, so interactions
        // seen by one reach the other.
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new SourceKind();
            composerImpl.updateRememberedValue(remembered);
        }
        SourceKind source = (SourceKind) remembered;
        Modifier indicated = InteractionModifiers.withIndication(Modifier.Companion, source, this.modifier);
        SemanticsRole colors = this.colors;
        Function0 onClick = this.onClick;
        ToggleState shape = this.shape;
        boolean enabled = this.enabled;
        Modifier result = indicated.then(new ClickableElement(shape, source, null, enabled, colors, onClick));
        composerImpl.end(false);
        return result;
    }
}
