/*
 * Streams 16 kHz audio through a BaseMicInputStream and keeps one shared static instance that
 * startMic creates and stopMic closes. Each outcome of those calls goes to a static IEventListener
 * as a "mic.started" or "mic.stopped" event, with a JSON string from getResultMessage. The
 * constructors all chain to the six-argument one, which fixes the rate passed to
 * BaseMicInputStream at 16000. stopMic reports through the listener stored by the last startMic
 * call, so startMic has to run first.
 */
package com.baidu.speech.audio;

import android.media.AudioRecord;

import com.baidu.speech.IEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class MicInputStreamMic extends InputStream {
    public static final String TAG = "MicInputStreamMic";
    public static Logger logger = Logger.getLogger(MicInputStreamMic.class.getSimpleName());

    public BaseMicInputStream micIn;
    public int sample;
    public long mCurrentSystemTime;
    public boolean mAudioFirst = true;
    /**
     * Set only by startMic and cleared only after stopMic closes it without error; while it is
     * non-null, startMic creates no new stream.
     */
    public static MicInputStreamMic sInstance = null;
    /**
     * Replaced on every startMic call made while no instance exists, even one whose construction
     * then fails.
     */
    public static IEventListener mListener = null;

    public MicInputStreamMic(int sou, long sampleMin) throws IOException {
        this(1, sou, sampleMin);
    }

    public MicInputStreamMic(int id, int sou, long sampleMin)
            throws IOException {
        this(id, sou, null, sampleMin, false);
    }

    /**
     * The int argument becomes the sample rate and id is fixed at 1, so that argument must be
     * 16000.
     */
    public MicInputStreamMic(int id, InputStream from, long sampleMin)
            throws IOException {
        this(1, id, from, sampleMin, false);
    }

    public MicInputStreamMic(int id, int sou, InputStream from, long sampleMin,
                              boolean expectStreamIsVoice) throws IOException {
        this(id, sou, from, null, sampleMin,
                expectStreamIsVoice);
    }

    public MicInputStreamMic(AudioRecord audioRecord)
            throws IOException {
        this(1, 16000, null, audioRecord);
    }

    public MicInputStreamMic(int id, int sou, InputStream from,
                              AudioRecord audioRecord) throws IOException {
        this(id, sou, from, audioRecord, 0L, false);
    }

    /**
     * Differs from MicInputStreamWakeUp only in the seventh BaseMicInputStream argument, which is
     * 2 here and 0 there.
     */
    public MicInputStreamMic(int id, int sou, InputStream from,
                              AudioRecord audioRecord, long sampleMin, boolean expectStreamIsVoice)
            throws IOException {
        this.sample = sou;
        mCurrentSystemTime = System.currentTimeMillis();
        micIn = new BaseMicInputStream(id, 16000, from, audioRecord, 1, sampleMin, 2, expectStreamIsVoice);
        // Any other rate, for example 8000, throws UnsupportedOperationException; it is unchecked,
        // so startMic's IOException handler does not catch it.
        if (sou != 16000) {
            throw new UnsupportedOperationException("bad sample, " + sou);
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        micIn.close();
    }

    @Override
    public int read() throws IOException {
        throw new UnsupportedOperationException();
    }

    /**
     * For example, (0, "mic start succ!", 0) yields {"error":0,"desc":"mic start
     * succ!","sub_error":0}; a JSONException is printed and whatever fields were already added are
     * returned.
     */
    public static String getResultMessage(int error, String desc, int sub_error) {
        JSONObject sendParams = new JSONObject();
        try {
            sendParams.put("error", error);
            sendParams.put("desc", desc);
            sendParams.put("sub_error", sub_error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendParams.toString();
    }

    /**
     * stop Mic
     * return 0 : have not start to stop
     * return 1 : stop succes
     * return -1: stop failed
     */
    public static int stopMic() {
        // Stays 0 when no instance exists; it becomes 1 after a successful close and -1 if close
        // throws.
        int result = 0;
        if (sInstance != null) {
            try {
                sInstance.close();
                // Cleared only on success, so after a failed close sInstance is kept and a later
                // stopMic retries it.
                sInstance = null;
                result = 1;
            } catch (IOException e) {
                e.printStackTrace();
                result = -1;
            }

        }

        // Sub-error codes: 13002 means close failed, and 13001 means the mic was not running.
        if (result == 1) {
            mListener.onEvent("mic.stopped", getResultMessage(0, "mic stop succ!", 0), null, 0, 0);
        } else if (result == -1) {
            mListener.onEvent("mic.stopped", getResultMessage(-1, "mic stop fail!", 13002), null, 0, 0);
        } else {
            mListener.onEvent("mic.stopped", getResultMessage(0, "mic hasn't started,no need stop!", 13001), null, 0, 0);
        }
        return result;
    }


    public static int startMic(final int sample1,
                               final int sample2, final InputStream from, final long requestMinPlay, final boolean expectIsVoice, IEventListener listener) {
        // True only when this call built a new instance.
        boolean ret = false;
        if (sInstance == null) {
            try {
                mListener = listener;
                sInstance = new MicInputStreamMic(sample1, sample2, from, requestMinPlay,
                        expectIsVoice);
                ret = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // An IOException during construction leaves sInstance null and ret false, so neither
        // branch runs and no event is sent.
        if (ret) {
            mListener.onEvent("mic.started", getResultMessage(0, "mic start succ!", 0), null, 0, 0);
        } else if (sInstance != null) {
            mListener.onEvent("mic.started", getResultMessage(0, "mic has started, no need start twice!", 13000), null, 0, 0);
        }
        // Returns 0 both when the mic was already running and when construction failed.
        return ret ? 1 : 0;
    }

}
