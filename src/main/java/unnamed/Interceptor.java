package unnamed;

public interface Interceptor {
    /**
     * Interface fields are implicitly static final, so this is one shared instance.
     */
    InterceptorCompanion Companion = InterceptorCompanion.INSTANCE;

    InterceptorResult intercept(InterceptorChain chain);
}
