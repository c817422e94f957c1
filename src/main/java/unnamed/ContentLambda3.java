/*
 * Two composable bodies in one class, picked by classId. Branch 0 runs the optional containerColor
 * lambda and then the content lambda. Any other classId builds a branch-0 instance from the same
 * two lambdas, remembers it as a composable lambda and hands it to ScaffoldHelper.show. Both
 * branches skip to the group end when shouldExecute refuses.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
   public final byte classId;
   public final ComposableLambda content;
   public final ComposableLambda containerColor;

   public ContentLambda3(ComposableLambda containerColor, ComposableLambda content, byte classId) {
      this.classId = classId;
      this.containerColor = containerColor;
      this.content = content;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte classId = this.classId;
      Unit unit = Unit.INSTANCE;
      ComposableLambda content = this.content;
      ComposableLambda containerColor = this.containerColor;
      switch (classId) {
         case 0: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            // Both lambdas receive 0 as their change mask.
            Integer zero = 0;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(forceFlag, shouldRun)) {
               ScopeKey scopeKey = ComposerKeys.SCOPE_KEY;
               // Each case opens its own replaceable group key, so the null and non-null shapes
               // use separate groups; the group is closed before content runs.
               if (containerColor == null) {
                  impl.startReplaceableGroup(-1102039173);
               } else {
                  impl.startReplaceableGroup(795734342);
                  containerColor.invoke(impl, zero);
               }

               impl.endReplaceGroup(false);
               content.invoke(impl, zero);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            int changed = ((Number) second).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl impl = (ComposerImpl) first;
            if (impl.shouldExecute(forceFlag, shouldRun)) {
               ScopeKey scopeKey = ComposerKeys.SCOPE_KEY;
               // The constructor takes containerColor before content, matching the field order
               // branch 0 reads.
               ContentLambda3 body = new ContentLambda3(containerColor, content, (byte) 0);
               ScaffoldLayout layout = ScaffoldHelper.LAYOUT;
               ScaffoldHelper.show(ComposableLambdaKt.rememberComposableLambda(-459506658, body, impl), impl, 438);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
