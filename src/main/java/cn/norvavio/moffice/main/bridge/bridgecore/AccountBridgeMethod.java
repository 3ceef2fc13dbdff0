package cn.norvavio.moffice.main.bridge.bridgecore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A bridge method; name is the method name the page uses, the Java name when empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AccountBridgeMethod {
    String name() default "";
}
