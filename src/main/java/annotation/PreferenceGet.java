package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Reads the preference named by value; the default matching the return type is used when nothing is stored.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PreferenceGet {
    /**
     * The preference key; PreferenceSuffix arguments are appended in order, e.g. count with a and
     * 1 reads counta1.
     */
    String value();

    /**
     * Only the default that matches the method's return type is used.
     */
    boolean defaultBoolean() default false;

    String defaultString() default "";

    int defaultInt() default 0;

    float defaultFloat() default 0f;

    long defaultLong() default 0L;
}
