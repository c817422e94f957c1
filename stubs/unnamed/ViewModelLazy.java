package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stands in for androidx.lifecycle.ViewModelLazy (`by viewModels { ... }`): makes the view model
 * on first use, through the model class's constructor taking what factoryProducer gives, and keeps
 * it. No ViewModelStore keeps it across a recreation here, so storeProducer and extrasProducer are
 * held but not called.
 */
public final class ViewModelLazy {
    public KClass modelClass;
    public Function0 storeProducer;
    public Function0 factoryProducer;
    public Function0 extrasProducer;
    private Object value;

    public Object getValue() {
        if (value == null) {
            Object dependencies = factoryProducer.invoke();
            try {
                value = JvmClassMappingKt.getJavaClass(modelClass).getConstructor(dependencies.getClass()).newInstance(dependencies);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + modelClass, e);
            }
        }
        return value;
    }
}
