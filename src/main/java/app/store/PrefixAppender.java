/*
 * Appends AppPrefs.getIdx() then value to the builder, returning that builder for chaining.
 */
package app.store;

import app.config.AppPrefs;

public final class PrefixAppender {

    public static StringBuilder appendPrefixed(StringBuilder stringBuilder, String value) {
        return stringBuilder.append(AppPrefs.getIdx()).append(value);
    }
}
