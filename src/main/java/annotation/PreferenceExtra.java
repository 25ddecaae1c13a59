package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The argument is the value of the extra named by value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PreferenceExtra {
    /**
     * Names the extra as listed by the method's PreferencePutAll; it is also that extra's
     * preference key.
     */
    String value();
}
