package cn.norvavio.yunkit.runtime;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A JSON body parameter.
 */
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Body {
    /**
     * Key of the value in the JSON body.
     */
    String value() default "";

    /**
     * True: the argument itself is the whole JSON body.
     */
    boolean bean() default false;

    boolean nullable() default true;
}
