/*
 * A runtime-visible annotation that gives a request's method, an optional path that defaults to
 * empty, and a body flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public abstract @interface Endpoint {
    boolean hasBody() default false;
    
    String method();
    
    String path() default "";
}
