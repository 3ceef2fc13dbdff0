package cn.norvavio.yunkit.runtime;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Host and path prefix of an API interface.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Api {
    /**
     * A "{key}" looked up in the entry config, or a bare domain.
     */
    String host();

    /**
     * Prefix put before every method path.
     */
    String path() default "";
}
