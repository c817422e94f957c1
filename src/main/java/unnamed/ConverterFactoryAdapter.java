/*
 * Retrofit converter factory that looks up a kotlinx serializer for each request or response type
 * in the cache held by the registry's payload. It then wraps that serializer in a request or
 * response converter. Both directions share the same registry holder, and only request converters
 * receive the media type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import kotlinx.serialization.KSerializer;
import okhttp3.MediaType;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ConverterFactoryAdapter extends Converter.Factory {

    public final MediaType adapterHost;

    public final TaggedHolder registry;

    public ConverterFactoryAdapter(MediaType adapterHost, TaggedHolder registry) {
        this.adapterHost = adapterHost;
        this.registry = registry;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TaggedHolder holder = this.registry;
        // The registry payload must be a CacheConfig, since it is cast without a check.
        CacheConfig config = (CacheConfig) holder.payload;
        KSerializer serializer = DataItemUtils.lookupSerializer(config.cache, type);
        return new ResourceHolder(adapterHost, serializer, holder);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TaggedHolder holder = this.registry;
        CacheConfig config = (CacheConfig) holder.payload;
        KSerializer serializer = DataItemUtils.lookupSerializer(config.cache, type);
        // Response converters are built with the fixed arguments byte 7 and false.
        return new ComponentAdapter(serializer, holder, (byte) 7, false);
    }
}
