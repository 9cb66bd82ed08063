/*
 * Appends value ("null" if null) and then the separator, returning the whole builder text.
 */
package app.strings;

public final class StringAppender {

    public static String appendString(StringBuilder stringBuilder, String value, char separator) {
        return stringBuilder.append(value).append(separator).toString();
    }
}
