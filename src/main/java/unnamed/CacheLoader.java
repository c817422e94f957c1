/*
 * A Function0 whose meaning depends on kind; first and second are untyped slots cast differently
 * in each case. Case 2 sends to a channel and returns Unit, while 14 and 28 return log strings.
 */
package unnamed;

import android.accounts.Account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.Channel;
import kotlin.jvm.internal.Ref;

/**
 * A deferred action chosen by kind: 28 is the log text of a sync run's start, 14 the count of a
 * contact's cards that did not parse, 2 StateCollector's side effect (the new target sent to its
 * animation channel).
 */
public final class CacheLoader implements Function0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public CacheLoader(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                ChannelSends.trySend((Channel) this.first, this.second);
                return Unit.INSTANCE;
            case 14:
                // The IntRef is read when invoke runs, so the count includes increments made after
                // construction. Example: element 3 and second 42 give "contact 42: 3 card(s) did
                // not parse".
                return "contact " + this.second + ": " + ((Ref.IntRef) this.first).element + " card(s) did not parse";
            case 28:
                // first must be an Account; second is concatenated as it is, so a null authority
                // prints "null".
                return "sync start: account " + ((Account) this.first).name + ", authority " + this.second;
            default:
                // Any other kind throws instead of returning a value.
                throw new IllegalStateException("no action for kind " + this.kind);
        }
    }
}
