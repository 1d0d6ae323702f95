/*
 * Download callback that plays a video once the history store has it for a URL. It finds the local
 * file, plays it looped in an AlphaVideo and hides the cover image when playback begins. Work
 * moves to the UI thread in two steps: onSuccess resolves the file, setVideoFileAndLoad sets the
 * source, and a later posted task starts playback. Every step first checks its weak reference and
 * stops if the view is gone.
 */
package com.baidu.cp.tab.creative.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.download.BaseCallback2;

import com.baidu.searchbox.afx.AlphaVideo;

import app.account.ServiceRegistry;

import java.io.File;
import java.lang.ref.WeakReference;

import app.util5.TaskExecutor2;

public class VideoCoverLoadCallback extends BaseCallback2 {

  public final Context context;
  public final String videoUrl;
  public final WeakReference<AlphaVideo> videoRef;
  public final WeakReference<ImageView> imageRef;

  public VideoCoverLoadCallback(
      Context context,
      String videoUrl,
      WeakReference<AlphaVideo> videoRef,
      WeakReference<ImageView> imageRef) {
    this.context = context;
    this.videoUrl = videoUrl;
    this.videoRef = videoRef;
    this.imageRef = imageRef;
  }

  @Override
  public void onSuccess(String path) {
    // Resolve the local file of the downloaded video
    String filePath = ServiceRegistry.getInstance().getHistoryStore().queryValue(context, videoUrl);
    // The path is looked up again from the store by URL. An empty result, or a file missing on
    // disk, ends the callback without touching any view.
    if (TextUtils.isEmpty(filePath)) {
      return;
    }
    File videoFile = new File(filePath);
    if (!videoFile.exists()) {
      return;
    }
    WeakReference<AlphaVideo> video = videoRef;
    WeakReference<ImageView> image = imageRef;
    TaskExecutor2.runOnUiThread(() -> setVideoFileAndLoad(video, videoFile, image));
  }

  public static void hideImageView(WeakReference<ImageView> image) {
    ImageView view = image.get();
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  // Plays the video in a loop and hides the cover once playback has started
  public static void playLooped(WeakReference<AlphaVideo> video, WeakReference<ImageView> image) {
    AlphaVideo alphaVideo = video.get();
    if (alphaVideo == null) {
      return;
    }
    alphaVideo.setOnVideoStartedListener(() -> hideImageView(image));
    alphaVideo.setLooping(true);
    alphaVideo.play();
  }

  public static void setVideoFileAndLoad(WeakReference<AlphaVideo> video, File file, WeakReference<ImageView> image) {
    AlphaVideo alphaVideo = video.get();
    if (alphaVideo == null) {
      return;
    }
    alphaVideo.setSourceFile(file);
    // Playback starts in a separate UI-thread task after the source file is set, not in the same
    // call.
    TaskExecutor2.postToUiThread(() -> playLooped(video, image));
  }
}
