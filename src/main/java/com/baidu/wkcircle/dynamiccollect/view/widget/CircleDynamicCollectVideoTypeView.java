/*
 * Shows a collected video or collection as a card: the constructor inflates the layout and caches
 * its views, and bindData loads the cover and title and chooses what the corner text shows. For
 * content type 60 a tag view is shown and the text holds the child count; for every other type the
 * tag is hidden and the text holds the video length from formatDuration.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import imageloader.ImageLoader;

public class CircleDynamicCollectVideoTypeView extends FrameLayout {

    public ImageView coverImage;
    public WKTextView titleText;

    public View collectionTagView;

    public TextView durationText;

    public CircleDynamicCollectVideoTypeView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDynamicCollectVideoTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.circle_dynamic_collect_video_type_view, this);
        coverImage = (ImageView) findViewById(R.id.video_cover_iv);
        collectionTagView = findViewById(R.id.collction_tag_tv);
        titleText = (WKTextView) findViewById(R.id.video_title_tv);
        durationText = (TextView) findViewById(R.id.video_duration_tv);
        titleText.setBoldText();
    }

    public void bindData(CircleDynamicCollectResponse.CircleDynamicCollect item) {
        Drawable drawable = this.getResources().getDrawable(R.drawable.default_bg);
        ImageLoader.getInstance().loadRoundedImage(this.getContext(), item.mContentCover, drawable, coverImage, 6);
        //60合辑
        if (item.mContentType == 60){
            // Visibility is set in both branches so a reused view never keeps the tag from an
            // earlier item.
            collectionTagView.setVisibility(VISIBLE);
            String pageCountStr = String.format(getResources().getString(R.string.collect_circle_dynamic_content_count), item.mChildCount);
            durationText.setText(pageCountStr);
        }else {
            collectionTagView.setVisibility(GONE);
            durationText.setText(formatDuration(item.mVideoDuration));
        }

        titleText.setText(item.mContentTitle);
    }

    /**
     * Splits seconds into zero-padded hour, minute and second parts: 3725 gives 1, 62-60=2 and
     * 3725-3600-120=5, so 01:02:05; hours of 100 or more print in full.
     */
    public String formatDuration(int timeSecond) {
        int hour = timeSecond / 3600;
        int minute = timeSecond / 60 - hour * 60;
        int second = timeSecond - hour * 3600 - minute * 60;
        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String secondStr = second < 10 ? "0" + second : second + "";
        return hourStr + ":" + minuteStr + ":" + secondStr;
    }
}
