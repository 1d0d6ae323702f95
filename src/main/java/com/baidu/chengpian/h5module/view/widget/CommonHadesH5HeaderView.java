/*
 * Builds a header bar for an H5 page from an inflated layout that holds two overlapping sets of
 * controls: a regular back button and title over headerRoot, and a white back button, white title
 * and white right button. naviType picks the behavior: for 1, onScrollChanged cross-fades the two
 * sets as the page scrolls up to scrollThreshold; for 2 only headerRoot fades; 3 and 4 are
 * transparent presets applied by setNaviType, which setTitleBarModel leaves alone. currentAlpha
 * keeps the last applied header opacity so setHeaderTempWhiteBgShow can return to it. Every click
 * goes through one HeaderClickListener to the HeaderBtnListener given to setBtnListener. The title
 * setters copy text to the white title only if naviType is already 1 and showWhiteTitle is true,
 * so call setNaviType and setIsShowWhiteTitle first.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.WKTopBarCounterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.base.ScrollListener;
import app.image.ImageLoader2;
import app.statusbar.StatusBarHelper;
import stats2.ProtocolManager;

public class CommonHadesH5HeaderView extends RelativeLayout implements ScrollListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public HeaderBtnListener btnListener;
    public View.OnClickListener clickListener;
    /**
     * Opacity last applied to headerRoot by scrolling or by a preset, from 0 (transparent) to 1.
     * The constructors start it at 1.
     */
    public float currentAlpha;
    public View headerLine;
    public View headerRoot;
    /**
     * Set in initView to 21dp in pixels and, for verticalPadding, 15dp; only setReadMode uses
     * these.
     */
    public int horizontalPadding;
    public WKTopBarCounterView mTopBarCounterView;
    public ImageFilterView titleLeftImage;
    public WKImageView backButton;
    public WKTextView titleText;
    public LinearLayout rightBtnLayout;
    public WKImageView rightBtn;
    public WKTextView rightTitle;
    public ImageView whiteBackButton;
    public WKTextView whiteTitleText;
    public WKImageView rightBtnWhite;
    public ConstraintLayout titleLayout;
    /**
     * The field default 0 matches none of the branches, so scrolling changes nothing until
     * setNaviType stores 1 or 2.
     */
    public int naviType;
    /**
     * 40dp in pixels, computed in initView; the scroll distance over which the fade in
     * onScrollChanged goes from 0 to full.
     */
    public int scrollThreshold;
    /**
     * Read at call time by the title setters and getTitleTextView; changing it does not clear text
     * already copied to the white title.
     */
    public boolean showWhiteTitle;
    public int verticalPadding;

    /**
     * One callback per clickable control; HeaderClickListener picks which one to call by the
     * clicked view's id.
     */
    public interface HeaderBtnListener {
        void onBackClick();

        void onImageTextClick();

        void onRightBtnClick();

        void onRightTextClick();

        void onTitleClick();
    }

    /**
     * An empty or null text hides the right title (GONE); otherwise it is set and shown.
     */
    public void setRightTitleText(String text) {
        Interceptable interceptable = $ic;
        // As in every method here, the body runs only when $ic is null or its invoke call returns
        // null.
        if (interceptable == null || interceptable.invokeL(1048601, this, text) == null) {
            if (!TextUtils.isEmpty(text)) {
                this.rightTitle.setText(text);
                this.rightTitle.setVisibility(View.VISIBLE);
                return;
            }
            this.rightTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The white title copy happens only for naviType 1 with showWhiteTitle; otherwise the white
     * title keeps whatever text it had.
     */
    public void setTitleText(String title) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048606, this, title) == null) {
            this.titleText.setText(title);
            if (this.naviType == 1 && this.showWhiteTitle) {
                this.whiteTitleText.setText(title);
            }
        }
    }

    /**
     * Goes through setTitlePicture, which also resets the back button. For naviType 1 with
     * showWhiteTitle it runs twice, so the back button setup and the avatar load into
     * titleLeftImage are repeated.
     */
    public void setTitleText(String title, String avatarUrl) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048607, this, title, avatarUrl) == null) {
            setTitlePicture(this.titleText, title, avatarUrl);
            if (this.naviType == 1 && this.showWhiteTitle) {
                setTitlePicture(this.whiteTitleText, title, avatarUrl);
            }
        }
    }

    /**
     * textColor is a color resource id resolved through getResources().getColor, not a packed ARGB
     * value.
     */
    public void setRightTitleText(String text, int textColor) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048602, this, text, textColor) == null) {
            if (!TextUtils.isEmpty(text)) {
                this.rightTitle.setText(text);
                this.rightTitle.setTextColor(getResources().getColor(textColor));
                this.rightTitle.setVisibility(View.VISIBLE);
                return;
            }
            this.rightTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Each constructor sets the same defaults before initView; clickListener must exist first
     * because initView attaches it to the buttons, and a null listener there would leave them
     * inert.
     */
    public CommonHadesH5HeaderView(@NonNull Context context) {
        super(context);
        this.showWhiteTitle = true;
        this.currentAlpha = 1.0f;
        this.clickListener = new HeaderClickListener(this);
        initView();
    }

    public CommonHadesH5HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.showWhiteTitle = true;
        this.currentAlpha = 1.0f;
        this.clickListener = new HeaderClickListener(this);
        initView();
    }

    public CommonHadesH5HeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.showWhiteTitle = true;
        this.currentAlpha = 1.0f;
        this.clickListener = new HeaderClickListener(this);
        initView();
    }

    /**
     * Inflates the layout into this view and looks up the children by id; each cast needs the
     * layout's view to be of that type, or a ClassCastException is thrown. The header background
     * starts white, matching the day branch of setTitleBarModel.
     */
    private void initView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_common_hades_h5_header, this);
            this.titleText = (WKTextView) findViewById(R.id.online_h5_title_text);
            this.whiteTitleText = (WKTextView) findViewById(R.id.online_h5_title_text_white);
            this.titleLeftImage = (ImageFilterView) findViewById(R.id.title_left_imageview);
            this.headerLine = findViewById(R.id.online_h5_header_line);
            this.backButton = (WKImageView) findViewById(R.id.online_h5_title_back_button);
            this.whiteBackButton = (ImageView) findViewById(R.id.online_h5_title_white_button);
            this.rightBtn = (WKImageView) findViewById(R.id.online_h5_right_btn);
            this.rightBtnWhite = (WKImageView) findViewById(R.id.online_h5_right_btn_white);
            this.rightTitle = (WKTextView) findViewById(R.id.online_h5_right_title);
            this.headerRoot = findViewById(R.id.common_h5_right_root);
            this.rightBtnLayout = (LinearLayout) findViewById(R.id.online_h5_right_btn_layout);
            this.mTopBarCounterView = (WKTopBarCounterView) findViewById(R.id.v_counter_view);
            this.titleLayout = (ConstraintLayout) findViewById(R.id.common_h5_header_title_layout);
            // Status bar padding goes on headerRoot and on the two views that are not inside it,
            // the white right button and the counter view.
            StatusBarHelper.applyStatusBarPadding(getContext(), this.headerRoot);
            StatusBarHelper.applyStatusBarPadding(getContext(), this.rightBtnWhite);
            StatusBarHelper.applyStatusBarPadding(getContext(), this.mTopBarCounterView);
            this.backButton.setOnClickListener(this.clickListener);
            this.whiteBackButton.setOnClickListener(this.clickListener);
            this.rightBtn.setOnClickListener(this.clickListener);
            this.rightBtnWhite.setOnClickListener(this.clickListener);
            this.rightTitle.setOnClickListener(this.clickListener);
            this.titleText.setOnClickListener(this.clickListener);
            this.headerRoot.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
            // Each dp value is converted with the host app context from ProtocolManager; at a
            // density of 3, for example, this gives 63 px, 45 px and 120 px.
            this.horizontalPadding = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 21.0f);
            this.verticalPadding = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 15.0f);
            this.scrollThreshold = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 40.0f);
        }
    }

    /**
     * Makes the header background transparent while leaving the regular back button and title
     * fully opaque and the white ones invisible. For naviType 2 onScrollChanged fades only
     * headerRoot, so these controls stay visible over a background that fades in.
     */
    public final void setTitleAlphaForNavi2() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.headerRoot.setAlpha(0.0f);
            this.currentAlpha = 0.0f;
            this.backButton.setVisibility(View.VISIBLE);
            this.titleText.setVisibility(View.VISIBLE);
            this.whiteBackButton.setAlpha(0.0f);
            this.whiteTitleText.setAlpha(0.0f);
            this.backButton.setAlpha(1.0f);
            this.titleText.setAlpha(1.0f);
        }
    }

    public TextView getCenterText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.titleText : (TextView) invokeV.objValue;
    }

    /**
     * Returns null unless the hook supplies a view.
     */
    public WKTextView getFortuneTextView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? null : (WKTextView) invokeV.objValue;
    }

    public ImageView getLeftBtn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.backButton : (ImageView) invokeV.objValue;
    }

    public ImageView getRightBtn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.rightBtn : (ImageView) invokeV.objValue;
    }

    public TextView getRightTextView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.rightTitle : (TextView) invokeV.objValue;
    }

    /**
     * The text is trimmed of leading and trailing whitespace.
     */
    public String getRightTitleText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? this.rightTitle.getText().toString().trim() : (String) invokeV.objValue;
    }

    /**
     * The array always has length 2; index 1 is null unless naviType is 1 and showWhiteTitle is
     * true, so callers must check it. Its runtime type is WKTextView[], so storing a plain
     * TextView into it throws ArrayStoreException.
     */
    public TextView[] getTitleTextView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return (TextView[]) invokeV.objValue;
        }
        WKTextView[] wKTextViewArr = new WKTextView[2];
        wKTextViewArr[0] = this.titleText;
        if (this.naviType == 1 && this.showWhiteTitle) {
            wKTextViewArr[1] = this.whiteTitleText;
        }
        return wKTextViewArr;
    }

    public void hideBackBtn() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            this.backButton.setVisibility(View.GONE);
        }
    }

    /**
     * Guarded for a missing line view, unlike the other methods that touch headerLine.
     */
    public void hideLine() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            View line = this.headerLine;
            if (line != null) {
                line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * l is not used. Only naviType 1 and 2 react; other types ignore scrolling.
     */
    @Override
    public void onScrollChanged(int l, int scrollY) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048586, this, l, scrollY) == null) {
            int positionY = this.naviType;
            if (positionY == 1) {
                int positionY2 = this.scrollThreshold;
                if (scrollY > positionY2) {
                    scrollY = positionY2;
                }
                // Equals scrollY / threshold after clamping. With a 120 px threshold, scrollY 30
                // gives 1 - 90/120 = 0.25, so the regular set is at 0.25 and the white set at
                // 0.75; any scrollY of 120 or more gives 1 and hides the white set.
                float alpha = 1.0f - (((positionY2 - scrollY) * 1.0f) / positionY2);
                this.currentAlpha = alpha;
                this.headerRoot.setAlpha(alpha);
                this.backButton.setAlpha(alpha);
                this.titleText.setAlpha(alpha);
                this.whiteBackButton.setAlpha(1.0f - alpha);
                this.whiteTitleText.setAlpha(1.0f - alpha);
                this.rightBtnWhite.setAlpha(1.0f - alpha);
            } else if (positionY == 2) {
                int positionY3 = this.scrollThreshold;
                if (scrollY > positionY3) {
                    scrollY = positionY3;
                }
                float alpha2 = 1.0f - (((positionY3 - scrollY) * 1.0f) / positionY3);
                this.headerRoot.setAlpha(alpha2);
                this.currentAlpha = alpha2;
            }
        }
    }

    /**
     * Green header and line with a white title and white back icon. A later setTitleBarModel,
     * setNightMode or setWkKnowledgeBar call overwrites these colors.
     */
    public void setBeanTitleBar() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            this.headerRoot.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
            this.headerLine.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
            this.titleText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            this.backButton.setImageResource(R.drawable.ic_white_back);
            this.rightTitle.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_999999));
        }
    }

    /**
     * Stores the listener that HeaderClickListener reads on every click; while it is null, clicks
     * do nothing. The title is also made bold.
     */
    public void setBtnListener(HeaderBtnListener listener, boolean setBold) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048588, this, listener, setBold) == null) {
            this.btnListener = listener;
            this.titleText.setBoldText();
        }
    }

    /**
     * Transparent preset that shows the white back and white right buttons, hides the white title,
     * and makes the regular back button and title invisible. It applies whatever naviType is.
     */
    public void setCircleIndexHeadAlpha() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048589, this) == null) {
            this.headerRoot.setAlpha(0.0f);
            this.currentAlpha = 0.0f;
            this.rightBtnWhite.setAlpha(1.0f);
            this.whiteBackButton.setVisibility(View.VISIBLE);
            this.whiteTitleText.setVisibility(View.GONE);
            this.whiteBackButton.setAlpha(1.0f);
            this.backButton.setAlpha(0.0f);
            this.titleText.setAlpha(0.0f);
        }
    }

    /**
     * Returns the header to its unscrolled look for the current type: for 1 only the white set
     * shows; for 2 the setTitleAlphaForNavi2 state; other types are left as they are.
     */
    public void setHeadAlpha0() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048590, this) == null) {
            int type = this.naviType;
            if (type == 1) {
                this.headerRoot.setAlpha(0.0f);
                this.currentAlpha = 0.0f;
                this.whiteBackButton.setVisibility(View.VISIBLE);
                this.whiteTitleText.setVisibility(View.VISIBLE);
                this.whiteBackButton.setAlpha(1.0f);
                this.whiteTitleText.setAlpha(1.0f);
                this.backButton.setAlpha(0.0f);
                this.titleText.setAlpha(0.0f);
            } else if (type == 2) {
                setTitleAlphaForNavi2();
            }
        }
    }

    /**
     * Like the naviType 1 branch of setHeadAlpha0 but with the white back button gone.
     * backButton's alpha is not changed here, so it keeps its earlier value.
     */
    public void setHeadAlphaNoBack() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048591, this) == null) {
            this.headerRoot.setAlpha(0.0f);
            this.currentAlpha = 0.0f;
            this.whiteBackButton.setVisibility(View.GONE);
            this.whiteTitleText.setVisibility(View.VISIBLE);
            this.whiteTitleText.setAlpha(1.0f);
            this.titleText.setAlpha(0.0f);
        }
    }

    /**
     * Takes an ARGB color value directly, unlike setRightTitleText(String, int). Any exception is
     * printed and swallowed.
     */
    public void setHeaderBackgroundColor(@ColorInt int color) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048592, this, color) == null) {
            try {
                View header = this.headerRoot;
                if (header != null) {
                    header.setBackgroundColor(color);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only naviType 1 reacts, and only then is isShow unboxed, so a null argument throws only for
     * that type. true forces the regular set to full and hides the white set; false restores the
     * scroll state, e.g. currentAlpha 0.25 gives 0.25 for the regular set and 0.75 for the white
     * set.
     */
    public void setHeaderTempWhiteBgShow(Boolean isShow) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048593, this, isShow) == null) {
            if (this.naviType == 1) {
                this.headerRoot.setAlpha(isShow.booleanValue() ? 1.0f : this.currentAlpha);
                this.backButton.setAlpha(isShow.booleanValue() ? 1.0f : this.currentAlpha);
                this.titleText.setAlpha(isShow.booleanValue() ? 1.0f : this.currentAlpha);
                this.whiteBackButton.setAlpha(isShow.booleanValue() ? 0.0f : 1.0f - this.currentAlpha);
                this.whiteTitleText.setAlpha(isShow.booleanValue() ? 0.0f : 1.0f - this.currentAlpha);
                this.rightBtnWhite.setAlpha(isShow.booleanValue() ? 0.0f : 1.0f - this.currentAlpha);
            }
        }
    }

    public void setIsShowWhiteTitle(boolean isShowWhiteTitle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048594, this, isShowWhiteTitle) == null) {
            this.showWhiteTitle = isShowWhiteTitle;
        }
    }

    /**
     * Types 1 and 2 are only stored; their look comes from setHeadAlpha0 and scrolling. Types 3
     * and 4 apply transparent presets at once and hide the line.
     */
    public void setNaviType(int type) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048595, this, type) == null) {
            this.naviType = type;
            if (type == 3) {
                this.headerRoot.setAlpha(0.0f);
                hideLine();
                this.currentAlpha = 0.0f;
                this.whiteBackButton.setVisibility(View.VISIBLE);
                this.whiteTitleText.setVisibility(View.GONE);
                this.backButton.setVisibility(View.GONE);
                this.titleText.setVisibility(View.GONE);
            } else if (type == 4) {
                this.headerRoot.setAlpha(0.0f);
                hideLine();
                this.currentAlpha = 0.0f;
                this.whiteBackButton.setVisibility(View.GONE);
                this.whiteTitleText.setVisibility(View.GONE);
                this.backButton.setVisibility(View.VISIBLE);
                this.backButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.btn_h5_title_back);
                this.backButton.setPadding(DeviceUtils2.dpToPxGlobal(11.0f), DeviceUtils2.dpToPxGlobal(13.0f), DeviceUtils2.dpToPxGlobal(11.0f), DeviceUtils2.dpToPxGlobal(13.0f));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.backButton.getLayoutParams();
                layoutParams.width = DeviceUtils2.dpToPxGlobal(44.0f);
                this.backButton.setLayoutParams(layoutParams);
                this.titleText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Changes only the header and line backgrounds; title, back icon and right text colors stay as
     * they are, unlike setTitleBarModel.
     */
    public void setNightMode(boolean isNightMode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048596, this, isNightMode) == null) {
            if (isNightMode) {
                this.headerRoot.setBackgroundColor(getResources().getColor(R.color.color_1D1D1F));
                this.headerLine.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.separate_line_night_color));
                return;
            }
            this.headerRoot.setBackgroundColor(getResources().getColor(R.color.color_F7F8F2));
            this.headerLine.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.separate_line_color));
        }
    }

    /**
     * Shows rightBtn with the given drawable id and gives it and the back button 21dp side and
     * 15dp top and bottom padding. setTextSize(float) takes the size in sp, so the title becomes
     * 16sp.
     */
    public void setReadMode(int readModeRes) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048597, this, readModeRes) == null) {
            this.rightBtn.setVisibility(View.VISIBLE);
            this.rightBtn.setImageResource(readModeRes);
            WKImageView rightView = this.rightBtn;
            int rightPaddingH = this.horizontalPadding;
            int rightPaddingV = this.verticalPadding;
            rightView.setPadding(rightPaddingH, rightPaddingV, rightPaddingH, rightPaddingV);
            this.backButton.setImageResource(R.drawable.h5_reader_back);
            WKImageView backView = this.backButton;
            int backPaddingH = this.horizontalPadding;
            int backPaddingV = this.verticalPadding;
            backView.setPadding(backPaddingH, backPaddingV, backPaddingH, backPaddingV);
            this.titleText.setTextColor(getResources().getColor(R.color.color_4e4e4e));
            this.titleText.setTextSize(16.0f);
        }
    }

    /**
     * The layout is shown even when buttonView is null. Each call appends another child, so repeated
     * calls accumulate views.
     */
    public void setRightBtnLayout(View buttonView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048598, this, buttonView) == null) {
            this.rightBtnLayout.setVisibility(View.VISIBLE);
            if (buttonView != null) {
                this.rightBtnLayout.addView(buttonView);
            }
        }
    }

    /**
     * -1 hides the button; any other value is used as a drawable resource id.
     */
    public void setRightBtnRes(int resId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048599, this, resId) == null) {
            if (resId == -1) {
                this.rightBtn.setVisibility(View.GONE);
                return;
            }
            this.rightBtn.setVisibility(View.VISIBLE);
            this.rightBtn.setImageResource(resId);
        }
    }

    /**
     * Same rule as setRightBtnRes, applied to the white right button.
     */
    public void setRightBtnResWhite(int resId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048600, this, resId) == null) {
            if (resId == -1) {
                this.rightBtnWhite.setVisibility(View.GONE);
                return;
            }
            this.rightBtnWhite.setVisibility(View.VISIBLE);
            this.rightBtnWhite.setImageResource(resId);
        }
    }

    /**
     * Types 3 and 4 are skipped so their transparent presets keep their look.
     */
    public void setTitleBarModel(boolean isNightMode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048603, this, isNightMode) == null) {
            int type = this.naviType;
            if (type != 3 && type != 4) {
                // The header background always changes; the line, title, back icon and right text
                // change only when headerLine and backButton are present. The day branch has no
                // such check.
                if (isNightMode) {
                    this.headerRoot.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_0A1628));
                    WKImageView wKImageView = this.backButton;
                    if (this.headerLine != null && wKImageView != null) {
                        this.headerLine.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.separate_line_night_color));
                        this.titleText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        this.backButton.setImageResource(R.drawable.ic_white_back);
                        this.rightTitle.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_999999));
                    }
                } else {
                    this.headerRoot.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
                    this.headerLine.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.separate_line_color));
                    this.titleText.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
                    this.backButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.btn_h5_title_back);
                    this.rightTitle.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_777777));
                }
            }
        }
    }

    /**
     * Adds ALIGN_PARENT_LEFT to the title layout's existing rules; rules already on the params
     * stay. Does nothing if the layout has no title container.
     */
    public void setTitleLayoutAlignLeft() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048604, this) == null) {
            ConstraintLayout constraintLayout = this.titleLayout;
            if (constraintLayout == null) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) constraintLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            this.titleLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Always resets the back button to the black icon at a 44dp width with 11dp and 13dp padding.
     * The avatar is shown and loaded only for a non-empty URL; an empty one leaves titleLeftImage
     * as it was. The text goes to whichever TextView is passed.
     */
    public void setTitlePicture(TextView mTitleText, String mCenterText, String mAvatarUrl) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048605, this, mTitleText, mCenterText, mAvatarUrl) == null) {
            this.backButton.setVisibility(View.VISIBLE);
            this.backButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.btn_back_black);
            this.backButton.setPadding(DeviceUtils2.dpToPxGlobal(11.0f), DeviceUtils2.dpToPxGlobal(13.0f), DeviceUtils2.dpToPxGlobal(11.0f), DeviceUtils2.dpToPxGlobal(13.0f));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.backButton.getLayoutParams();
            layoutParams.width = DeviceUtils2.dpToPxGlobal(44.0f);
            this.backButton.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(mAvatarUrl)) {
                this.titleLeftImage.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().loadUrlSimple(getContext(), mAvatarUrl, this.titleLeftImage);
            }
            mTitleText.setText(mCenterText);
        }
    }

    /**
     * Header and line use the same light grey, so the line does not stand out; title and right
     * text take the day-mode colors of setTitleBarModel.
     */
    public void setWkKnowledgeBar() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048608, this) == null) {
            this.headerRoot.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5));
            this.headerLine.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5));
            this.titleText.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
            this.backButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.btn_h5_title_back);
            this.rightTitle.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_777777));
        }
    }

    /**
     * Static accessor that HeaderClickListener uses on each click; it returns null until
     * setBtnListener has been given a listener.
     */
    public static HeaderBtnListener getBtnListener(CommonHadesH5HeaderView view) {
        return view.btnListener;
    }
}
