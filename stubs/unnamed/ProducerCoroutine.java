// Stands in for kotlinx.coroutines' ProducerCoroutine (package-private in the library), which
// ItemFlow (a copy of ChannelLimitedFlowMerge) builds over a channel and starts: the library's
// ChannelCoroutine, active, in the parent's job.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;

/**
 * Does not close the channel when the coroutine completes or fails, unlike kotlinx's
 * ProducerCoroutine.
 */
public class ProducerCoroutine extends ChannelCoroutine {
    public ProducerCoroutine(CoroutineContext parentContext, Channel channel) {
        super(parentContext, channel, true, true);
    }
}
