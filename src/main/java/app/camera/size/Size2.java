/*
 * Holds a mutable width and height pair that is ordered by area and is equal to another only when
 * both dimensions match, so sorted sets can hold it.
 */
package app.camera.size;

import androidx.annotation.NonNull;

public class Size2 implements Comparable<Size2> {
    public int width;
    public int height;
    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }
    @Override
    public int compareTo(@NonNull Size2 another) {
        // The sign of the area difference gives the order. For example, 1920x1080 against 1280x720
        // gives 2073600 - 921600 > 0, while 1x4 against 2x2 gives 0.
        return width * height - another.width * another.height;
    }

    public int getHeight() {
        return height;
    }
    public int getWidth() {
        return width;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size2) {
            Size2 size = (Size2) obj;
            return width == size.width && height == size.height;
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Swapping width's 16-bit halves before the XOR keeps transposed sizes apart: 3x5 hashes
        // to 196613 but 5x3 to 327683.
        return height ^ ((width << 16) | (width >>> 16));
    }
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
