/*
 * Fills a ScopeBuilder in three parts, in order: a header item built from the audit config and
 * state, one interval with an entry per element of config.items, and a trailing empty item. The
 * constructor's values are captured once and passed to the header helper or the per-item renderer
 * on every invoke.
 */
package unnamed;

import kotlin.Unit;
import io.prilerel.app.settings.DependenciesActivity;
import kotlin.jvm.functions.Function1;
import java.util.LinkedHashMap;
import java.util.List;

public final class ItemsListBuilder implements Function1 {
   public final DependencyAudit config;
   public final AdvisoryState context;
   public final boolean enabled;
   public final DependenciesActivity density;
   public final Function1 callback;
   public final boolean sticky;
   public final FlingConfig fling;
   public final LinkedHashMap states;

   public ItemsListBuilder(AdvisoryState context, DependencyAudit config, DependenciesActivity density, Function1 callback, FlingConfig fling, LinkedHashMap states, boolean enabled, boolean sticky) {
      this.config = config;
      this.context = context;
      this.enabled = enabled;
      this.density = density;
      this.callback = callback;
      this.sticky = sticky;
      this.fling = fling;
      this.states = states;
   }

   @Override
   public final Object invoke(Object o) {
      ScopeBuilder scope = (ScopeBuilder)o;
      DependencyAudit config = this.config;
      ItemScopeHelper header = new ItemScopeHelper(config, this.context, this.enabled, this.density);
      ScopeBuilder.addItem(scope, new ComposableLambda(637430880, true, header));
      List items = config.items;
      KeyFactory keyFactory = new KeyFactory((byte)14);
      // The size is read each time invoke runs, so the interval covers the list as it stands at
      // that call; the width loader, type factory and renderer all share the same list.
      int size = items.size();
      WidthLoader widthLoader = new WidthLoader(keyFactory, items, (byte)2);
      TypeFactory typeFactory = new TypeFactory(items, (byte)1);
      ItemRenderer renderer = new ItemRenderer(items, this.callback, this.sticky, this.fling, this.states);
      ComposableLambda content = new ComposableLambda(802480018, true, renderer);
      scope.intervals.addInterval(size, new ItemContent(widthLoader, typeFactory, content));
      // Added last, so it follows every item entry.
      ScopeBuilder.addItem(scope, EmptyContent.DEFAULT);
      return Unit.INSTANCE;
   }
}
