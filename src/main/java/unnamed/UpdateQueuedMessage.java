/*
 * Builds a message from the stored idTag and a fixed note through ProviderUtils.concatIntString,
 * and only when invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UpdateQueuedMessage implements Function0 {
    public final /* synthetic */ int idTag;

    public UpdateQueuedMessage(int i) {
        this.idTag = i;
    }

    @Override // unnamed.ItemClickFn
    public final Object invoke() {
        return ProviderUtils.concatIntString(this.idTag, "phone-only fields kept; update queued before the rewrite idTag=");
    }
}
