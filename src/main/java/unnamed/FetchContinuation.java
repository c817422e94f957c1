/*
 * Holds the suspended state of RemoteFetcher.fetch and keeps key, params and cache alive between
 * suspensions. When resumed, it stores the result, sets the sign bit of label to mark a resumption
 * and calls fetch again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Map;

public final class FetchContinuation extends ContinuationImpl
{
    public String key;
    public final RemoteFetcher owner;
    public Map params;
    public RequestCache cache;
    public Object result;
    public int label;
    
    public FetchContinuation(final RemoteFetcher owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, 0L, null, null, this);
    }
}
