/*
 * Footer shown below a document while the reader pulls up toward the next one. As the pull grows,
 * onPull fades the footer in and turns its arrow, then switches the prompt past a threshold. On
 * its first call it fills in the next document's title, counts and a similar-document tip from
 * BookManager. Without a next document it shows an end message and hides the details. onRelease
 * arms a one-time vibration, onRefresh shows a loading message, and colors follow a stored
 * night-mode flag.
 */
package com.baidu.bdlayout.ui.widget.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bdlayout.R;
import com.baidu.bdlayout.scroll.entity.DocInfoEntity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import component.toolkit.utils.LogUtils;

import ReaderServices.PreferenceHelper;

import book.BookManager;

public class RefreshFoodView extends RelativeLayout implements IRefreshListener {

    public TextView bottomTipText;
    public ImageView refreshIcon;
    public TextView nextDocTitle;
    public TextView nextDocReadCount;
    public TextView nextDocPageCount;
    public TextView recommendText;
    /**
     * Set by onRelease and cleared on the next pull past the threshold, so the device vibrates at
     * most once per release.
     */
    public boolean readyToJump;
    public View footTopView;
    public View helpView;
    /**
     * Set after the first bindDocInfo call and not cleared anywhere in this class, so
     * next-document details are bound once per view.
     */
    public boolean docLoaded;

