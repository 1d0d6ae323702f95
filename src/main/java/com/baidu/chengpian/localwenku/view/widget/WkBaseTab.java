/*
 * Base view for one navigation tab. It inflates a layout holding two labels, default and selected
 * images, an alpha-video icon and badge views, then lets subclasses add children and images.
 * configTabItem applies a server tab item (text, colour, images, video path) and decides red-dot
 * visibility from preferences keyed by the tab id. setSelected swaps labels and icons between
 * states. startFontAnimator loads the video off the UI thread, and the runnable and listener
 * classes beside this one play it and tidy up afterwards.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.model.bean.TabsDataBean;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.searchbox.afx.AlphaVideo;

import component.toolkit.utils.App;
import component.toolkit.utils.DateUtils;

import app.account.ServiceRegistry;

import app.actions.TabConfigManager;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public abstract class WkBaseTab extends RelativeLayout {

    /**
     * 标签中心按钮点击
     */
    public static final String TAB_CENTER_CLICK = "center_click";

    /**
     * 标签中心帖子创建按钮
     */
    public static final String TAB_CP_CENTER_CREATION = "creation";

    public static final String TAB_CP_CHAT = "chat";

    public static final String TAB_CP_USER = "user";

    public static final String TAB_CP_FIND = "find";

    public static final String TAB_CP_SQUARE = "square";

    public static final String TAB_CP_INSPIRATION = "inspiration";

    public static final String TAB_VIP_CHANNEL = "vip";

    public static final String TAB_WEB_H5_ONE = "web1";

    public static final String TAB_WEB_H5_TWO = "web2";

    public static final String TAB_WEB_H5_THREE = "web3";

    public static final String TAB_CP_MILLET_CIRCLE = "shop";

    public static final String TAB_CP_MAIN = "mian";

    /**
     * Static fields shared by every tab instance and every caller; each starts at -1 and nothing
     * in this class assigns it.
     */
    public static int chatTabPos = -1;

    public static int galbeRenPos = -1;

    public static int inspirationTabPos = -1;

    public static int mainTabPos = -1;

    public static int userPos = -1;

    public static int squareTabPos = -1;

    public static int shopNewTabPos = -1;

    public static int melviRelTabPos = -1;

    public static int POSITION_WEB_TAB_ONE = -1;

    public static int POSITION_WEB_TAB_TWO = -1;

    public static int POSITION_WEB_TAB_THREE = -1;

    public static int POSITION_VIP_CHANNEL = -1;

    public static int tabCenterClickPosition = -1;


    /**
     * Preference keys built in configTabItem from the tab id; they are null until then, so
     * configDot and hideTabDot must run after it.
     */
    public String dotAgainShowKey;
    public String dotOneShowKey;
    public WKTextView mTabTv;
    public ImageView mDefaultView;
    public ImageView mTipsView;
    public ImageView mScaleView;
    public WKTextView mTabTvTop;
    public AlphaVideo mItemAlphaVideo;
    public String tabText;
    public String showRedTabTimeKey;
    public TabsDataBean.TabItem mItemData;
    public View mDotsView;
    public TextView mDotsWithNumView;
    /**
     * FontAnimatorRunnable prefers this path over mSourceAsetPath.
     */
    public String mSourceFilePath;

    /**
     * A non-empty asset path also stops setSelected from showing mScaleView.
     */
    public String mSourceAsetPath;

    /**
     * 1 shows the dot until clicked, or again after a new config date; 2 shows it again each day
     * after a click; any other value hides it.
     */
    public int mRedDotType;
    public String redDotConfigDate;

    public WkBaseTab(Context context) {
        this(context, null);
    }

    public WkBaseTab(Context context, AttributeSet attrs) {
        // Inflation must come before initView, which looks up child ids; initView then calls the
        // abstract hooks while the subclass's own field initialisers have not yet run.
        super(context, attrs);
        inflate(context, R.layout.tab_search_onlinewenku, this);
        initView();
    }

    public abstract void initChildView();

    public abstract void setTabImageResource();

    /**
     * 表情文件配置
     */
    public void configImg(TabsDataBean.TabItem item) {
        // Without the video view nothing is configured, not even the static images.
        if (mItemAlphaVideo == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.normal_img)) {
            mDefaultView.setImageBitmap(TabConfigManager.getInstance().loadBitmap(item.normal_img, item.tab_id));
        }

        if (!TextUtils.isEmpty(item.select_img)) {
            mScaleView.setImageBitmap(TabConfigManager.getInstance().loadBitmap(item.select_img, item.tab_id));
        }

        try {
            // If the lookup throws, mSourceFilePath keeps its previous value.
            mSourceFilePath = ServiceRegistry.getInstance().getHistoryStore().getLocalPath(App.getInstance().app, item.select_afx_url);
            mItemAlphaVideo.setSourcePath(mSourceFilePath);
        } catch (Exception e) {
        }
    }

    public void configTabItem(TabsDataBean.TabItem item) {
        this.mItemData = item;
        // Keys end with the tab id, so each tab keeps separate dot state; for example, tab_id 3
        // gives "tab_dot_one_show3".
        dotOneShowKey = "tab_dot_one_show" + this.mItemData.tab_id;
        showRedTabTimeKey = "key_show_red_tab_time1" + this.mItemData.tab_id;
        dotAgainShowKey = "tab_dot_aglain_show" + this.mItemData.tab_id;
        mRedDotType = item.red_dot;
        redDotConfigDate = item.red_dot_config_date;
        configImg(item);
        // An empty tab_name re-applies the current text to both labels.
        if (!TextUtils.isEmpty(item.tab_name)) {
            setTabText(item.tab_name);
        } else {
            setTabText(tabText);
        }
        // configDot relies on the keys, mRedDotType and redDotConfigDate set above.
        configDot();

        if (!TextUtils.isEmpty(item.mTabSelectColor)) {
            setSelectedTabTextColor(item.mTabSelectColor);
        }

    }

    public void configDot() {
        // Defaults to true, so a type-1 dot that was never clicked is shown.
        boolean dotShowOne = PrefsStore.getInstance(WKApplication.instance()).getBoolean(dotOneShowKey, true);
        String lastShowRedTabDay = PrefsStore.getInstance(WKApplication.instance()).getString(dotAgainShowKey, "");

        boolean isChangeRedDotConfig = false;
        // A config date that differs from the stored one counts as a change and is saved at once,
        // so it re-shows a clicked type-1 dot only on this call.
        if (!TextUtils.isEmpty(redDotConfigDate) && !redDotConfigDate.equals(lastShowRedTabDay)) {
            isChangeRedDotConfig = true;
            PrefsStore.getInstance(WKApplication.instance()).saveString(dotAgainShowKey, redDotConfigDate);
        }
        // Time of the last type-2 click, 0 when never clicked.
        long recordTime = PrefsStore.getInstance().getLong(showRedTabTimeKey, 0L);
        long nowTime = System.currentTimeMillis();
        boolean isSameDate = DateUtils.isSameDate(recordTime, nowTime);
        LogUtils2.log("-------红点逻辑处理----showTime： " + recordTime + "   是否是同一天:" + isSameDate + "  mRedDotType:" + mRedDotType);
        // Type 2 clicked today returns and leaves visibility unchanged; for example, if it was
        // clicked yesterday, isSameDate is false and the next branch for type 2 shows the dot.
        if (mRedDotType == 2 && isSameDate) {
            return;
        } else if (mRedDotType == 1 && (dotShowOne || isChangeRedDotConfig)) {
            mDotsView.setVisibility(View.VISIBLE);
        } else if (mRedDotType == 2) {
            mDotsView.setVisibility(View.VISIBLE);
        } else {
            // Reached by a clicked type-1 dot with no new config date, or by any other type.
            mDotsView.setVisibility(View.GONE);
        }
    }

    public void refreshTabImage() {
    }

    /**
     * 点击 tab 标签 执行缩放动画
     */
    public void onScaleAnimationBySpringWayOne() {
        startFontAnimator();
    }

    public void initView() {
        mDefaultView = (ImageView) findViewById(R.id.tab_indicator_image);
        mScaleView = (ImageView) findViewById(R.id.tab_indicator_image2);
        mTabTv = (WKTextView) findViewById(R.id.tab_text_tv);
        mTabTvTop = (WKTextView) findViewById(R.id.tab_text_tv2);

        mItemAlphaVideo = (AlphaVideo) findViewById(R.id.tab_indicator_afx_av);
        // The video plays once and holds its last frame; the listeners restore the static images
        // when it ends.
        mItemAlphaVideo.setKeepLastFrame(true);
        mItemAlphaVideo.setLooping(false);
        mItemAlphaVideo.setOnVideoEndedListener(new VideoEndedListener(this));
        mItemAlphaVideo.setOnVideoStartedListener(new VideoStartedListener(this));

        mTipsView = (ImageView) findViewById(R.id.tab_indicator_image_tips);
        mDotsView = findViewById(R.id.tab_indicator_image_dot);
        mDotsWithNumView = (TextView) findViewById(R.id.tab_indicator_dot_with_num);
        initChildView();
        setTabImageResource();
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
        mTabTv.setText(tabText);
        mTabTvTop.setText(tabText);
    }

    public void setTabTextRes(int resourceId) {
        // The resolved string is kept so that configTabItem can reuse it when tab_name is empty.
        this.tabText = getResources().getString(resourceId);
        mTabTv.setText(resourceId);
        mTabTvTop.setText(resourceId);
    }

    public void setSelectedTabTextColor(int color) {
        mTabTv.setTextColor(color);
    }

    public void setSelectedTabTextColor(String color) {
        // An unparseable colour string leaves the current colour unchanged.
        try {
            mTabTv.setTextColor(Color.parseColor(color));
        } catch (Exception ex) {
        }
    }

    public void setTabNum(int num) {
        // Zero or negative hides the number badge; in every case the tips and the plain dot are
        // hidden.
        if (num <= 0) {
            mDotsWithNumView.setVisibility(View.GONE);
        } else {
            mDotsWithNumView.setVisibility(View.VISIBLE);
        }
        mTipsView.setVisibility(View.GONE);
        mDotsView.setVisibility(View.GONE);
        // Counts above 99 are capped, so 150 shows as "99+".
        mDotsWithNumView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /**
     * 点击消除红点
     */
    public void hideTabDot() {
        // Type 1 is cleared only while visible, and saving false keeps it hidden until the config
        // date changes; type 2 saves the click time, so configDot keeps it hidden for the rest of
        // that day.
        if (mRedDotType == 1 && mDotsView.getVisibility() == View.VISIBLE) {
            mDotsView.setVisibility(View.GONE);
            PrefsStore.getInstance(WKApplication.instance()).saveBoolean(dotOneShowKey, false);
        } else if (mRedDotType == 2) {
            mDotsView.setVisibility(View.GONE);
            PrefsStore.getInstance(WKApplication.instance()).saveLong(showRedTabTimeKey, System.currentTimeMillis());
        }
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Deselect: hide the main label, reset the top label to full size and opacity, show the
        // default image and hide the video.
        if (!selected) {
            mTabTv.clearAnimation();
            mTabTvTop.clearAnimation();
            mTabTv.setVisibility(View.INVISIBLE);
            mTabTvTop.setAlpha(1.0f);
            mTabTvTop.setScaleX(1.0f);
            mTabTvTop.setScaleY(1.0f);
            mScaleView.setVisibility(View.INVISIBLE);
            mDefaultView.setVisibility(View.VISIBLE);

            mItemAlphaVideo.setVisibility(View.INVISIBLE);
        } else {
            // Select: the selected image is skipped when an asset source is set; the top label is
            // shrunk to zero and transparent, the main label is shown, and selecting counts as a
            // click for the dot.
            if (TextUtils.isEmpty(mSourceAsetPath)) {
                mScaleView.setVisibility(View.VISIBLE);
            }
            mTabTv.setVisibility(View.VISIBLE);
            mTabTvTop.setAlpha(0.0f);
            mTabTvTop.setScaleX(0.0f);
            mTabTvTop.setScaleY(0.0f);
            hideTabDot();
        }
    }

    public void showShopNewAward(boolean dot) {
        TaskExecutor2.runDelayed(new ShopNewAwardRunnable(this, dot), 300L);
    }

    //开始缩放
    public void startZoomToAlpha() {
    }

    public void startFontAnimator() {
        try {
            // Resets the top label's scale, then loads the video off the UI thread; playback is
            // posted back to the UI thread by FontAnimatorRunnable, and any throwable is ignored.
            mTabTvTop.setScaleX(1);
            mTabTvTop.setScaleY(1);
            mTabTv.setVisibility(View.VISIBLE);
            TaskExecutor2.runInBackground(new FontAnimatorRunnable(this));
        } catch (Throwable throwable) {
        }
    }

}
