// Stands in for the alpha-channel video view of the maker's player (afx), which no registry serves.
// A plain FrameLayout that keeps its settings and plays nothing: play() starts no video, so the
// started and ended callbacks never fire and callers keep their still images.
package com.baidu.searchbox.afx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.searchbox.afx.callback.OnVideoEndedListener;
import com.baidu.searchbox.afx.callback.OnVideoStartedListener;

import java.io.File;

public class AlphaVideo extends FrameLayout {
    private String sourcePath;
    private String sourceAsset;
    private boolean looping;
    private boolean keepLastFrame;
    private Object player;
    private OnVideoStartedListener startedListener;
    private OnVideoEndedListener endedListener;

    public AlphaVideo(Context context) {
        super(context);
    }

    public AlphaVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSourceFile(File file) {
        sourcePath = file == null ? null : file.getAbsolutePath();
        sourceAsset = null;
    }

    public void setSourcePath(String path) {
        sourcePath = path;
        sourceAsset = null;
    }

    public void setSourceAssets(String assetPath) {
        sourceAsset = assetPath;
        sourcePath = null;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setKeepLastFrame(boolean keepLastFrame) {
        this.keepLastFrame = keepLastFrame;
    }

    public void setPlayer(Object player) {
        this.player = player;
    }

    public void setOnVideoStartedListener(OnVideoStartedListener listener) {
        startedListener = listener;
    }

    public void setOnVideoEndedListener(OnVideoEndedListener listener) {
        endedListener = listener;
    }

    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void destroy() {
        stop();
        startedListener = null;
        endedListener = null;
        player = null;
    }
}
