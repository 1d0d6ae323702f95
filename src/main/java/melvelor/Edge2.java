/*
 * Holds a pair of data characters and a finder pattern label, compared by value. A null to marks
 * the last edge of a sequence, which isLast reports and which the bit encoder uses to size its
 * output. The closed flag is stored but left out of equality and hashing.
 */
package melvelor;

import com.google.zxing.oned.rss.FinderPattern;
import com.google.zxing.oned.rss.DataCharacter;

public final class Edge2 {

    public DataCharacter from;
    public DataCharacter to;
    public FinderPattern label;
    public boolean closed;

    public Edge2(DataCharacter from, DataCharacter to, FinderPattern label, boolean closed) {
        this.from = from;
        this.to = to;
        this.label = label;
        this.closed = closed;
    }

    /**
     * Two nulls count as equal; null against a non-null value never does.
     */
    public static boolean nullSafeEquals(final Object a, final Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    public static int nullSafeHash(final Object a) {
        return (a == null) ? 0 : a.hashCode();
    }

    public FinderPattern getLabel() {
        return label;
    }

    public DataCharacter getFrom() {
        return from;
    }

    public DataCharacter getTo() {
        return to;
    }


    /**
     * Equal only when from, to and label all match under the null-safe rule; closed is not
     * compared, so edges that differ only there are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Edge2) {
            Edge2 k = (Edge2) obj;
            if (nullSafeEquals(from, k.from)) {
                if (nullSafeEquals(to, k.to)) {
                    if (nullSafeEquals(label, k.label))
                        return true;
                }
            }

        }

        return false;
    }

    public boolean isLast () {
        return to == null;
    }


    @Override
    public int hashCode() {
        // XOR gives from and to the same weight, so swapping them keeps the hash even though
        // equals then fails.
        return nullSafeHash(from) ^ nullSafeHash(to) ^ nullSafeHash(label);
    }

    @Override
    public String toString () {
        // Prints the label as its value, or "null" when absent.
        return new StringBuilder()
                .append("[ ")
                .append(from)
                .append(" , ")
                .append(to)
                .append(" : ")
                .append(label == null ? "null" : label.getValue())
                .append(" ]")
                .toString();
    }
}
