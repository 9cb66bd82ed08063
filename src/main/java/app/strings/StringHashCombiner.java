/*
 * Folds value.hashCode() into a running hash; a null value throws NullPointerException.
 */
package app.strings;

public final class StringHashCombiner {

    public static int combineStringHash(String value, int previousHash, int hashPrime) {
        return (value.hashCode() + previousHash) * hashPrime;
    }
}
