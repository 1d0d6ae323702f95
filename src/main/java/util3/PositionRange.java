/*
 * Mutable pair of float start and end positions, with no ordering check.
 */
package util3;

public class PositionRange {

    public PositionRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public float start;

    public float end;
}
