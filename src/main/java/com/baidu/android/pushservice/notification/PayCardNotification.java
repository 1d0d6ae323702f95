/*
 * Builds a payment-card notification whose content is parsed from the JSON style string on every
 * createContentView call. The transaction's title and desc fill the headline, and up to two
 * detail_list entries fill key/value rows. Up to two button_list entries label the start and end
 * buttons. The background section is applied only when a header is shown. applyExtras does
 * nothing, because all parsing happens inside createContentView.
 */
package com.baidu.android.pushservice.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.baidu.android.pushservice.R;
import com.baidu.android.pushservice.http.HttpDownloader;
import com.baidu.android.pushservice.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayCardNotification extends BaseNotification {
  public PayCardNotification(Context routeTag, int notificationId, String chatInputStyle) {

    super(routeTag, notificationId, chatInputStyle);
  }

  @Override
  public RemoteViews createContentView() {
    // Parsed values live in locals, so nothing is kept on the object between builds.
    JSONArray buttonList = null;
    String bgColor = "", bgUrl = "", infoTitle = "", infoValue = "";
    JSONArray detailList = null;
    try {
      JSONObject jsonObject = new JSONObject(chatInputStyle);
      buttonList = jsonObject.optJSONArray("button_list");
      JSONObject transObject = jsonObject.optJSONObject("transaction");

      if (transObject != null) {
        infoTitle = transObject.optString("title");
        infoValue = transObject.optString("desc");

        // A transaction must carry both a title and a desc and come with at least one button, or
        // no view is built and null is returned. Without a transaction object the card is still
        // built, with empty headline text and no detail rows.
        if (!TextUtils.isEmpty(infoTitle) && !TextUtils.isEmpty(infoValue)
                && buttonList != null && buttonList.length() != 0) {
          detailList = transObject.optJSONArray("detail_list");
        } else {
          return null;
        }
      }

      JSONObject bgObject = jsonObject.optJSONObject("background");
      if (bgObject != null) {
        bgColor = bgObject.optString("color");
        bgUrl = bgObject.optString("url");
      }
    } catch (JSONException ignore) {
      // Malformed style JSON also yields null instead of a partial view.
      return null;
    }

    int layoutId = R.layout.bd_push_layout_customs_notification_pay_card;
    RemoteViews remoteViews = new RemoteViews(routeTag.getPackageName(), layoutId);

    if (hasHeader()) {
      remoteViews.setViewVisibility(R.id.bd_push_lyt_head, View.VISIBLE);
      if (TextUtils.isEmpty(appName)) {
        remoteViews.setTextViewText(R.id.bd_push_txv_app_name, Utility.getAppName(routeTag));
      } else {
        remoteViews.setTextViewText(R.id.bd_push_txv_app_name, Utility.getAppName(routeTag) + "•" + appName);
      }

      remoteViews.setImageViewBitmap(R.id.bd_push_img_icon, Utility.getAppIcon(routeTag));
      // Integer.MIN_VALUE means no header color was set
      if (headerColor != Integer.MIN_VALUE) {
        remoteViews.setTextColor(R.id.bd_push_txv_app_name, headerColor);
      }

      Bitmap bgBmp = null;
      // The downloaded image is used only when it is non-null. An empty URL or a failed download
      // falls back to the color, and an unparseable color leaves the container unchanged.
      if (!TextUtils.isEmpty(bgUrl) && null != (bgBmp = HttpDownloader.getInstance().downloadBitmap(bgUrl))) {
        remoteViews.setViewVisibility(R.id.bd_push_img_bg, View.VISIBLE);
        remoteViews.setImageViewBitmap(R.id.bd_push_img_bg, bgBmp);
      } else if (!TextUtils.isEmpty(bgColor)) {
        try {
          remoteViews.setInt(R.id.bd_push_container, "setBackgroundColor", Color.parseColor(bgColor));
        } catch (IllegalArgumentException ignore) {
        }
      }
    }

    if (!hasPadding()) {
      remoteViews.setViewPadding(R.id.bd_push_container_shape, 0, 0, 0, 0);
    }

    remoteViews.setTextViewText(R.id.bd_push_txt_title_name, infoTitle);
    remoteViews.setTextViewText(R.id.bd_push_txv_title_value, infoValue);
    try {
      // Only the first two detail entries are shown and later ones are ignored. A non-object entry
      // throws into the catch below, which skips the buttons.
      if (detailList != null && detailList.length() > 0) {
        remoteViews.setViewVisibility(R.id.bd_push_lyt_detail1, View.VISIBLE);
        JSONObject detailObj = detailList.getJSONObject(0);
        remoteViews.setTextViewText(R.id.bd_push_txv_detail1_name, detailObj.optString("key"));
        remoteViews.setTextViewText(R.id.bd_push_txv_detail1_value, detailObj.optString("value"));

        if (detailList.length() >= 2) {
          remoteViews.setViewVisibility(R.id.bd_push_lyt_detail2, View.VISIBLE);
          detailObj = detailList.getJSONObject(1);
          remoteViews.setTextViewText(R.id.bd_push_txv_detail2_name, detailObj.optString("key"));
          remoteViews.setTextViewText(R.id.bd_push_txv_detail2_value, detailObj.optString("value"));
        }
      }

      if (buttonList == null) {
        return remoteViews;
      }

      // getJSONObject throws on an empty list or a non-object item, and the catch then returns the
      // view with only the text and detail rows set. An empty list can reach this point only when
      // no transaction object was given.
      JSONObject buttonObject = buttonList.getJSONObject(0);
      if (buttonObject != null) {
        JSONObject buttonTitle = buttonObject.optJSONObject("title");
        if (buttonTitle != null) {
          String buttonTxt = buttonTitle.optString("txt");
          if (!TextUtils.isEmpty(buttonTxt)) {
            remoteViews.setViewVisibility(R.id.bd_push_lyt_button, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.bd_push_btn_start, View.VISIBLE);
            remoteViews.setTextViewText(R.id.bd_push_btn_start, buttonTxt);
          }
        }
      }

      // A second entry labels the end button; entries past the second are ignored.
      if (buttonList.length() >= 2) {
        buttonObject = buttonList.getJSONObject(1);
        if (buttonObject != null) {
          JSONObject buttonTitle = buttonObject.optJSONObject("title");
          if (buttonTitle != null) {
            String buttonTxt = buttonTitle.optString("txt");

            if (!TextUtils.isEmpty(buttonTxt)) {
              remoteViews.setViewVisibility(R.id.bd_push_btn_end, View.VISIBLE);
              remoteViews.setTextViewText(R.id.bd_push_btn_end, buttonTxt);
            }
          }
        }
      }
    } catch (JSONException ignore) {
    }

    return remoteViews;
  }

  @Override
  public boolean shouldShowHeadsUp() {
    return true;
  }

  @Override
  public void applyExtras() {

  }
}
