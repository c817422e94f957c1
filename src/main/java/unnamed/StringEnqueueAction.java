/*
 * Callback that takes a string and asks the predicate about it. When the predicate returns false,
 * it launches an EnqueueAction for the registry and tag in the provider scope. The discriminator
 * decides the EnqueueAction's own discriminator: 0 for case 0 and 1 for any other value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringEnqueueAction implements Function1 {
    public final byte discriminator;
    public final Function1 predicate;
    public final ProviderSource scope;
    public final ActionRegistry registry;
    public final String tag;

    public StringEnqueueAction(Function1 progressListener, ProviderSource providerSource, ActionRegistry actionRegistry, String str, byte b) {
        this.discriminator = b;
        this.predicate = progressListener;
        this.scope = providerSource;
        this.registry = actionRegistry;
        this.tag = str;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.discriminator;
        Unit unitValue = Unit.INSTANCE;
        String str = this.tag;
        ActionRegistry actionRegistry = this.registry;
        ProviderSource providerSource = this.scope;
        Function1 progressListener = this.predicate;
        switch (b) {
            case 0:
                String str2 = (String) obj;
                // A null string throws NullPointerException here, before the predicate is
                // consulted.
                str2.getClass();
                if (!((Boolean) progressListener.invoke(str2)).booleanValue()) {
                    // Nothing is launched when the predicate returns true. Either way, the call
                    // returns Unit.
                    AsyncRunner.launch(providerSource, null, null, new EnqueueAction(actionRegistry, str, null, (byte) 0), 3);
                }
                return unitValue;
            default:
                String str3 = (String) obj;
                str3.getClass();
                if (!((Boolean) progressListener.invoke(str3)).booleanValue()) {
                    // Same as case 0, except that the launched action's discriminator is 1.
                    AsyncRunner.launch(providerSource, null, null, new EnqueueAction(actionRegistry, str, null, (byte) 1), 3);
                }
                return unitValue;
        }
    }
}
