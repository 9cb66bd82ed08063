/*
 * Folds a boolean into a running hash as (Boolean.hashCode(value) + previousHash) * hashPrime,
 * wrapping on overflow.
 */
package app.strings;

public final class BooleanHashCombiner {

    public static int combineBooleanHash(boolean value, int previousHash, int hashPrime) {
        return (Boolean.hashCode(value) + previousHash) * hashPrime;
    }
}
