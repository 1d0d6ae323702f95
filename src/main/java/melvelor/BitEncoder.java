/*
 * Packs the values of the data characters along a list of edges into a bit array, 12 bits per
 * value, most significant bit first. The first edge gives only its to value, and each later edge
 * gives its from value, then its to value if it has one. The list must be non-empty and the first
 * edge must have a to value.
 */
package melvelor;

import java.util.List;

import com.google.zxing.common.BitArray;

public final class BitEncoder {

    // Every value is written as 12 bits, most significant bit first.
    public static BitArray encode(List<Edge2> edges) {

        // Slot count is 2n-2 when the last edge has no to, else 2n-1; e.g. three edges ending in a
        // null to give 4 values, 48 bits.
        int x = (edges.size() << 1);
        if (edges.get(edges.size() - 1).getTo() == null)
            x -= 2;
        else
            x -= 1;

        final BitArray bits = new BitArray(x * 12);

        int c = 0;

        {
            int y = edges.get(0).getTo().getValue();
            // c runs on across all loops; for value 5 the bits at c+9 and c+11 are set.
            for (int i = 11; i >= 0; c++, i--) {
                int t = 1 << i;
                if ((y & t) != 0) {
                    bits.set(c);
                }
            }
        }

        for (int k = 1; k < edges.size(); k++) {
            Edge2 e = edges.get(k);

            {
                int y = e.getFrom().getValue();
                for (int i = 11; i >= 0; c++, i--) {
                    int t = 1 << i;
                    if ((y & t) != 0) {
                        bits.set(c);
                    }
                }
            }

            if (e.getTo() != null) {
                int y = e.getTo().getValue();
                for (int i = 11; i >= 0; c++, i--) {
                    int t = 1 << i;
                    if ((y & t) != 0) {
                        bits.set(c);
                    }
                }
            }

        }

        return bits;
    }
}
