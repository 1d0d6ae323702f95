/*
 * Builds a big-image notification as RemoteViews from a JSON style string. createContentView first
 * runs applyExtras, which reads title and description colors, a background color or URL, and a big
 * image URL into fields. buildRemoteViews then fills the layout from those fields plus the
 * inherited title, content, app name and colors. createHeadsUpView reuses buildRemoteViews with a
 * heads-up layout but does not parse the style itself, so it reflects the extras only once
 * createContentView has run.
 */
package com.baidu.android.pushservice.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.baidu.android.pushservice.R;
import com.baidu.android.pushservice.http.HttpDownloader;
import com.baidu.android.pushservice.util.Utility;

import org.json.JSONObject;

public class BigImageNotification extends BaseNotification {

  public static final String TAG = "b";

  /**
   * Raw color strings and URLs read from the style JSON by applyExtras; each stays empty when its
   * key is absent or the style is never parsed.
   */
  public String titleColor = "";

  public String descriptionColor = "";

  public String bigImageUrl = "";

  public String backgroundUrl = "";

  public String backgroundColor = "";

  @Override
  public RemoteViews createContentView() {
    applyExtras();
    return buildRemoteViews(R.layout.bd_push_notification_big_image);
  }

  /**
   * Fills one layout for both the content and heads-up views. App name, icon and background are
   * set only when hasHeader() is true; otherwise the whole header block is hidden.
   */
  private RemoteViews buildRemoteViews(int layoutId) {
    RemoteViews remoteViews = new RemoteViews(layoutContext, layoutId);
    if (!hasHeader()) {
      remoteViews.setViewVisibility(R.id.bd_push_lyt_notification_custom_head, View.GONE);
    } else {
      if (TextUtils.isEmpty(appName)) {
        remoteViews.setTextViewText(R.id.bd_push_txv_app_name, Utility.getAppName(routeTag));
      } else {
        // With a sub-name, the label joins the app's own name and appName with a bullet.
        remoteViews.setTextViewText(R.id.bd_push_txv_app_name, Utility.getAppName(routeTag) + "•" + appName);
      }
      // Integer.MIN_VALUE means no header color was set
      if (headerColor != Integer.MIN_VALUE) {
        remoteViews.setTextColor(R.id.bd_push_txv_app_name, headerColor);
      }
      remoteViews.setImageViewBitmap(R.id.bd_push_img_icon, Utility.getAppIcon(routeTag));

      // A background URL wins over a background color; the color is tried only when no URL is
      // given.
      if (!TextUtils.isEmpty(backgroundUrl)) {
        Bitmap bitmap = HttpDownloader.getInstance().downloadBitmap(backgroundUrl);
        remoteViews.setImageViewBitmap(R.id.bd_push_iv_bg, bitmap);
      } else {
        if (!TextUtils.isEmpty(backgroundColor)) {
          try {
            remoteViews.setInt(R.id.bd_push_iv_bg, "setBackgroundColor", Color.parseColor(backgroundColor));
          } catch (IllegalArgumentException ignore) {
            // An unparseable color leaves the background as the layout defines it.
          }
        }
      }
    }

    if (!hasPadding()) {
      remoteViews.setViewPadding(R.id.bd_push_container, 0, 0, 0, 0);
    }

    if (!TextUtils.isEmpty(title)) {
      remoteViews.setTextViewText(R.id.bd_push_tv_title, title);
      // The title takes headerColor, which applyExtras sets from the style's title color.
      remoteViews.setTextColor(R.id.bd_push_tv_title, headerColor);
    } else {
      remoteViews.setViewVisibility(R.id.bd_push_tv_title, View.GONE);
    }
    if (!TextUtils.isEmpty(content)) {
      remoteViews.setTextViewText(R.id.bd_push_tv_content, content);
      remoteViews.setTextColor(R.id.bd_push_tv_content, contentColor);
    } else {
      remoteViews.setViewVisibility(R.id.bd_push_tv_content, View.GONE);
    }
    if (!TextUtils.isEmpty(bigImageUrl)) {
      Bitmap bitmap = HttpDownloader.getInstance().downloadBitmap(bigImageUrl);
      if (bitmap != null) {
        // Sizes are converted from dp to pixels for the current screen density; at density 2.0 the
        // frame becomes 612 by 288 pixels with 20-pixel corners.
        float imageCorner = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        10, routeTag.getResources().getDisplayMetrics());

        float imageWidth = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        306, routeTag.getResources().getDisplayMetrics());

        float imageHeight = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        144, routeTag.getResources().getDisplayMetrics());

        // Cropping runs before rounding so the rounded corners sit on the cropped frame.
        bitmap = Utility.cropBitmap(bitmap, imageWidth, imageHeight);
        bitmap = Utility.roundCorners(bitmap, (int) imageCorner, 0);
        remoteViews.setImageViewBitmap(R.id.bd_push_iv_big_image, bitmap);
      } else {
        // A failed download hides the image view, while an empty URL leaves it as the layout
        // defines it.
        remoteViews.setViewVisibility(R.id.bd_push_iv_big_image, View.GONE);
      }
    }

    return remoteViews;
  }

  public BigImageNotification(Context routeTag, int notificationId, String chatInputStyle) {
    super(routeTag, notificationId, chatInputStyle);
  }

  @Override
  public RemoteViews createHeadsUpView() {
    return buildRemoteViews(R.layout.bd_push_notification_big_image_heads_up);
  }

  @Override
  public boolean shouldShowHeadsUp() {
    return true;
  }

  @Override
  public void applyExtras() {
    // With no style string, every extra keeps its current value.
    if (TextUtils.isEmpty(chatInputStyle)) return;
    try {
      JSONObject jsonObject = new JSONObject(chatInputStyle);

      // Colors are read only when a header is shown. Color.parseColor throws on a malformed
      // string, and the single catch below then skips every later key, so a bad title color also
      // drops the description, background and big image settings.
      if (jsonObject.has("title") && hasHeader()) {
        JSONObject textObject = jsonObject.getJSONObject("title");
        titleColor = textObject.optString("color");
        headerColor = Color.parseColor(titleColor);
      }

      if (jsonObject.has("description") && hasHeader()) {
        JSONObject textObject = jsonObject.getJSONObject("description");
        descriptionColor = textObject.optString("color");
        contentColor = Color.parseColor(descriptionColor);
      }

      if (jsonObject.has("background")) {
        JSONObject textObject = jsonObject.getJSONObject("background");
        backgroundColor = textObject.optString("color");
        backgroundUrl = textObject.optString("url");
      }

      // optString yields an empty string when "big_img" is missing, which turns the big image off.
      bigImageUrl = jsonObject.optString("big_img");
    } catch (Exception ignore) {
      // ignore
    }
  }
}
