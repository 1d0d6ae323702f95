/*
 * Holds its own copy of a list of edges with a count and a closed flag. Equality and hashing use
 * the items and closed; count is ignored.
 */
package melvelor;

import java.util.ArrayList;
import java.util.List;

public final class Path2 {

    public List<Edge2> items;
    public int count;
    public boolean closed;

    public Path2(List<Edge2> items, int count, boolean closed) {
        // Copying means later changes to the caller's list do not reach this path.
        this.items = new ArrayList<>(items);
        this.count = count;
        this.closed = closed;
    }

    public List<Edge2> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    /**
     * Compares only the edge list, with closed ignored, using the edges' own equals.
     */
    public boolean equalsItems (List<Edge2> keyword) {
        return this.items.equals(keyword);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Path2) {
            Path2 k = (Path2) obj;
            if (items.equals(k.getItems())) {
                return closed == k.closed;
            }
        }
        return false;
    }


    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(closed).hashCode();
    }


    @Override
    public String toString() {
        return "{ " + items.toString() + " }";
    }
}
