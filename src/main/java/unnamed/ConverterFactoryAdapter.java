package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ConverterFactoryAdapter extends i70 {

    public final hy1 adapterHost;

    public final TaggedHolder registry;

    public ConverterFactoryAdapter(hy1 adapterHost, TaggedHolder registry) {
        this.adapterHost = adapterHost;
        this.registry = registry;
    }

    @Override
    public final j70 a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, kt2 retrofit) {
        TaggedHolder holder = this.registry;
        // payload must be a CacheConfig, or the cast throws.
        CacheConfig config = (CacheConfig) holder.payload;
        SerializerArray serializer = DataItemUtils.lookupSerializer(config.cache, type);
        return new ResourceHolder(adapterHost, serializer, holder);
    }

    @Override
    public final j70 b(Type type, Annotation[] annotations, kt2 retrofit) {
        TaggedHolder holder = this.registry;
        CacheConfig config = (CacheConfig) holder.payload;
        SerializerArray serializer = DataItemUtils.lookupSerializer(config.cache, type);
        return new ComponentAdapter(serializer, holder, (byte) 7, false);
    }
}
