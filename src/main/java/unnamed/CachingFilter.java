/*
 * Wraps a delegate filter and keeps Boolean answers per thread, keyed by node and then by
 * property. Both match methods route to evaluate. reset clears this thread's cache before
 * resetting the delegate.
 */
package unnamed;

import java.util.Map;

public abstract class CachingFilter extends BaseFilter {
   public final ThreadLocal cache;
   public final BaseFilter delegate;
   public boolean supported;

   public CachingFilter(BaseFilter delegate) {
      this.cache = ThreadLocal.withInitial(new MapSupplier((byte)6));
      this.delegate = delegate;
      // Read once here, so later changes in the delegate's support are not seen by isSupported.
      this.supported = delegate.isSupported();
   }

   @Override
   public boolean matchesNode(FilterNode node, FilterNode other) {
      return this.evaluate(node, other);
   }

   @Override
   public final boolean matchesRef(FilterNode node, MarkupNode ref) {
      return this.evaluate(node, ref);
   }

   @Override
   public void reset() {
      // ThreadLocal.remove clears only the calling thread's entries; other threads keep theirs.
      this.cache.remove();
      this.delegate.reset();
   }

   @Override
   public final boolean isSupported() {
      return this.supported;
   }

   public boolean evaluate(FilterNode node, Property key) {
      return false;
   }

   public final boolean cachedEvaluate(FilterNode node, Property key) {
      // Creates the node's inner map on first use, then computes each key's answer once through a
      // ConfigurableFunction built from this filter and the node; later calls on the same thread
      // reuse the stored Boolean.
      return (Boolean)((Map)((Map)this.cache.get()).computeIfAbsent(node, new FilterSupplier((byte)21))).computeIfAbsent(key, new ConfigurableFunction(this, node, (byte)0));
   }
}
