/*
 * Composable lambda, invoked with a modifier, a Composer and change flags, that returns a modifier
 * chain. The chain starts from Modifier.Companion with an indication tied to a remembered
 * SourceKind and ends with a ToggleElement carrying the checked state, spec and content.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ThumbComposableFactory implements Function3 {
    public final TargetKind interactionSource;
    public final boolean checked;
    public final SemanticsRole animationSpec;
    public final Function0 thumbContent;

    public ThumbComposableFactory(TargetKind interactionSource, boolean checked, SemanticsRole animationSpec, Function0 thumbContent) {
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.animationSpec = animationSpec;
        this.thumbContent = thumbContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier thumbModifier;
        Modifier thumbModifier2 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // startGroup must pair with endGroup so the composer's groups stay aligned, and the single
        // return path reaches endGroup first.
        composerImpl.startGroup(-1525724089);
        ScopeKey scopeKey = ComposerKeys.DEFAULT;
        Object remembered = composerImpl.rememberedValue();
        Composer.Companion.getClass();
        // The SourceKind is created only on first composition. Later recompositions get the
        // remembered instance back, so the indication and the element keep sharing one source.
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new SourceKind();
            composerImpl.updateRememberedValue(remembered);
        }
        SourceKind sourceKind = (SourceKind) remembered;
        thumbModifier = InteractionModifiers.withIndication(Modifier.Companion, sourceKind, interactionSource);
        SemanticsRole spec = animationSpec;
        Function0 lookAheadResults = thumbContent;
        boolean isChecked = this.checked;
        Modifier lookAheadModifier = thumbModifier.then(new ToggleElement(sourceKind, null, false, isChecked, null, spec, lookAheadResults));
        composerImpl.endGroup(false);
        return lookAheadModifier;
    }

}
