// Stands in for the video player of the maker's alpha-video player (afx), which no registry serves.
// It keeps the settings it is given and plays nothing: the controller starts no playback, so no
// info, ended, error or report callback ever fires.
package com.baidu.searchbox.afx.decode;

import android.view.Surface;

import com.baidu.searchbox.afx.callback.OnReportListener;
import com.baidu.searchbox.afx.callback.OnVideoEndedListener;
import com.baidu.searchbox.afx.callback.OnVideoErrorListener;
import com.baidu.searchbox.afx.gl.GLTextureView;

import java.io.FileDescriptor;
import java.io.IOException;

public class VideoPlayer {

    public interface OnInfoListener {
        boolean onInfo(VideoPlayer mp, int what, int extra);
    }

    public static class PlaybackController {
        private VideoPlayer player;

        public PlaybackController(VideoPlayer player, OnVideoEndedListener endedListener,
                OnVideoErrorListener errorListener, OnReportListener reportListener) {
            this.player = player;
        }

        public void start() {
        }

        public void release() {
            player = null;
        }
    }

    private VideoDecoder decoder;
    private OnInfoListener infoListener;
    private Surface surface;
    private GLTextureView textureView;
    private FileDescriptor dataSource;
    private long rangeStart;
    private long rangeEnd;
    private int width;
    private int height;
    private int audioStreamType;
    private boolean muted;

    public void setDecoder(VideoDecoder decoder) {
        this.decoder = decoder;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setRange(long start, long end) {
        rangeStart = start;
        rangeEnd = end;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setTextureView(GLTextureView view) {
        textureView = view;
    }

    public void setDataSource(FileDescriptor fd) throws IOException {
        dataSource = fd;
    }

    public void setDataSourceRange(FileDescriptor fd, long offset, long length) throws IOException {
        dataSource = fd;
        rangeStart = offset;
        rangeEnd = offset + length;
    }

    public void setAudioStreamType(int stream) {
        audioStreamType = stream;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void seekTo(long pos) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public int getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return width;
    }

    public String getPlaybackInfo() {
        return null;
    }

    public void release() {
        decoder = null;
        infoListener = null;
        surface = null;
        textureView = null;
        dataSource = null;
    }
}
