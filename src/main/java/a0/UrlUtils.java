/*
 * Joins two or three strings in the given order; a null argument appears as "null".
 */
package a0;

public final class UrlUtils {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
