/*
 * Resolves a name to an index on a target. When lenient names are configured and the direct lookup
 * misses, it falls back to a per-target name-to-index map that is built once and kept in a shared
 * two-level ConcurrentHashMap. The class also answers whether a target carries a MarkerAnnotation,
 * unless the configuration says one is always present.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ReflectionCache {
   /**
    * One key serves all targets, so each target's inner map holds at most one index map under it.
    */
   public static final CacheKeyType cacheKey = new CacheKeyType((byte)10);

   public static final int findIndex(CacheTarget target, CacheConfig config, String name) {
      validateName(config, target);
      int index = target.indexOf(name);
      // -3 marks a name that was not found
      if (index == -3 && config.configuration.lenientNames) {
         CacheStore store = config.cache;
         IndexMapBuilder builder = new IndexMapBuilder(target, config, (byte)22);
         ConcurrentHashMap cacheMap = (ConcurrentHashMap)store.map;
         Object targetEntries = cacheMap.get(target);
         CacheKeyType key = cacheKey;
         Object cached;
         if (targetEntries != null) {
            cached = ((Map)targetEntries).get(key);
         } else {
            cached = null;
         }

         Object indices = cached;
         // On a cache miss, IndexMapBuilder builds the map, an inner map for the target is created
         // if none exists, and the result is stored under cacheKey.
         if (cached == null) {
            indices = builder.invoke();
            Object existing = cacheMap.get(target);
            Object entries = existing;
            if (existing == null) {
               entries = new ConcurrentHashMap(2);
               cacheMap.put(target, entries);
            }

            ((Map)entries).put(key, indices);
         }

         // A name absent from the built map still returns -3.
         Integer found = (Integer)((Map)indices).get(name);
         if (found != null) {
            index = found;
         } else {
            index = -3;
         }
      }

      return index;
   }

   public static final boolean hasMarkerAnnotation(CacheConfig config, CacheTarget target) {
      // markerAlwaysPresent returns true without reading annotations; otherwise an empty list
      // gives false.
      if (!config.configuration.markerAlwaysPresent) {
         List annotations = target.getAnnotations();
         if (annotations == null || !annotations.isEmpty()) {
            Iterator iterator = annotations.iterator();

            while(iterator.hasNext()) {
               if ((Annotation)iterator.next() instanceof MarkerAnnotation) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final void validateName(CacheConfig config, CacheTarget target) {
      Intrinsics.areEqual(target.getKind(), NameValidator.reserved);
   }
}
