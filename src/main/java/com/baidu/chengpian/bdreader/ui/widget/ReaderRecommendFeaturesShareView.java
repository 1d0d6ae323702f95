/*
 * Shows four share targets inflated from a layout and routes taps on them. Every constructor runs
 * init, which binds the four item views and makes this view their click listener. onClick either
 * builds a mini-program share through ShareManager (WeChat, when the current book has a
 * mini-program id) or dispatches event 199 with a channel label. It then notifies the optional
 * item listener and records a statistics act whose type encodes the tapped channel. A slide-in
 * animation runs each time the view is attached.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.share5.ShareManager;
import app.share5.ShareContent;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import book.BookManager;

import account.AccountManager;

import state.ReaderState;

/**
 * 分享内容页
 */
public class ReaderRecommendFeaturesShareView extends FrameLayout implements View.OnClickListener {
    /**
     * These item roots are set in init, which calls setOnClickListener on each without a check, so
     * the layout must contain all four ids.
     */
    public View shareWeixinView;
    public View shareQqView;
    public View shareEmailView;
    public View shareMoreView;

    /**
     * Optional; when it is null, taps are still shared and counted but no one else is told.
     */
    public ReaderRecommendFeaturesShareViewClickListener itemClickListener;

    public ReaderRecommendFeaturesShareView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReaderRecommendFeaturesShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReaderRecommendFeaturesShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with this view as root, so findViewById looks up the four ids among this view's own
     * children.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_recommend_features_send_view, this);
        shareWeixinView = findViewById(R.id.share_item_root_weixin);
        shareQqView = findViewById(R.id.share_item_root_qq);
        shareEmailView = findViewById(R.id.share_item_root_email);
        shareMoreView = findViewById(R.id.share_item_root_more);
        shareWeixinView.setOnClickListener(this);
        shareQqView.setOnClickListener(this);
        shareEmailView.setOnClickListener(this);
        shareMoreView.setOnClickListener(this);
    }

    /**
     * Reads the book from BookManager at click time with no null check, so a current book must be
     * set before the WeChat item is tapped.
     */
    private void shareToWx() {
        WenkuBook detail = BookManager.getInstance().getCurrentBook();
        ShareContent params = new ShareContent();

        // Without a non-empty mini-program id, this falls back to the same event path as the other
        // channels, labelled 微信.
        if(detail.mShareMiniProgramInfo!=null && !TextUtils.isEmpty(detail.mShareMiniProgramInfo.mShareMiniProgramId)) {
            //小程序分享
            params.shareType = 4;
            params.title = detail.mTitle;
            params.extraKey = detail.mShareMiniProgramInfo.mShareMiniProgramId;
            // extraValue is set only when a path exists; e.g. path pages/a?x=1 in xreader mode
            // becomes pages/a?x=1&isXreader=1.
            if (!TextUtils.isEmpty(detail.mShareMiniProgramInfo.mShareMiniProgramPath)) {
                params.extraValue =  detail.mShareMiniProgramInfo.mShareMiniProgramPath + "&isXreader=" + (ReaderState.xreaderMode ? "1" : "0");
            }
            params.thumbnail = detail.mShareMiniProgramCoverBitmap;
            params.linkUrl = NumberFormatUtils.addUrlParam("http://docs.example/view/" + detail.mWkId, "from_appshare", "readpage");
            params.shareScene = 0;
            // The cast needs an Activity context; a view inflated with any other context throws
            // ClassCastException here.
            ShareManager.getInstance().share(1, params, (Activity) getContext());
        } else {
            EventDispatcher.getInstance().sendEvent(new Event(199, "微信"));
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation is loaded again on every attach, so reattaching replays the slide-in.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_delay);
        startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Stays 0 when the id matches none of the four items; e.g. tapping QQ sets type 2 and More
        // sets 4.
        int act_type=0;
        if (id == R.id.share_item_root_weixin) {
            shareToWx();
            act_type=1;

        } else if (id == R.id.share_item_root_qq) {
            EventDispatcher.getInstance().sendEvent(new Event(199, "QQ"));
            act_type=2;

        } else if (id == R.id.share_item_root_email) {
            EventDispatcher.getInstance().sendEvent(new Event(199, "邮箱"));
            act_type=3;

        } else if (id == R.id.share_item_root_more) {
            EventDispatcher.getInstance().sendEvent(new Event(199, "更多"));
            act_type=4;

        }
        // Runs after the share or event dispatch for every click, including clicks on ids that
        // match no item.
        if (itemClickListener != null) {
            itemClickListener.onItemClick();
        }
        // Logged on every click, even when act_type is 0.
        AccountManager.getInstance().getStatistics().addAct("7570", "act_id", "7570", "type", act_type);


    }

    public void setItemClickListener(ReaderRecommendFeaturesShareViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ReaderRecommendFeaturesShareViewClickListener {
        void onItemClick();
    }
}
