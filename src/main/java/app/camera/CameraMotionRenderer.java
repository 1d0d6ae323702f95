/*
 * Handles a camera-motion track. q pulls samples into one reusable buffer, parses three floats
 * from each 16-byte sample, and passes them with a timestamp to a listener set through j. The
 * offset saved in E is subtracted from each sample time before delivery. B and z both go through
 * resetListener.
 */
package app.camera;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;

import java.nio.ByteBuffer;

public class CameraMotionRenderer extends BaseRenderer {
    public FormatHolder formatHolder = new FormatHolder();
    public DecoderInputBuffer buffer = new DecoderInputBuffer(1);
    public ParsableByteArray scratch = new ParsableByteArray();
    public long offsetUs;
    public long lastTimestampUs;
    @Nullable
    public CameraMotionListener listener;

    public CameraMotionRenderer() {
        super(5);
    }

    @Override
    public void B(long positionUs, boolean joining) throws ExoPlaybackException {
        resetListener();
    }

    @Override
    public void E(Format[] formats, long offsetUs) throws ExoPlaybackException {
        // Kept so q can make sample times relative to this stream; e.g. offset 1,000,000 and a
        // sample at 1,500,000 give 500,000.
        this.offsetUs = offsetUs;
    }

    // Reads the three floats that follow the 4-byte header of a 16-byte sample.
    @Nullable
    public final float[] parseMetadata(ByteBuffer byteBuffer) {
        // Any other size yields null, which q treats as a sample to skip; the buffer must be
        // array-backed because array() is read directly.
        if (byteBuffer.remaining() != 16) {
            return null;
        }
        this.scratch.K(byteBuffer.array(), byteBuffer.limit());
        this.scratch.M(byteBuffer.arrayOffset() + 4);
        float[] result = new float[3];
        for (int i = 0; i < 3; i++) {
            // Each int is reinterpreted bit for bit as a float, not converted numerically.
            result[i] = Float.intBitsToFloat(this.scratch.n());
        }
        return result;
    }

    public final void resetListener() {
        // Zeroing the mark lets the next q call read ahead again regardless of samples already
        // taken.
        this.lastTimestampUs = 0;
        if (this.listener != null) {
            this.listener.c();
        }
    }

    @Override
    public int b(Format format) {
        return "application/x-camera-motion".equals(format.g) ? 4 : 0;
    }

    @Override
    public boolean c() {
        return g();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void j(int messageType, @Nullable Object message) throws ExoPlaybackException {
        // Type 7 carries the listener and a null message clears it; every other type goes to the
        // base class.
        if (messageType == 7) {
            this.listener = (CameraMotionListener) message;
        } else {
            super.j(messageType, message);
        }
    }

    @Override
    public void q(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        // Reads ahead up to 100000 past positionUs: at positionUs 2,000,000 the loop stops once a
        // sample at or after 2,100,000 has been taken.
        while (!g() && this.lastTimestampUs < positionUs + 100000) {
            this.buffer.g();
            // Only a result of -4 with k() false continues; any other outcome ends this call.
            if (F(this.formatHolder, this.buffer, false) == -4 && !this.buffer.k()) {
                this.buffer.p();
                // Updated even without a listener, so the loop still advances toward its bound.
                this.lastTimestampUs = this.buffer.d;
                if (this.listener != null) {
                    float[] rotation = parseMetadata(this.buffer.c);
                    if (rotation != null) {
                        Util.g(this.listener).a(this.lastTimestampUs - this.offsetUs, rotation);
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void z() {
        resetListener();
    }
}
