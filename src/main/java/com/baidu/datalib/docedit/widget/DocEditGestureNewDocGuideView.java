/*
 * Guide overlay that plays a looping alpha-channel video once it has been fetched, and slides
 * sideways in or out. Construction inflates the layout, looks up the video and placeholder image,
 * and starts the download at once; VideoDownloadCallback later swaps the image for the video.
 * show() picks the direction: one branch makes the view visible and slides it off to the left, the
 * other slides it in from the left and then hands hiding to HideOnAnimationEndListener.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.datalib.R;
import com.baidu.searchbox.afx.AlphaVideo;

import app.account.ServiceRegistry;


public class DocEditGestureNewDocGuideView extends FrameLayout {

    public Context context;

    public AlphaVideo video;
    public ImageView imageView;

    public DocEditGestureNewDocGuideView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DocEditGestureNewDocGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DocEditGestureNewDocGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public DocEditGestureNewDocGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Every constructor runs this. The inflated children are attached to this view, and both
     * lookups must come after inflation or they return null.
     */
    public final void initViews(Context context) {
        this.context = context;

        inflate(getContext(),R.layout.layout_doc_edit_gesture_new_doc_guide,this);

        video = findViewById(R.id.guide_video);
        imageView = findViewById(R.id.guide_img);

        loadGuideVideo();
    }

    public final void slideOutLeft() {
        // Moves from the laid-out position to one full width to the left. For example, a width of
        // 1080 ends at an x offset of -1080, fully off-screen. Fill-after keeps it drawn there,
        // though its real bounds and touch area stay where they were.
        TranslateAnimation my = new TranslateAnimation(0,-getWidth(),0,0);
        my.setFillAfter(true);
        my.setDuration(300);
        my.setInterpolator(new DecelerateInterpolator());
        startAnimation(my);
    }

    public final void loadGuideVideo(){
        String url = "https://media.example/v1/na/app/doc_edit_new_doc_guide-1690705628730.mp4";
        // The callback gets the same URL so it can find the local copy once the download succeeds.
        ServiceRegistry.getInstance().getHistoryStore().download(getContext(), url, new VideoDownloadCallback(this, url));
    }

    public void show(boolean writtenOut) {
        if (writtenOut){
            setVisibility(View.VISIBLE);
            // Posted so the slide runs on a later message and reads getWidth() then, not during
            // this call.
            post(this::slideOutLeft);
        }else{
            // Starts one width to the left and ends at the normal place; the listener then sets
            // GONE when the animation finishes.
            TranslateAnimation my = new TranslateAnimation(-getWidth(),0,0,0);
            my.setFillAfter(true);
            my.setDuration(300);
            my.setInterpolator(new DecelerateInterpolator());
            startAnimation(my);
            my.setAnimationListener(new HideOnAnimationEndListener(this));
        }
    }
}
