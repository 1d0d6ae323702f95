/*
 * Builds and posts the app's one ongoing media notification, with custom large and compact
 * RemoteViews showing cover art, title, album and buttons for play/pause, next, close and, in the
 * large view only, previous. All state is static: createNotificationChannel must run first,
 * because it creates the channel and sets the notificationManager that posting and cancelling use.
 * showNotification records whether next and previous are available, and showPaused and showPlaying
 * reuse those values. When the cached cover does not match the tile's URL, a Glide load starts,
 * and CoverLoadTarget later caches the bitmap and posts again. Text colors and the light or dark
 * icon set are taken from a default system notification.
 */
package com.baidu.chengpian.audio.player.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import component.toolkit.utils.App;

import java.util.ArrayList;
import java.util.List;

public class MediaNotifier {
  /**
   * Holds the navigation availability last passed to showNotification. showPaused and showPlaying
   * reuse it, and cancelNotification resets both flags to true.
   */
  public static boolean hasNext = true;
  public static boolean hasPrevious = true;
  /**
   * Set only by createNotificationChannel and null until that method runs.
   */
  public static NotificationManager notificationManager;
  /**
   * Built on the first buildNotification and reused afterwards, so extras set later through
   * setExtras never reach it.
   */
  public static Intent launchIntent;
  public static Notification notification;
  /**
   * A fixed id, so each notify call replaces the single notification instead of adding another.
   */
  public static int notificationId = MediaNotifier.class.getSimpleName().hashCode();
  public static Bundle extras;
  /**
   * Holds the last cover delivered by CoverLoadTarget. The view builders use its bitmap only while
   * its URL equals the current tile's cover URL.
   */
  public static CoverCache coverCache;

  public static class CoverCache {
    public Bitmap bitmap;
    public String coverUrl;

    public CoverCache(Bitmap bitmap, String coverUrl) {
      this.bitmap = bitmap;
      this.coverUrl = coverUrl;
    }
  }



  public static CoverCache setCoverCache(CoverCache coverCache) {
    return MediaNotifier.coverCache = coverCache;
  }

  public static Notification buildNotification(Context svc, AudioTile info,boolean isPlaying,
      boolean hasNext,boolean hasPre) {
    // Extras, the action and the flags are applied only on this first build.
    if (launchIntent == null) {
      launchIntent = svc.getPackageManager().getLaunchIntentForPackage(svc.getPackageName());
      if (extras != null) {
        launchIntent.putExtras(extras);
      }
      launchIntent.setAction(Intent.ACTION_VIEW);
      launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    final int pendingIntentFlags;
    // Apps targeting Android 12 (S) must state PendingIntent mutability, so FLAG_IMMUTABLE is
    // added there. FLAG_UPDATE_CURRENT reuses the existing PendingIntent and refreshes its extras.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    } else {
      pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
    }
    PendingIntent pendingIntent =
        PendingIntent.getActivity(svc, 0, launchIntent, pendingIntentFlags);
    // The channel id must match the one created in createNotificationChannel. This constructor
    // needs API 26.
    Notification.Builder builder =
        new Notification.Builder(svc, "10004");
    // Both view builders run on each call, so a cover cache miss starts two Glide loads, one from
    // each builder.
    builder.setContentIntent(pendingIntent)
        .setTicker(info.mTrackName)
        .setSmallIcon(R.drawable.push_small)
        .setOngoing(true)
        .setCustomBigContentView(buildLargeRemoteViews(svc,info,isPlaying,hasNext,hasPre))
        .setCustomContentView(buildCompactRemoteViews(svc,info,isPlaying,hasNext,hasPre));
    Notification notification = builder.build();
    return notification;
  }

  /**
   * cancelAll removes every notification the app has posted, not only notificationId. The
   * navigation flags then return to their defaults.
   */
  public static void cancelNotification() {
    try {
      notificationManager.cancelAll();
    } catch (SecurityException ex) {
      ex.printStackTrace();
    }
    hasNext = true;
    hasPrevious = true;
  }
  /**
   * Returns the color of the first TextView, in depth-first order, whose text is exactly
   * "content", the marker text set by getContentTextColor. Returns black when no TextView matches.
   */
  public static int findContentTextColor(ViewGroup parent) {
    List<TextView> views = new ArrayList<>();
    collectTextViews(parent, views);

    for (TextView textView : views) {
      if ("content".equals(textView.getText().toString())) {
        return textView.getCurrentTextColor();
      }
    }
    return Color.BLACK; // fallback
  }