    public RefreshFoodView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshFoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshFoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_read_refresh_food_view, this);
        bottomTipText = findViewById(R.id.bot_layer_top_tip_tv);
        refreshIcon = findViewById(R.id.refresh_icon);
        nextDocTitle = findViewById(R.id.refresh_next_doc_title_tv);
        nextDocReadCount = findViewById(R.id.refresh_next_doc_read_count_tv);
        nextDocPageCount = findViewById(R.id.refresh_next_doc_page_count_tv);
        recommendText = findViewById(R.id.refresh_bottom_doc_re_tv);
        helpView = findViewById(R.id.food_help_view);
        footTopView = findViewById(R.id.refresh_foot_top_rel);
        // The boolean preference is read once here; setDayNightMode can be called again later to
        // switch colors.
        setDayNightMode(PreferenceHelper.getInstance(context).getBoolean("night_mod1", false));
    }

    /**
     * Does nothing; the footer takes its data from BookManager in bindDocInfo.
     */
    @Override
    public void setData(DocInfoEntity obj) {

    }

    private void bindDocInfo() {
        DocInfoEntity nextDocInfoObj = BookManager.getInstance().getNextDocInfo();
        if (nextDocInfoObj != null) {
            setTitleWithIcon(nextDocInfoObj.title, nextDocInfoObj.type);
            nextDocReadCount.setText(String.format("%s阅读", formatCount(nextDocInfoObj.viewCount)));
            nextDocPageCount.setText(String.format("共%s页", nextDocInfoObj.page));
            // The similar-document tip needs more than 10 similar documents and is shown once,
            // guarded by a flag on the shared BookManager, so later footers hide it.
            if (BookManager.getInstance().getSimilarDocCount() > 10 && !BookManager.getInstance().similarDocTipShown) {
                recommendText.setVisibility(VISIBLE);
                BookManager.getInstance().similarDocTipShown = true;
                // From 760 upward the text is fixed; a count of 42 gives the count-based text with
                // 42.
                if (BookManager.getInstance().getSimilarDocCount() >= 760) {
                    recommendText.setText("为您精选999+相似文档");
                } else {
                    recommendText.setText(String.format("为您精选%s篇相似文档", BookManager.getInstance().getSimilarDocCount()));
                }
            } else {
                recommendText.setVisibility(GONE);
            }
        }

    }

    private void setTitleWithIcon(String title, String type) {
        // The icon span replaces the first of the two leading spaces; the second separates icon
        // and title.
        SpannableString spannableString = new SpannableString("  " + title);
        Drawable drawable = FileIconUtils.getFileIcon(type, getContext());
        // An ImageSpan needs drawable bounds to draw, here a 15dp square in pixels.
        drawable.setBounds(0, 0, DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(15.0F));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nextDocTitle.setText(spannableString);
    }

    @Override
    public void onPull(float offset) {
        LogUtils.d("----onPull---------onPull---offset:" + offset + "---height:" + ScrollerLayerLayout.sScrollHeight);
        // Without a next document the footer hides the arrow and details and returns before any
        // fading or binding.
        if (!BookManager.getInstance().hasNextDoc()) {
            if (bottomTipText != null) {
                bottomTipText.setText("已经是最后一篇了，换其他关键词搜一下");
            }
            if (refreshIcon != null) {
                refreshIcon.setVisibility(GONE);
            }
            if (nextDocTitle != null) {
                nextDocTitle.setVisibility(GONE);
            }
            if (nextDocReadCount != null) {
                nextDocReadCount.setVisibility(GONE);
            }
            if (nextDocPageCount != null) {
                nextDocPageCount.setVisibility(GONE);
            }
            if (recommendText != null) {
                recommendText.setVisibility(GONE);
            }
            if (null != helpView) {
                helpView.setBackgroundColor(getResources().getColor(R.color.color_f5));
            }
            return;
        }
        if (null == bottomTipText) return;
        bottomTipText.setVisibility(VISIBLE);
        // alpha is the pull distance over a third of the bottom scroll length: offset -100 with a
        // length of 600 gives 100 / 200 = 0.5, so the arrow turns 90 degrees.
        float alpha = Math.abs(offset) / (ScrollerLayerLayout.sScrollBottomLength / 3.0F);
        if (alpha <= 1f) {
            bottomTipText.setText("上拉查看下一篇文档");
            setAlpha(alpha);
            refreshIcon.setRotation(180 * alpha);
        } else {
            // The device vibrates only if a release has armed readyToJump since the last
            // vibration.
            if (readyToJump) {//到了时机
                readyToJump = false;
                // The context must be an Activity or this cast throws.
                ActivityUtil.vibrateDevice((Activity) (getContext()));
            }
            bottomTipText.setText("松手进入下一篇文档");
            setAlpha(1f);
            refreshIcon.setRotation(180);
        }
        if (!docLoaded) {
            bindDocInfo();
            docLoaded = true;
        }
    }


    @Override
    public void onRelease() {
        readyToJump = true;
    }

    @Override
    public void onRefresh() {
        if (bottomTipText != null) {
            bottomTipText.setText("正在加载...");
        }
        if (refreshIcon != null) {
            refreshIcon.setVisibility(GONE);
        }
    }

    @SuppressLint("DefaultLocale")
    private String formatCount(int count) {
        String replyNum = "";
        try {
            // Counts below 10000, negatives included, are shown as plain digits.
            if (count < 10000) {
                replyNum = replyNum + count;
            } else if (count >= 10000 && count < 100000000) {
                // Larger counts get one decimal in the default locale, e.g. 12345 gives "1.2万";
                // from 100000000 up the unit is 100000000.
                replyNum = String.format("%.1f", (float) count / 10000) + "万";
            } else {
                replyNum = String.format("%.1f", (float) count / 100000000) + "亿";
            }
        } catch (Exception e) {
            replyNum = replyNum + count;
        }
        return replyNum;
    }

    public void setDayNightMode(boolean isNightMode) {
        if (isNightMode) {
            helpView.setBackgroundColor(Color.parseColor("#0A1016"));
            nextDocTitle.setTextColor(Color.parseColor("#808688"));
            bottomTipText.setTextColor(Color.parseColor("#66ffffff"));
            footTopView.setBackgroundColor(Color.parseColor("#191c23"));
            refreshIcon.setImageResource(R.drawable.ic_arrow_up_night);
        } else {
            helpView.setBackgroundColor(Color.parseColor("#ffffff"));
            nextDocTitle.setTextColor(Color.parseColor("#000000"));
            bottomTipText.setTextColor(Color.parseColor("#1f1f1f"));
            footTopView.setBackgroundColor(Color.parseColor("#f5f5f5"));
            refreshIcon.setImageResource(R.drawable.ic_arrow_up_day);
        }

    }

}
