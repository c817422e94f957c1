package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.prilerel.app.auth.LoginActivity;

/**
 * classId picks the body: 0 modifier, 1 slider, 2 settings row, 3 LoginActivity warning, 4 wrapped
 * lambda, 5 contact bind; any other value draws. flag reaches each body as a boolean or as the int
 * 0/1.
 */
public final class ComposeActionLambda implements Function2 {
   public final byte classId;
   public final Object target;
   public final boolean flag;

   /**
    * The only constructor that selects the drawing body, since classId 6 falls through to default.
    */
   public ComposeActionLambda(SelectionColors provider, boolean flag) {
      this.classId = 6;
      this.target = provider;
      this.flag = flag;
   }

   public ComposeActionLambda(Object target, boolean flag, int changed, byte classId) {
      this.classId = classId;
      this.target = target;
      this.flag = flag;
   }

   public ComposeActionLambda(boolean flag, ActionHolder holder, int changed, byte classId) {
      this.classId = classId;
      this.flag = flag;
      this.target = holder;
   }

   public ComposeActionLambda(boolean flag, LoginActivity activity) {
      this.classId = 3;
      this.flag = flag;
      this.target = activity;
   }

   public ComposeActionLambda(Modifier modifier, int changed, int flag) {
      this.classId = 0;
      this.target = modifier;
      // Any nonzero flag counts as true.
      this.flag = flag != 0;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte classId = this.classId;
      Unit unit = Unit.INSTANCE;
      int flag = this.flag ? 1 : 0;
      Object target = this.target;
      switch (classId) {
         case 0: {
            Modifier modifier = (Modifier) target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            ModifierSupport.apply(modifier, composer, ChangeFlags.update(1), flag);
            return unit;
         }
         case 1: {
            SliderState slider = (SliderState) target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            EmptyTypeSerializers.renderSlider(slider, flag != 0, composer, ChangeFlags.update(1));
            return unit;
         }
         case 2: {
            SettingsSupplier supplier = (SettingsSupplier) target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            ComposeUtils.SettingsRow(flag != 0, supplier, composer, ChangeFlags.update(1));
            return unit;
         }
         case 3: {
            LoginActivity activity = (LoginActivity) target;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            int initialState = LoginActivity.INITIAL_STATE;
            // When the low two bits of changed equal 2, nothing changed, so the body is skipped
            // unless bit 0 forces a run.
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(forceFlag, shouldRun)) {
               ScopeKey scopeKey = ComposerKeys.SCOPE_KEY;
               boolean activityChanged = impl.changed(activity);
               Object remembered = impl.rememberedValue();
               // The method reference is rebuilt only when activity changed or nothing has been
               // stored yet. Otherwise the remembered one is reused, so RomWarning gets the same
               // callback across recompositions.
               cached: {
                  if (!activityChanged) {
                     Composer.Companion.getClass();
                     if (remembered != ComposerDefaults.EMPTY) {
                        break cached;
                     }
                  }

                  ActionDispatcher reference = new ActionDispatcher(0, activity, LoginActivity.class, "openDeGoogledRoms", "openDeGoogledRoms()V", 0, (byte) 21);
                  impl.updateValue(reference);
                  remembered = reference;
               }

               RomWarning.show(flag != 0, (Function0) remembered, impl, 0);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            ComposableLambda lambda = (ComposableLambda) target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            ComposableHelper.wrap(flag != 0, lambda, composer, ChangeFlags.update(49));
            return unit;
         }
         case 5: {
            ContextHolder holder = (ContextHolder) target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            ContactProjections.bind(holder, flag != 0, composer, ChangeFlags.update(9));
            return unit;
         }
         default: {
            SelectionColors provider = (SelectionColors) target;
            // Unlike the other bodies, this one receives a draw scope and a size instead of a
            // composer and changed bits.
            DrawingUtils scope = (DrawingUtils) first;
            DrawSize size = (DrawSize) second;
            DrawDefaults defaults = DrawDefaults.INSTANCE;
            long color = provider.resolve(flag != 0, true);
            float width = DrawDefaults.WIDTH;
            long center = size.value;
            // Passes half of WIDTH converted to pixels (4 px gives 2) together with size.value.
            DrawingUtils.drawAt(scope, color, scope.toPx(width) / 2.0F, center, 120);
            return unit;
         }
      }
   }
}
