/*
 * Receives the loaded background bitmap for CheckInShareActivity and, only once it arrives, fills
 * the card's title, subtitle, bookmark, verdict, date texts and QR code from the activity's
 * entity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import app.image.ImageLoader2;

import com.baidu.chengpian.h5module.R;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ShareImageTarget extends BitmapImageViewTarget {

    private final CheckInShareActivity activity;

    public ShareImageTarget(CheckInShareActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        // A null bitmap returns before any text is set, leaving the card blank.
        if (bitmap == null) {
            return;
        }
        if (view != null) {
            // Applied as the view's background rather than its image content.
            view.setBackground(new BitmapDrawable(bitmap));
        }
        activity.titleView.setText(activity.entity.title);
        // A null count becomes an empty string, so the subtitle still formats and the span length
        // stays defined.
        String dayStr = activity.entity.num == null ? "" : activity.entity.num;
        String subTitle = activity.getString(R.string.check_in_share_days, dayStr);
        SpannableString spannableString = new SpannableString(subTitle);
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.parseColor("#d56856"));
        if (spannableString.length() > 0) {
            // Colors from index 3 through dayStr.length() + 1 more characters, so "12" colors
            // indices 3 to 5 (end 6 is exclusive).
            spannableString.setSpan(fcsRed, 3, 4 + dayStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        activity.subtitleView.setText(spannableString);
        activity.bookmarkTextView.setText(activity.entity.bookmarkText);
        activity.bookmarkSourceView.setText(activity.entity.bookmarkSource);
        // isSuitable picks which of the two glyphs labels the suitableText line.
        activity.suitableIconView.setText(activity.entity.isSuitable ? "宜" : "忌");
        activity.suitableTextView.setText(activity.entity.suitableText);
        activity.daysView.setText(activity.entity.day);
        activity.yearsView.setText(activity.entity.years);
        activity.weekView.setText(activity.entity.week);
        // The QR code loads last, after every text field has been set.
        ImageLoader2.getInstance().loadWithDefaults(activity, activity.entity.qrcode, activity.qrcodeView);
    }
}
