/*
 * Turns timestamped rotation vectors into 4x4 OpenGL matrices, taking the heading of the first
 * matched sample as zero yaw. addOrientation fills the timed queue, and getRelativeOrientation
 * looks up a timestamp and applies the alignment. reset clears both the queue and the alignment,
 * so the next lookup sets the heading again.
 */
package app.camera;

import android.opengl.Matrix;

import com.google.android.exoplayer2.util.TimedValueQueue;

public final class OrientationTracker {
    public TimedValueQueue<float[]> rotations = new TimedValueQueue();
    public float[] alignmentMatrix = new float[16];
    public float[] rotationMatrix = new float[16];
    public boolean aligned;

    public OrientationTracker() {
    }

    public void addOrientation(long timestampUs, float[] rotation) {
        this.rotations.a(timestampUs, rotation);
    }

    public boolean getRelativeOrientation(float[] matrix, long timestampUs) {
        float[] rotation = this.rotations.i(timestampUs);
        // With no match the caller's matrix is left untouched.
        if (rotation == null) {
            return false;
        }
        rotationVectorToMatrix(this.rotationMatrix, rotation);
        // Computed once per reset, so later orientations are relative to that first heading.
        if (!this.aligned) {
            computeYawAlignment(this.alignmentMatrix, this.rotationMatrix);
            this.aligned = true;
        }
        Matrix.multiplyMM(matrix, 0, this.alignmentMatrix, 0, this.rotationMatrix, 0);
        return true;
    }

    public void reset() {
        this.rotations.c();
        this.aligned = false;
    }

    // Builds a rotation about the Y axis that cancels the heading of the given rotation matrix.
    public static void computeYawAlignment(float[] alignment, float[] rotation) {
        Matrix.setIdentityM(alignment, 0);
        // Column-major elements 10 and 8 become cosine and sine; e.g. 0.6 and 0.8 give length 1,
        // cos 0.6, sin 0.8.
        float sqrt = (float) Math.sqrt((double) ((rotation[10] * rotation[10]) + (rotation[8] * rotation[8])));
        alignment[0] = rotation[10] / sqrt;
        alignment[2] = rotation[8] / sqrt;
        alignment[8] = (-rotation[8]) / sqrt;
        alignment[10] = rotation[10] / sqrt;
    }

    public static void rotationVectorToMatrix(float[] matrix, float[] rotationVector) {
        float f = rotationVector[0];
        float f2 = -rotationVector[1];
        float f3 = -rotationVector[2];
        float length = Matrix.length(f, f2, f3);
        // The length is the angle in radians and the direction the axis, with y and z negated;
        // e.g. (0, 0, π/2) becomes 90 degrees about (0, 0, -1). A zero vector has no axis, hence
        // identity.
        if (length != 0.0f) {
            Matrix.setRotateM(matrix, 0, (float) Math.toDegrees((double) length), f / length, f2 / length, f3 / length);
        } else {
            Matrix.setIdentityM(matrix, 0);
        }
    }
}
