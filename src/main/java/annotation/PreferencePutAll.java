package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Writes each named extra argument under its own preference.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PreferencePutAll {
    /**
     * Extra names; each is written under its name plus any PreferenceKeyArg suffix.
     */
    String[] value();
}
