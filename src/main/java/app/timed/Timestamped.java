/*
 * Pairs a value with a millisecond timestamp. Equality and hashing cover both parts, and a null
 * value is allowed.
 */
package app.timed;

public final class Timestamped<T> {
    public long timestampMillis;
    public T value;
    public Timestamped(long timestampMillis, T value) {
        this.value = value;
        this.timestampMillis = timestampMillis;
    }
    public long getTimestampMillis() {
        return timestampMillis;
    }
    public T getValue() {
        return value;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The type argument is not checked; only the timestamp and the value decide equality.
        if (!(obj instanceof Timestamped)) {
            return false;
        }
        Timestamped<?> other = (Timestamped<?>) obj;
        // The identity test lets two null values count as equal; otherwise value.equals decides.
        return timestampMillis == other.timestampMillis
                && (value == other.value || value != null && value.equals(other.value));
    }
    @Override
    public int hashCode() {
        // XORing the halves folds the long into an int: 4294967297 gives 0, then (0 + 31) * 31 =
        // 961, plus the value's hash, which is 0 for null.
        return ((int) (timestampMillis ^ (timestampMillis >>> 32)) + 31) * 31
                + (value == null ? 0 : value.hashCode());
    }
    @Override
    public String toString() {
        // A null value prints as "null".
        return String.format("Timestamped(timestampMillis = %d, value = %s)",
                timestampMillis, String.valueOf(value));
    }
}
