package util;

/**
 * String building shared by the preference handler, the beans and the binding mapper.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String text, Object value) {
        return newBuilder(text).append(value).toString();
    }
}
