/*
 * Adapts a decoder-driven VideoPlayer to the PlayerProxy interface. The constructor wires the
 * player to a VideoDecoder and an info listener, and builds a PlaybackController whose end, error
 * and report callbacks write back into this proxy's state and listener fields. Most calls forward
 * to the player after a null check, while play, pause, stop and resume also read and update the
 * inherited state.
 */
package com.baidu.searchbox.afx.proxy;

import android.view.Surface;

import com.baidu.pyramid.annotation.tekes.StableApi;
import com.baidu.searchbox.afx.decode.VideoDecoder;
import com.baidu.searchbox.afx.decode.VideoPlayer;
import com.baidu.searchbox.afx.gl.GLTextureView;

import java.io.FileDescriptor;
import java.io.IOException;

@StableApi
public class VideoPlayerProxy extends PlayerProxy {

  public VideoPlayer player;
  public VideoPlayer.PlaybackController controller;

  public VideoPlayerProxy() {
    player = new VideoPlayer();
    player.setDecoder(new VideoDecoder());
    player.setOnInfoListener(new VideoInfoListener(this));
    controller = new VideoPlayer.PlaybackController(player,
        new EndedListener(this),
        new ErrorListener(this),
        new ReportListener(this));
  }

  @Override
  public void setRange(long start, long end) {
    if (player != null) {
      player.setRange(start, end);
    }
  }

  @Override
  public void setSurface(Surface surface) {
    if (player != null) {
      player.setSurface(surface);
    }
  }

  @Override
  public void destroy() {
    // Does nothing unless both objects exist; otherwise it releases the player before the
    // controller, then clears the started, ended and error listeners.
    if (player != null && controller != null) {
      player.release();
      controller.release();
      super.destroy();
      startedListener = null;
      endedListener = null;
      errorListener = null;
    }
  }

  @Override
  public void seekTo(long pos) {
    if (player != null) {
      player.seekTo(pos);
    }
  }

  @Override
  public void setAudioStreamType(int stream) {
    if (player != null) {
      player.setAudioStreamType(stream);
    }
  }

  @Override
  public int getCurrentPosition() {
    // This getter and the two below return 0 when there is no player.
    return player == null ? 0 : player.getCurrentPosition();
  }

  @Override
  public long getDuration() {
    return player == null ? 0 : player.getDuration();
  }

  @Override
  public int getVideoWidth() {
    return player == null ? 0 : player.getVideoWidth();
  }

  @Override
  public void setSize(int width, int height) {
    if (player != null) {
      player.setSize(width, height);
    }
  }

  @Override
  public void setMuted(boolean muted) {
    if (player != null) {
      player.setMuted(muted);
    }
  }

  @Override
  public void pause() {
    // Pausing applies only while playing, and super.pause() runs only after the player has paused.
    if (player != null && isPlaying()) {
      player.pause();
      super.pause();
    }
  }

  @Override
  public void play() {
    // Fresh, prepared or stopped playback starts through the controller, and paused playback
    // resumes through the player. In any other state nothing is sent to the player, yet
    // super.play() still runs.
    switch (state) {
      case NOT_PREPARED:
      case PREPARED:
      case STOPPED:
        if (controller != null) {
          controller.start();
        }
        break;
      case PAUSED:
        resume();
        break;
      default:
    }
    super.play();
  }

  @Override
  public void setTextureView(GLTextureView glTextureView) {
    if (player != null) {
      player.setTextureView(glTextureView);
    }
  }

  @Override
  public void stop() {
    // Stopping applies only while playing or paused, and it sets STOPPED directly.
    if (player != null && (isPlaying() || isPaused())) {
      player.stop();
      state = PlayerState.STOPPED;
    }
  }

  @Override
  public void resume() {
    if (player != null && isPaused()) {
      player.resume();
      super.resume();
    }
  }

  @Override
  public void setDataSource(FileDescriptor fileDescriptor) {
    try {
      if (player != null) {
        player.setDataSource(fileDescriptor);
      }
    } catch (IOException e) {
      // An IOException from the player is printed and swallowed, so callers get no sign that the
      // source failed to load.
      e.printStackTrace();
    }
  }

  @Override
  public void setDataSourceRange(FileDescriptor fileDescriptor,
                                       long offset, long length) {
    try {
      if (player != null) {
        player.setDataSourceRange(fileDescriptor, offset, length);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}
