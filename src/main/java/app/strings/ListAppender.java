/*
 * Appends the list's toString form and then the separator, returning the whole builder text.
 */
package app.strings;

import java.util.ArrayList;

public final class ListAppender {

    public static String appendList(StringBuilder stringBuilder, ArrayList listValue, char separator) {
        return stringBuilder.append(listValue).append(separator).toString();
    }
}
