package tts;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import java.io.File;
import java.util.List;
import java.util.Locale;

import http.HttpCallback;
import network.NetworkClient;

/**
 * The reader's read-aloud engine: speaks text through the platform text-to-speech service and
 * reports to a {@link SpeechSynthesizerListener}, and downloads the offline voice package into a
 * folder per user.
 */
public class TtsResourceDownloader {

    /** Install states returned by {@link #getInstallState()}. */
    public static final int STATE_NOT_INSTALLED = 0;
    public static final int STATE_INSTALLED = 1;
    public static final int STATE_INIT_FAILED = 2;

    private static final int DEFAULT_SPEED = 5;

    private static volatile TtsResourceDownloader instance;

    private TextToSpeech textToSpeech;
    private SpeechSynthesizerListener listener;
    private Context appContext;
    private int speed = DEFAULT_SPEED;
    private int installState = STATE_NOT_INSTALLED;
    private boolean ready;
    private String pendingText;
    private String resourceUrl;
    private int utteranceCount;

    public static TtsResourceDownloader getInstance() {
        if (instance == null) {
            synchronized (TtsResourceDownloader.class) {
                if (instance == null) {
                    instance = new TtsResourceDownloader();
                }
            }
        }
        return instance;
    }

    /** Whether a text-to-speech engine is installed on the device. */
    public boolean checkEnv(Context context) {
        if (context == null) {
            return false;
        }
        TextToSpeech probe = textToSpeech;
        if (probe != null) {
            List<TextToSpeech.EngineInfo> engines = probe.getEngines();
            return engines != null && !engines.isEmpty();
        }
        return installState != STATE_INIT_FAILED;
    }

    /**
     * Starts the engine. Returns true once the engine is bound; the engine reports readiness later,
     * and text handed to {@link #speak(String)} before that is spoken when it is ready.
     */
    public synchronized boolean init(Context context, int speed, SpeechSynthesizerListener listener, boolean cacheEnabled) {
        if (context == null) {
            installState = STATE_INIT_FAILED;
            return false;
        }
        this.listener = listener;
        this.speed = speed;
        if (textToSpeech != null) {
            return installState != STATE_INIT_FAILED;
        }
        appContext = context.getApplicationContext();
        installState = STATE_NOT_INSTALLED;
        try {
            textToSpeech = new TextToSpeech(appContext, this::onEngineInit);
        } catch (RuntimeException e) {
            textToSpeech = null;
            installState = STATE_INIT_FAILED;
            return false;
        }
        if (installState == STATE_INIT_FAILED) {
            textToSpeech.shutdown();
            textToSpeech = null;
            return false;
        }
        textToSpeech.setOnUtteranceProgressListener(new ProgressForwarder());
        installState = STATE_INSTALLED;
        return true;
    }

    private synchronized void onEngineInit(int status) {
        if (status != TextToSpeech.SUCCESS || textToSpeech == null) {
            installState = STATE_INIT_FAILED;
            ready = false;
            return;
        }
        textToSpeech.setLanguage(Locale.CHINESE);
        applySpeed();
        ready = true;
        if (pendingText != null) {
            String text = pendingText;
            pendingText = null;
            speak(text);
        }
    }

    public int getInstallState() {
        return installState;
    }

    /** Speed on the reader's 0..15 scale, 5 being normal. */
    public synchronized void setSpeed(int speed) {
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (textToSpeech != null) {
            float rate = Math.max(0.25f, (speed + 1) / (float) (DEFAULT_SPEED + 1));
            textToSpeech.setSpeechRate(rate);
        }
    }

    public synchronized int speak(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        if (textToSpeech == null) {
            return -1;
        }
        if (!ready) {
            pendingText = text;
            return 0;
        }
        String utteranceId = String.valueOf(utteranceCount++);
        return textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, new Bundle(), utteranceId);
    }

    /** The platform engine cannot pause an utterance, so pausing stops what is being spoken. */
    public synchronized void pause() {
        pendingText = null;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /** Nothing is held after {@link #pause()}; the reader speaks the next sentence itself. */
    public void resume() {
    }

    public synchronized void stop() {
        pendingText = null;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public synchronized void release() {
        pendingText = null;
        ready = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        installState = STATE_NOT_INSTALLED;
        listener = null;
    }

    /** The folder the offline voice package of this user unpacks into. */
    public String getResourcePath(String uid) {
        Context context = appContext;
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir", "."));
        File dir = new File(new File(base, "tts"), TextUtils.isEmpty(uid) ? "default" : uid);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public void setResourceUrl(String url) {
        this.resourceUrl = url;
    }

    /** Downloads the offline voice package next to the user's resource folder. */
    public void download(String uid, HttpCallback callback) {
        if (TextUtils.isEmpty(resourceUrl)) {
            if (callback != null) {
                callback.onFailure(-1, "no voice package address");
            }
            return;
        }
        File dir = new File(getResourcePath(uid)).getParentFile();
        NetworkClient.getInstance().downloadFile(resourceUrl, dir.getAbsolutePath(), "voice.zip", true, callback);
    }

    private class ProgressForwarder extends UtteranceProgressListener {
        @Override
        public void onStart(String utteranceId) {
            SpeechSynthesizerListener l = listener;
            if (l != null) {
                l.onSynthesizeStart(utteranceId);
                l.onSpeechStart(utteranceId);
            }
        }

        @Override
        public void onDone(String utteranceId) {
            SpeechSynthesizerListener l = listener;
            if (l != null) {
                l.onSynthesizeFinish(utteranceId);
                l.onSpeechFinish(utteranceId);
            }
        }

        @Override
        public void onError(String utteranceId) {
            SpeechSynthesizerListener l = listener;
            if (l != null) {
                l.onError(utteranceId, new SpeechError(-1, "speech failed"));
            }
        }
    }
}
