/*
 * Integer.hashCode returns value itself, so the result is (value + previousHash) * hashPrime,
 * wrapping on overflow.
 */
package app.strings;

public final class IntHashCombiner {

    public static int combineIntHash(int value, int previousHash, int hashPrime) {
        return (Integer.hashCode(value) + previousHash) * hashPrime;
    }
}
