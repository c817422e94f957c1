/*
 * Runs one of three composable calls when invoked with a composer and a change value, and the type
 * byte fixes which one. Each case casts first, second and third to the types its call needs,
 * passes the two booleans along, and gets its flags from ChangeFlags.update with a constant. The
 * six-argument constructor always sets type 1 and fills that case's slots. The seven-argument one
 * takes the type from its caller.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function2 {
    public final byte type;
    public final Object first;
    public final Object second;
    public final boolean isSingleLine;
    public final boolean allowsMultiline;
    public final Object third;

    /**
     * Callers must pass objects matching the casts of the case that type selects, or invoke fails
     * with ClassCastException.
     */
    public DispatchingFunction(Object first, Object second, boolean isSingleLine, boolean allowsMultiline, Function0 itemClickFn, int i, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.isSingleLine = isSingleLine;
        this.allowsMultiline = allowsMultiline;
        this.third = itemClickFn;
    }

    /**
     * Stores the listener as first, the modifier as second and the continuation holder as third,
     * which are the slots case 1 reads back.
     */
    public DispatchingFunction(boolean isSingleLine, Function1 progressListener, Modifier modifier, boolean allowsMultiline, ContinuationHolder continuationHolder, int i) {
        this.type = (byte)1;
        this.isSingleLine = isSingleLine;
        this.first = progressListener;
        this.second = modifier;
        this.allowsMultiline = allowsMultiline;
        this.third = continuationHolder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                WeatherViewModel weatherViewModel = (WeatherViewModel) first;
                VerificationStatus forecastFormatter = (VerificationStatus) second;
                ActionDispatcher actionDispatcher = (ActionDispatcher) third;
                ((Integer) changed).intValue();
                int i = ChangeFlags.update(9);
                SettingsComposables.renderSyncStatus(weatherViewModel, forecastFormatter, this.isSingleLine, this.allowsMultiline, actionDispatcher, (Composer) composer, i);
                return unit;

            case 1:
                Function1 progressListener = (Function1) first;
                Modifier modifier = (Modifier) second;
                ContinuationHolder continuationHolder = (ContinuationHolder) third;
                ((Integer) changed).intValue();
                int i2 = ChangeFlags.update(1);
                boolean singleLine = this.isSingleLine;
                boolean multiline = this.allowsMultiline;
                Interactions.checkbox(singleLine, progressListener, modifier, multiline, continuationHolder, (Composer) composer, i2, 0);
                return unit;

            // Serves type 2 and every value other than 0 and 1. Here first must be a String,
            // second a Function1 and third a Function0.
            default:
                String str = (String) first;
                Function1 progressListener2 = (Function1) second;
                Function0 itemClickFn = (Function0) third;
                ((Integer) changed).intValue();
                int i3 = ChangeFlags.update(1);
                boolean otpSingleLine = this.isSingleLine;
                boolean otpMultiline = this.allowsMultiline;
                TwoFactorContentKt.OtpScreen(str, progressListener2, otpSingleLine, otpMultiline, itemClickFn, (Composer) composer, i3);
                return unit;
        }
    }
}
