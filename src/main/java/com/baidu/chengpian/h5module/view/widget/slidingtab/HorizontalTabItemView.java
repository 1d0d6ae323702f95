/*
 * A single tab in a horizontal sliding tab bar: it inflates a layout holding a title, a split line
 * and an icon, and restyles the title whenever its checked state changes. The icon depends on
 * iconType. Type 1 shows a "new" badge whose visibility is stored per channel title in PrefsStore.
 * Checking the tab hides that badge once and records it, and a changed iconTimesTemp can bring it
 * back one more time. Call setChannelTitle, setIconTimesTemp and setIconUrl before setIconDisplay,
 * and set showSplitLine and checkedFontStyle before setChecked, since both of those read these
 * fields.
 */
package com.baidu.chengpian.h5module.view.widget.slidingtab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.util5.PrefsStore;
import stats2.ProtocolManager;

public class HorizontalTabItemView extends LinearLayout implements Checkable {

    public WKTextView titleView;
    public ImageView splitLine;
    public ImageView iconView;  //显示图标 ,may be "new" or "vip"
    public String channelTitle;
    public boolean checked;
    public View itemLayout;
    public boolean showSplitLine;
    public String iconUrl;
    public String iconTimesTemp;
    public int iconType; // 1:new图标，2：vip图标
    /**
     * When false, a checked tab still gets the checked colour and split line but keeps the normal
     * weight and size.
     */
    public boolean checkedFontStyle = true;
    /**
     * Pixel sizes read once in initViews, the normal size from dp_14 and the checked size from
     * dp_18.
     */
    public int normalTextSize;
    public int checkedTextSize;

    public HorizontalTabItemView(Context context) {
        this(context, null);
    }

    public HorizontalTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Does nothing when iconUrl is null or empty, so the icon keeps the drawable from the layout;
     * errorResId serves as both placeholder and error image, and Glide is bound to the application
     * context rather than this view's screen.
     */
    public final void loadIcon(int errorResId) {
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(errorResId)
                .error(errorResId);
        Glide.with(ProtocolManager.getInstance().getHostProvider().getAppContext())
                .load(iconUrl)
                .apply(options)
                .into(iconView);
    }

    /**
     * Runs from the constructor; inflating with this as root attaches the layout's children
     * directly to this LinearLayout, and the title starts in the unchecked style.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.online_search_sliding_tab_item, this);
        itemLayout = findViewById(R.id.sliding_tab_item_layout);
        titleView = (WKTextView) findViewById(R.id.horizontal_bar_channel_title);
        splitLine = (ImageView) findViewById(R.id.horizontal_bar_channel_split);
        iconView = (ImageView) findViewById(R.id.item_icon);
        checkedTextSize = ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getDimensionPixelSize(com.baidu.chengpian.uniformcomponent.R.dimen.dp_18);
        normalTextSize = ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getDimensionPixelSize(com.baidu.chengpian.uniformcomponent.R.dimen.dp_14);
        titleView.setNormalText();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Only stores the flag; the line appears on the next setChecked(true), and an already visible
     * line is not hidden here.
     */
    public void isShowSplitLine(boolean flag) {
        showSplitLine = flag;
    }

    /**
     * The title is also the suffix of both PrefsStore keys used by setIconDisplay and setChecked,
     * so it must be set before either.
     */
    public void setChannelTitle(String channelTitle, int channelId) {
        titleView.setText(channelTitle);
        this.channelTitle = channelTitle;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            // The checked branch shows the split line only when enabled, while the unchecked
            // branch always hides it.
            if (showSplitLine) {
                splitLine.setVisibility(VISIBLE);
            }
            if (checkedFontStyle) {
                titleView.setBoldText();
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedTextSize);
            }
            titleView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
            if (iconType == 1) {  //新图时，点击tab后隐藏新图
                // The stored flag defaults to true when never written. For example, the first time
                // channel "A" is checked with its badge visible, the badge is hidden and false is
                // committed, so later setIconDisplay(1) calls leave it invisible.
                boolean iconVisible = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("online_sliding_icon_is_show" + channelTitle, true);
                if (iconView.getVisibility() == VISIBLE && iconVisible) {
                    iconView.setVisibility(INVISIBLE);
                    PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitBoolean("online_sliding_icon_is_show" + channelTitle, false);
                }
            }
        } else {
            // Unchecking restores the style but leaves the icon untouched, so a badge hidden by
            // checking stays hidden.
            titleView.setNormalText();
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            titleView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
            splitLine.setVisibility(INVISIBLE);
        }
    }

    public void setCheckedFontStyle(boolean checkedFontStyle) {
        this.checkedFontStyle = checkedFontStyle;
    }

    public void setIconDisplay(int type) {
        iconType = type;
        switch (iconType) {
            case 1:
                loadIcon(com.baidu.chengpian.uniformcomponent.R.drawable.sliding_icon_new);
                // Visibility follows the stored flag, which is true until setChecked hides the
                // badge.
                boolean iconVisible = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("online_sliding_icon_is_show" + channelTitle, true);
                if (iconVisible) {
                    iconView.setVisibility(VISIBLE);
                } else {
                    iconView.setVisibility(INVISIBLE);
                }
                //已记录过的栏目再次显示,只需显示一次
                String iconAgainVisible = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString("online_sliding_icon_again_show" + channelTitle, "");
                //显示新图标且不只显示1次(!equals("")&&!equals(iconTimesTemp))的栏目，才会让它再次显示，只需要显示一次。
                if (!iconAgainVisible.equals("") && !iconAgainVisible.equals(iconTimesTemp)) {
                    //本地 ！=online 再次显示
                    PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString("online_sliding_icon_again_show" + channelTitle, iconTimesTemp);
                    // This branch runs when a stored value exists and differs from iconTimesTemp.
                    // For example, with "t1" stored and "t2" given, "t2" is committed, the badge
                    // is shown and the flag is reset to true, so the next call with "t2" takes the
                    // else branch.
                    iconView.setVisibility(VISIBLE);
                    PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitBoolean("online_sliding_icon_is_show" + channelTitle, true);
                } else {
                    // On first sight (nothing stored) or an unchanged value, only iconTimesTemp is
                    // recorded and the visibility chosen above stands.
                    PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString("online_sliding_icon_again_show" + channelTitle, iconTimesTemp);
                }
                break;
            case 2:
                // The VIP badge is always shown and nothing is persisted for it.
                loadIcon(com.baidu.chengpian.uniformcomponent.R.drawable.sliding_icon_vip);
                iconView.setVisibility(VISIBLE);
                break;
            default:
                // Any other type hides the icon without loading an image.
                iconView.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Compared against the stored string in setIconDisplay(1), so set it before that call.
     */
    public void setIconTimesTemp(String iconTimesTemp) {
        this.iconTimesTemp = iconTimesTemp;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setViewPadding() {
        itemLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public void toggle() {
        // Goes through setChecked so that styling and the badge bookkeeping both apply.
        setChecked(!checked);
    }
}
