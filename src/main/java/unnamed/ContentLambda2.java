/*
 * Renders a text label in a composable content lambda, with the text chosen by a variant byte.
 * Variants 0 and 1 show the string resource given by index. Every other variant shows a fixed
 * plural resource, chosen and formatted by index. Each branch checks the changed bitmask, then
 * either draws the text through TextComposables.text or skips the group, and invoke always returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentLambda2 implements Function3 {
    /**
     * Selects the branch in invoke, where 0 and 1 run identical code.
     */
    public final /* synthetic */ byte variant;
    /**
     * Holds the string resource id for variants 0 and 1, and the plural count for other variants.
     */
    public final /* synthetic */ int index;

    public ContentLambda2(byte arg2, int i) {
        this.variant = arg2;
        this.index = i;
    }

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unitValue = Unit.INSTANCE;
        int index = this.index;
        switch (variant) {
            case 0:
                ContentScope scope = (ContentScope) obj;
                Composer $composer = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                // Throws NullPointerException when the scope is null.
                scope.getClass();
                boolean bettersort2 = true;
                // Only the masked value 16, with bit 4 set and bit 0 clear, passes false to
                // shouldExecute. So changed 16 gives false, while 0, 1 and 17 give true.
                if ((changed2 & 17) == 16) {
                    bettersort2 = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                // When shouldExecute returns false, the group is skipped and nothing is drawn.
                if (composerImpl.shouldExecute(changed2 & 1, bettersort2)) {
                    CompositionKey compositionKey = CompositionKeys.PRIMARY;
                    TextComposables.text(ComposeUtils.getStringRes(index, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    break;
                } else {
                    composerImpl.skipGroup();
                    break;
                }
            case 1:
                ContentScope scope2 = (ContentScope) obj;
                Composer $composer2 = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                scope2.getClass();
                boolean bettersort4 = true;
                if ((changed3 & 17) == 16) {
                    bettersort4 = false;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) $composer2;
                if (composerImpl2.shouldExecute(changed3 & 1, bettersort4)) {
                    CompositionKey compositionKey2 = CompositionKeys.PRIMARY;
                    TextComposables.text(ComposeUtils.getStringRes(index, composerImpl2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                    break;
                } else {
                    composerImpl2.skipGroup();
                    break;
                }
            // Every variant other than 0 and 1 lands here, not only 2.
            default:
                ContentScope scope3 = (ContentScope) obj;
                Composer $composer3 = (Composer) obj2;
                int changed4 = ((Integer) obj3).intValue();
                scope3.getClass();
                boolean bettersort6 = true;
                if ((changed4 & 17) == 16) {
                    bettersort6 = false;
                }
                ComposerImpl composerImpl3 = (ComposerImpl) $composer3;
                if (composerImpl3.shouldExecute(changed4 & 1, bettersort6)) {
                    CompositionKey compositionKey3 = CompositionKeys.PRIMARY;
                    // index goes both to the plural lookup and in as the single format argument,
                    // so the number shown is the count itself.
                    TextComposables.text(ComposeUtils.getQuantityStringRes(2131361795, index, new Object[]{Integer.valueOf(index)}, composerImpl3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                    break;
                } else {
                    composerImpl3.skipGroup();
                    break;
                }
        }
        return unitValue;
    }
}