  /**
   * Walks the tree depth-first and appends leaf TextViews in child-index order. Views that are
   * neither a ViewGroup nor a TextView are ignored.
   */
  public static void collectTextViews(View view, List<TextView> outList) {
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTextViews(group.getChildAt(i), outList);
      }
    } else if (view instanceof TextView) {
      outList.add((TextView) view);
    }
  }
  public static Intent createActionIntent(String action ) {
    // Every button uses this action and this explicit receiver, and the buttons differ only in the
    // "action" extra, for example "next".
    Intent intent = new Intent("com.baidu.soundroad.action.NOTIFY_STATUS_BAR");
    intent.setComponent(new ComponentName("com.baidu.chengpian",
        "com.baidu.chengpian.audio.receiver.NotifyStatusReceiver"));
    intent.putExtra("action", action);
    return intent;
  }
  // Renders a default system notification to read the color of its content text.
  public static int getContentTextColor(Context svc) {

    try {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(svc);
      builder.setContentText("content");

      Notification n = builder.build();
      RemoteViews remote = n.contentView;
      // Newer platforms can leave contentView null, so on N and above the view is rebuilt from the
      // notification. If it is still null, black is returned.
      if (remote == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        remote = Notification.Builder.recoverBuilder(svc, n).createContentView();
      }

      if (remote == null) return Color.BLACK;

      // Applying into a throwaway FrameLayout parent creates real views, so the themed text color
      // can be read from them.
      View view = remote.apply(svc, new android.widget.FrameLayout(svc));
      ViewGroup group = (ViewGroup) view;
      return findContentTextColor(group);
    } catch (Exception e) {
      e.printStackTrace();
      return Color.BLACK;
    }
  }

  /**
   * Builds the expanded layout with the same steps as buildCompactRemoteViews, plus a previous
   * button.
   */
  public static RemoteViews buildLargeRemoteViews(Context context, AudioTile info,boolean isPlaying
      , boolean hasNext,boolean hasPre) {
    String title = info.mTrackName;
    String subtitle = info.mAlbumName != null ? info.mAlbumName : "";

    Bitmap intentBitmap = null;
    // The cached bitmap is used only when it exists and its non-empty URL equals the tile's URL.
    // In every other case the placeholder icon is shown now and an async load starts, whose target
    // reposts the notification.
    if (coverCache != null && coverCache.bitmap != null && !TextUtils.isEmpty(coverCache.coverUrl)) {
      if (coverCache.coverUrl.equals(info.mCoverUrl)) {
        intentBitmap = coverCache.bitmap;
      } else {
        loadCover(context, info, isPlaying);
      }
    } else {
      loadCover(context, info, isPlaying);
    }

    final RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
        R.layout.notification_large);
    if (intentBitmap != null) {
      remoteViews.setImageViewBitmap(R.id.media_icon, intentBitmap);
    } else {
      remoteViews.setImageViewResource(R.id.media_icon, R.drawable.icon_share);
    }

    // Colors are read from the default system notification so that the custom text follows the
    // system's title and content styles.
    int primaryTextColor = getTitleTextColor(context);
    remoteViews.setTextViewText(R.id.media_title, title);
    remoteViews.setTextColor(R.id.media_title, primaryTextColor);

    int subtitleTextColor = getContentTextColor(context);
    remoteViews.setTextViewText(R.id.media_sub_title, subtitle);
    remoteViews.setTextColor(R.id.media_sub_title, subtitleTextColor);

    // The theme is judged from the application context, not from the context passed in.
    boolean isLight = isLightTheme(App.getInstance().app);
    // Request codes 0 to 3 keep the broadcasts distinct. PendingIntent equality ignores extras, so
    // with one shared code FLAG_UPDATE_CURRENT would make every button send the last action.
    PendingIntent playPauseIntent = PendingIntent.getBroadcast(
        context, 0, createActionIntent("play_or_pause"),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setImageViewResource(R.id.media_pause_or_play, getPlayPauseIcon(isLight,isPlaying));
    remoteViews.setOnClickPendingIntent(R.id.media_pause_or_play, playPauseIntent);

    PendingIntent nextIntent = PendingIntent.getBroadcast(
        context, 1, createActionIntent("next"),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setImageViewResource(R.id.media_next, getNextIcon(isLight,hasNext));
    remoteViews.setOnClickPendingIntent(R.id.media_next, nextIntent);

    PendingIntent preIntent = PendingIntent.getBroadcast(
        context, 2, createActionIntent("pre"),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setImageViewResource(R.id.media_pre, getPreIcon(isLight,hasPre));
    remoteViews.setOnClickPendingIntent(R.id.media_pre, preIntent);

    PendingIntent closeIntent = PendingIntent.getBroadcast(
            context, 3, createActionIntent("close"),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setImageViewResource(R.id.media_close, getCloseIcon(isLight));
    remoteViews.setOnClickPendingIntent(R.id.media_close, closeIntent);

    return remoteViews;
  }

  /**
   * Builds the collapsed layout with the same cover, text and color logic as buildLargeRemoteViews
   * but no previous button. Its request codes match those of the large view, so both views resolve
   * to the same PendingIntents.
   */
  public static RemoteViews buildCompactRemoteViews(Context context, AudioTile info,boolean isPlaying,
      boolean hasNext, boolean hasPre) {
    String title = info.mTrackName;
    String subtitle = info.mAlbumName != null ? info.mAlbumName : "";

    Bitmap intentBitmap = null;
    if (coverCache != null && coverCache.bitmap != null && !TextUtils.isEmpty(coverCache.coverUrl)) {
      if (coverCache.coverUrl.equals(info.mCoverUrl)) {
        intentBitmap = coverCache.bitmap;
      } else {
        loadCover(context, info, isPlaying);
      }
    } else {
      loadCover(context, info, isPlaying);
    }

    RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
        R.layout.notification);
    if (intentBitmap != null) {
      remoteViews.setImageViewBitmap(R.id.media_icon, intentBitmap);
    } else {
      remoteViews.setImageViewResource(R.id.media_icon, R.drawable.icon_share);
    }

    int titleTextColor = getTitleTextColor(context);
    remoteViews.setTextViewText(R.id.media_title, title);
    remoteViews.setTextColor(R.id.media_title, titleTextColor);

    int contentTextColor = getContentTextColor(context);
    remoteViews.setTextViewText(R.id.media_sub_title, subtitle);
    remoteViews.setTextColor(R.id.media_sub_title, contentTextColor);

    boolean isLight = isLightTheme(App.getInstance().app);
    PendingIntent playPauseIntent = PendingIntent.getBroadcast(
        context, 0, createActionIntent("play_or_pause"),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setImageViewResource(R.id.media_pause_or_play, getPlayPauseIcon(isLight,isPlaying));
    remoteViews.setOnClickPendingIntent(R.id.media_pause_or_play, playPauseIntent);

    PendingIntent nextIntent = PendingIntent.getBroadcast(
        context, 1, createActionIntent("next"),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setImageViewResource(R.id.media_next, getNextIcon(isLight,hasNext));
    remoteViews.setOnClickPendingIntent(R.id.media_next, nextIntent);

    PendingIntent closeIntent = PendingIntent.getBroadcast(
        context, 3, createActionIntent("close"),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setImageViewResource(R.id.media_close, getCloseIcon(isLight));
    remoteViews.setOnClickPendingIntent(R.id.media_close, closeIntent);

    return remoteViews;
  }

  /**
   * isLight selects the *_dark drawables and otherwise the *_light ones. isPlaying true returns
   * the play drawable, and false returns the pause drawable.
   */
  public static int getPlayPauseIcon(boolean isLight, boolean isPlaying) {
    if (isPlaying) {
      return isLight
          ? R.drawable.ic_media_play_dark
          : R.drawable.ic_media_play_light;
    } else {
      return isLight
          ? R.drawable.ic_media_pause_dark
          : R.drawable.ic_media_pause_light;
    }
  }

  /**
   * Returns the grey variant when there is no next track. The button stays clickable, because its
   * PendingIntent is set regardless of hasNext.
   */
  public static int getNextIcon(boolean isLight, boolean hasNext) {
    if (!hasNext) {
      return isLight ? R.drawable.ic_media_next_dark_grey : R.drawable.ic_media_next_light_grey;
    } else {
      return isLight ? R.drawable.ic_media_next_dark : R.drawable.ic_media_next_light;
    }
  }

  public static int getPreIcon(boolean isLight, boolean hasPrevious) {
    if (!hasPrevious) {
      return isLight ? R.drawable.ic_media_pre_dark_grey : R.drawable.ic_media_pre_light_grey;
    } else {
      return isLight ? R.drawable.ic_media_pre_dark : R.drawable.ic_media_pre_light;
    }
  }

  public static int getCloseIcon(boolean isLight) {
    return isLight ? R.drawable.ic_media_close_dark : R.drawable.ic_media_close_light;
  }

  /**
   * Must run before any show or cancel call, because it assigns notificationManager. The channel
   * has low importance, with lights and vibration turned off and private lock-screen visibility.
   */
  public static void createNotificationChannel() {
    notificationManager = (NotificationManager) App.getInstance().app
        .getSystemService(Context.NOTIFICATION_SERVICE);
    NotificationChannel channel = new NotificationChannel("10004",
        "channel_play_new",
        NotificationManager.IMPORTANCE_LOW);

    channel.enableLights(false);
    channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    channel.enableVibration(false);

    notificationManager.createNotificationChannel(channel);
  }

  // The system theme is treated as light when the default title text is close to black.
  public static boolean isLightTheme(Context svc) {
    return isColorSimilar(0xFF000000, getTitleTextColor(svc));
  }

  /**
   * Inflates the default notification's layout directly, instead of applying the RemoteViews, and
   * reads the color of the view with android.R.id.title. Any exception yields black.
   */
  public static int getTitleTextColor(Context context) {
    try {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
      Notification n = builder.build();
      RemoteViews remote = n.contentView;
      if (remote == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        remote = Notification.Builder.recoverBuilder(context, n).createContentView();
      }

      if (remote == null) return Color.BLACK;

      int layoutId = remote.getLayoutId();
      View layout = LayoutInflater.from(context).inflate(layoutId, null);
      ViewGroup group = (ViewGroup) layout;

      TextView textView = group.findViewById(android.R.id.title);
      if (textView != null) {
        return textView.getCurrentTextColor();
      } else {
        return findFallbackTextColor(group); // 递归查找可显示文字的 TextView
      }
    } catch (Exception e) {
      e.printStackTrace();
      return Color.BLACK;
    }
  }
  /**
   * The loop overwrites fallback on each match, so the last qualifying TextView in depth-first
   * order wins. Returns black only when no TextView qualifies.
   */
  public static int findFallbackTextColor(ViewGroup parent) {
    List<TextView> views = new ArrayList<>();
    collectTextViews(parent, views);

    TextView fallback = null;
    for (TextView tv : views) {
      if (tv.getTextSize() > -1) {
        fallback = tv;
      }
    }
    return fallback != null ? fallback.getCurrentTextColor() : Color.BLACK;
  }

  // Colors count as similar when their RGB distance is below 180, ignoring alpha.
  public static boolean isColorSimilar(int baseColor, int color) {
    // ORing with 0xff000000 forces full alpha, so only the RGB channels can differ.
    int simpleBaseColor = baseColor | 0xff000000;
    int simpleColor = color | 0xff000000;
    int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
    int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
    int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
    // For example, black against 0xFF808080 gives sqrt(3 × 128²) ≈ 221.7, which is not similar.
    // Black against 0xFF555555 gives ≈ 147.2, which is similar.
    double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
    return value < 180.0;
  }

  public static void loadCover(final Context context, final AudioTile info,final boolean
      isPlaying) {
    // Glide downsamples the image to fit 100 by 100. The bitmap arrives asynchronously in a new
    // CoverLoadTarget bound to this tile and play state.
    RequestOptions simpleTarget = new RequestOptions().override(100,100);
    Glide.with(context)
        .asBitmap()
        .apply(simpleTarget)
        .load(info.mCoverUrl)
        .into(new CoverLoadTarget(info,isPlaying));
  }

  /**
   * Takes effect only if called before the first buildNotification, because the launch intent is
   * built once.
   */
  public static void setExtras(Bundle extras) {
    MediaNotifier.extras = extras;
  }

  public static Notification showNotification(AudioTile info,boolean isPlaying,boolean hasNext,boolean hasPre) {
    // The flags are stored first, so later showPaused and showPlaying calls keep them.
    MediaNotifier.hasNext = hasNext;
    MediaNotifier.hasPrevious =hasPre;
    notification = buildNotification(App.getInstance().app, info,isPlaying,MediaNotifier.hasNext,
        MediaNotifier.hasPrevious);
    // This assignment replaces any flags the builder set, leaving only FLAG_ONGOING_EVENT.
    notification.flags = Notification.FLAG_ONGOING_EVENT;
    notificationManager.notify(notificationId, notification);
    return notification;
  }

  public static Notification showPaused(AudioTile info) {
    // A null tile returns null and posts nothing.
    if (info != null) {
      notification = buildNotification(App.getInstance().app, info,false,hasNext,hasPrevious);
      notification.flags = Notification.FLAG_ONGOING_EVENT;
      notificationManager.notify(notificationId, notification);
      return notification;
    }
    return null;
  }

  /**
   * Reposts using the stored navigation flags. CoverLoadTarget calls this method, or showPaused,
   * after a cover arrives.
   */
  public static Notification showPlaying(AudioTile info) {
    if (info != null) {
      notification = buildNotification(App.getInstance().app, info,true,hasNext,hasPrevious);
      notification.flags = Notification.FLAG_ONGOING_EVENT;
      notificationManager.notify(notificationId, notification);
      return notification;
    }
    return null;
  }
}
