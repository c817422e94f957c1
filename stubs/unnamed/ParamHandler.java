// Stands in for Retrofit's package-private retrofit2.ParameterHandler: applies one method argument to the
// request being built.
package unnamed;

public abstract class ParamHandler {
    /**
     * Declares no IOException, unlike Retrofit's apply.
     */
    public abstract void apply(HttpRequestDraft requestBuilder, Object value);
}
