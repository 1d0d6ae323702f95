/*
 * Stores two device-portrait floats, a static predict score and a static score percent, in the
 * PrefsStore tied to the given Context. Each value has a getter that takes a fallback, a put and a
 * remove. Each of the six methods asks PrefsStore.getInstance for the store on every call instead
 * of keeping a reference to it.
 */
package com.baidu.chengpian.deviceperformanceservice;

import android.content.Context;

import com.baidu.searchbox.aideviceperformance.device.IDevicePortraitResultHandler;

import app.util5.PrefsStore;

public class PortraitResultHandler implements IDevicePortraitResultHandler {
    /**
     * Each key is shared by the getter, put and remove of its value, so renaming one stops reads
     * of values already saved under the old key.
     */
    private static final String KEY_STATIC_PREDICT_SCORE = "static_predict_score";
    private static final String KEY_STATIC_SCORE_PERCENT = "static_score_percent";

    /**
     * Kept for the life of the handler and passed to PrefsStore.getInstance on every access.
     */
    private final Context context;

    public PortraitResultHandler(Context context) {
        this.context = context;
    }

    @Override
    public float getStaticPredictScore(float aidefault) {
        return PrefsStore.getInstance(context).getFloat(KEY_STATIC_PREDICT_SCORE, aidefault);
    }

    @Override
    public float getStaticScorePercent(float aidefault) {
        return PrefsStore.getInstance(context).getFloat(KEY_STATIC_SCORE_PERCENT, aidefault);
    }

    @Override
    public void putStaticPredictScore(float staticPredictScore) {
        PrefsStore.getInstance(context).saveFloat(KEY_STATIC_PREDICT_SCORE, staticPredictScore);
    }

    @Override
    public void putStaticScorePercent(float staticScorePercent) {
        PrefsStore.getInstance(context).saveFloat(KEY_STATIC_SCORE_PERCENT, staticScorePercent);
    }

    @Override
    public void removeStaticPredictScore() {
        PrefsStore.getInstance(context).removeKey(KEY_STATIC_PREDICT_SCORE);
    }

    @Override
    public void removeStaticScorePercent() {
        PrefsStore.getInstance(context).removeKey(KEY_STATIC_SCORE_PERCENT);
    }
}
