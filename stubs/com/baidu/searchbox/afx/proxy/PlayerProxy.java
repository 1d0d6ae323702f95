// Stands in for the player base of the maker's alpha-video player (afx), which no registry serves.
// It holds the listeners and the play state that its subclasses set; it plays nothing itself.
package com.baidu.searchbox.afx.proxy;

import android.view.Surface;

import com.baidu.searchbox.afx.callback.OnReportListener;
import com.baidu.searchbox.afx.callback.OnVideoEndedListener;
import com.baidu.searchbox.afx.callback.OnVideoErrorListener;
import com.baidu.searchbox.afx.callback.OnVideoStartedListener;
import com.baidu.searchbox.afx.gl.GLTextureView;

import java.io.FileDescriptor;

public abstract class PlayerProxy {

    public enum PlayerState {
        NOT_PREPARED, PREPARED, PLAYING, PAUSED, STOPPED
    }

    public PlayerState state = PlayerState.NOT_PREPARED;
    public OnVideoStartedListener startedListener;
    public OnVideoEndedListener endedListener;
    public OnVideoErrorListener errorListener;
    public OnReportListener reportListener;
    public String sourceId;

    public abstract void setRange(long start, long end);

    public abstract void setSurface(Surface surface);

    public abstract void seekTo(long pos);

    public abstract void setAudioStreamType(int stream);

    public abstract int getCurrentPosition();

    public abstract long getDuration();

    public abstract int getVideoWidth();

    public abstract void setSize(int width, int height);

    public abstract void setMuted(boolean muted);

    public abstract void setTextureView(GLTextureView glTextureView);

    public abstract void stop();

    public abstract void setDataSource(FileDescriptor fileDescriptor);

    public abstract void setDataSourceRange(FileDescriptor fileDescriptor, long offset, long length);

    public void play() {
        state = PlayerState.PLAYING;
    }

    public void pause() {
        state = PlayerState.PAUSED;
    }

    public void resume() {
        state = PlayerState.PLAYING;
    }

    public void destroy() {
        state = PlayerState.STOPPED;
        reportListener = null;
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public boolean isPaused() {
        return state == PlayerState.PAUSED;
    }

    public String getSourceId() {
        return sourceId;
    }
}
