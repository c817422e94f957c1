package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches a two-argument function by caseIndex. The first argument is always a Composer. The
 * second is an Integer that is only checked for null.
 */
public final class DelegatingFunction implements Function2 {
    public final byte caseIndex;
    public final Object receiver;
    public final Object target;
    public final int flags;
    public final Object context;

    /**
     * Fixes case 5, where flags is passed through as an argument rather than used as change flags.
     */
    public DelegatingFunction(LazyItemProvider lazyItems, Object obj, int i, Object obj2, int i2) {
        this.caseIndex = (byte) 5;
        this.receiver = lazyItems;
        this.target = obj;
        this.flags = i;
        this.context = obj2;
    }


    /**
     * Fixes case 6. unusedId is ignored.
     */
    public DelegatingFunction(Object receiver, int flags, SlotContent slotContent, ComposableLambda composableLambda, int unusedId) {
        this.caseIndex = (byte) 6;
        this.receiver = receiver;
        this.flags = flags;
        this.target = slotContent;
        this.context = composableLambda;
    }

    /**
     * The caller chooses the case, and every stored object must match the casts that case
     * performs.
     */
    public DelegatingFunction(Object obj, Object obj2, Object obj3, int i, byte b) {
        this.caseIndex = b;
        this.receiver = obj;
        this.target = obj2;
        this.context = obj3;
        this.flags = i;
    }


    /**
     * Fixes case 2, where context holds the lambda to invoke.
     */
    public DelegatingFunction(ComposableLambda composableLambda, Object target, Object originalTarget, int flags) {
        this.caseIndex = (byte) 2;
        this.context = composableLambda;
        this.receiver = target;
        this.target = originalTarget;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue2 = Unit.INSTANCE;
        // Most cases pass (flags | 1) through updateChangedFlags. Case 2 ORs 1 in after the update
        // instead. Cases 5 and 6 ignore flags for this and use fixed values.
        switch (this.caseIndex) {
            case 0:
                Clock clock = (Clock) this.receiver;
                DefaultValues timer = (DefaultValues) this.target;
                ComposableLambda composableLambda = (ComposableLambda) this.context;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CloseHelper.clockContent(clock, timer, composableLambda, composer, ChangeFlags.update(this.flags | 1));
                return unitValue2;
            case 1:
                Modifier modifier = (Modifier) this.receiver;
                CompositionKey defaultOptions = (CompositionKey) this.target;
                ComposableLambda composableLambda2 = (ComposableLambda) this.context;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScrollDecorator.decorate(modifier, defaultOptions, composableLambda2, composer2, ChangeFlags.update(this.flags | 1));
                return unitValue2;
            case 2:
                ComposableLambda composableLambda3 = (ComposableLambda) this.context;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                composableLambda3.invoke(this.receiver, this.target, composer3, ChangeFlags.update(this.flags) | 1);
                return unitValue2;
            case 3:
                LayoutPolicy measurer = (LayoutPolicy) this.receiver;
                Modifier modifier2 = (Modifier) this.target;
                ComposableLambda composableLambda4 = (ComposableLambda) this.context;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                LayoutBuilders.layout(measurer, modifier2, composableLambda4, composer4, ChangeFlags.update(this.flags | 1));
                return unitValue2;
            case 4:
                ResourceHandle resourceHandle = (ResourceHandle) this.receiver;
                Promise promise = (Promise) this.target;
                Function0 itemClickFn = (Function0) this.context;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                ResourceViews.resourceContent(resourceHandle, promise, itemClickFn, composer5, ChangeFlags.update(this.flags | 1));
                return unitValue2;
            case 5:
                LazyItemProvider lazyItems = (LazyItemProvider) this.receiver;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // A constant 1 is used because flags here is a plain argument passed on below.
                int updateChangedFlags = ChangeFlags.update(1);
                CompatUtils.itemContent(lazyItems, this.target, this.flags, this.context, composer6, updateChangedFlags);
                return unitValue2;
            case 6:
                SlotContent slotContent = (SlotContent) this.target;
                ComposableLambda composableLambda5 = (ComposableLambda) this.context;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                // 3073 is 3072 | 1, so bit 0 is set as in the other cases.
                int updateChangedFlags2 = ChangeFlags.update(3073);
                BigIntConverter.content(this.receiver, this.flags, slotContent, composableLambda5, composer7, updateChangedFlags2);
                return unitValue2;
            case 7:
                StateStore applier = (StateStore) this.receiver;
                ComposableLambda composableLambda6 = (ComposableLambda) this.context;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                applier.saveableStateProvider(this.target, composableLambda6, composer8, ChangeFlags.update(this.flags | 1));
                return unitValue2;
            case 8:
                PreviewImportSteps previewImportSteps = (PreviewImportSteps) this.receiver;
                ImportSteps importSteps = (ImportSteps) this.target;
                ActionRegistry actionRegistry = (ActionRegistry) this.context;
                // intValue, like getClass in the other cases, throws on a null second argument.
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                CloseHelper.importPreview(previewImportSteps, importSteps, actionRegistry, composer9, ChangeFlags.update(this.flags | 1));
                return unitValue2;
            case 9:
                SlotHost slotHost = (SlotHost) this.receiver;
                ComposableLambda composableLambda7 = (ComposableLambda) this.context;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                slotHost.content(this.target, composableLambda7, composer10, ChangeFlags.update(this.flags | 1));
                return unitValue2;
            default:
                TimerRequest timerRequest = (TimerRequest) this.receiver;
                Modifier modifier3 = (Modifier) this.target;
                ComposableLambda composableLambda8 = (ComposableLambda) this.context;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                TextCoder.content(timerRequest, modifier3, composableLambda8, composer11, ChangeFlags.update(this.flags | 1));
                return unitValue2;
        }
    }
}
