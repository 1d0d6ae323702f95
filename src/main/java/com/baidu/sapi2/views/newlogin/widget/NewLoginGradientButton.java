/*
 * Builds a rounded, diagonally graded button from an inflated layout, colouring its root layout,
 * its label and an optional icon. Each constructor inflates the layout and then paints the default
 * login gradient, so a new button already has a background. The apply*Style methods read the
 * shared SapiNALoginDTO from the NALoginRouter singleton and fall back to built-in colours and
 * icons for any value the DTO leaves unset. Colour lists pass through setColorByGradient into
 * createGradientDrawable, and the result becomes the root layout's background. setEnabledStatus
 * only records a flag and dims the view.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.dto.SapiNALoginDTO;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.newlogin.NALoginRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按钮-渐变色
 */
public class NewLoginGradientButton extends FrameLayout {

    /**
     * Container that receives the gradient background; the text and icon views sit inside it.
     */
    public RelativeLayout rootLayout;
    public TextView textView;
    public ImageView iconView;
    public boolean enabled;

    public NewLoginGradientButton(Context context) {
        super(context);
        initView();
    }

    public NewLoginGradientButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewLoginGradientButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation has to come first, because the findViewById lookups below return null until
        // the layout is attached to this view.
        inflate(getContext(), R.layout.sapi_sdk_new_login_gradient_button, this);

        rootLayout = (RelativeLayout) findViewById(R.id.sapi_sdk_gradient_root_view);
        iconView = (ImageView) findViewById(R.id.sapi_sdk_gradient_button_icon);
        textView = (TextView) findViewById(R.id.sapi_sdk_gradient_button_text);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        // Gives every new button the default login gradient; a later apply*Style call replaces it.
        applyLoginBtnColor();

    }

    /**
     * 默认登录按钮颜色
     * */
    public void applyLoginBtnColor(){

        // The DTO and its uiConfig may both be null, and an empty colour list counts as unset, so
        // any of these cases uses the two-colour fallback.
        SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null && dto.uiConfig != null
                && dto.uiConfig.getLoginBtnColor() != null && dto.uiConfig.getLoginBtnColor().size() != 0) {
            setColorByGradient(dto.uiConfig.getLoginBtnColor());
        } else {
            List<String> colors = new ArrayList<>();
            colors.add("#957BFF");
            colors.add("#4E6EF2");
            setColorByGradient(colors);
        }
    }


    /**
     * create gradient drawable
     *
     * @param color1 颜色值
     * @param color2 颜色值
     */
    public GradientDrawable createGradientDrawable(String color1, String color2) {

        // Both strings must be non-empty and start with '#', otherwise null is returned and
        // callers keep the old background; a string that passes this check but is not a valid
        // colour still makes Color.parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(color1) && !TextUtils.isEmpty(color2)
                && color1.startsWith("#") && color2.startsWith("#")) {
            // TR_BL places color1 at the top-right corner and fades to color2 at the bottom-left;
            // the default login pair runs from #957BFF to #4E6EF2.
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TR_BL, new int[]{Color.parseColor(color1),
                    Color.parseColor(color2)});
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);//设置为线性渐变
            gd.setShape(GradientDrawable.RECTANGLE);//默认为矩形
            gd.setCornerRadius(ViewUtils.dp2px(getContext(), 86.0f));

            return gd;
        }
        return null;
    }

    /**
     * set gradient background
     *
     * @param color1 颜色值
     */
    public void setGradientBackground(String color1, String color2) {
        GradientDrawable gd = createGradientDrawable(color1, color2);

        if (gd != null) {
            rootLayout.setBackground(gd);
        }

    }

    /**
     * Uses at most two entries: a single colour is passed twice, giving a flat fill, while for
     * ["#111111","#222222","#333333"] only the first two form the gradient. A null or empty list
     * leaves the background unchanged.
     */
    private void setColorByGradient(List<String> colors) {

        if (colors != null && colors.size() > 0) {

            int count = colors.size();
            if (count == 1) {
                GradientDrawable gd = createGradientDrawable(colors.get(0), colors.get(0));
                if (gd != null) {
                    rootLayout.setBackground(gd);
                }
            } else if (count > 1) {
                GradientDrawable gd = createGradientDrawable(colors.get(0), colors.get(1));
                if (gd != null) {
                    rootLayout.setBackground(gd);
                }
            }

        }
    }

    /**
     * Gradient, text colour and icon each fall back on their own, so a DTO that sets only a text
     * colour still gets the default gradient and the phone icon.
     */
    public void applyPhoneLoginStyle() {
        SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null && dto.uiConfig != null
                && dto.uiConfig.getLoginBtnColor() != null && dto.uiConfig.getLoginBtnColor().size() != 0) {
            setColorByGradient(dto.uiConfig.getLoginBtnColor());
        } else {
            List<String> colors = new ArrayList<>();
            colors.add("#957BFF");
            colors.add("#4E6EF2");
            setColorByGradient(colors);
        }

        // The configured text colour goes to setTextColor unchecked, so an unparseable value
        // throws instead of falling back to white.
        if (dto != null && dto.uiConfig != null
                && !TextUtils.isEmpty(dto.uiConfig.getLoginBtnTextColor())) {
            setTextColor(dto.uiConfig.getLoginBtnTextColor());
        } else {
            setTextColor("#FFFFFF");
        }

        // Icon resource ids of zero or below count as unset.
        if (dto != null && dto.uiConfig != null
                && dto.uiConfig.getLoginBtnIconRes() > 0) {
            setIcon(dto.uiConfig.getLoginBtnIconRes());
        } else {
            setIcon(R.drawable.sapi_sdk_icon_new_login_phone);
        }

    }

    /**
     * Follows the same three-step pattern as applyPhoneLoginStyle, using the Qq getters and
     * defaults.
     */
    public void applyQqLoginStyle() {
        SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null && dto.uiConfig != null
                && dto.uiConfig.getQqLoginBtnColor() != null && dto.uiConfig.getQqLoginBtnColor().size() != 0) {
            setColorByGradient(dto.uiConfig.getQqLoginBtnColor());
        } else {
            List<String> colors = new ArrayList<>();
            colors.add("#36C6FE");
            colors.add("#00B8FF");
            setColorByGradient(colors);
        }

        if (dto != null && dto.uiConfig != null
                && !TextUtils.isEmpty(dto.uiConfig.getQqLoginBtnTextColor())) {
            setTextColor(dto.uiConfig.getQqLoginBtnTextColor());
        } else {
            setTextColor("#FFFFFF");
        }

        if (dto != null && dto.uiConfig != null
                && dto.uiConfig.getQqLoginBtnIconRes() > 0) {
            setIcon(dto.uiConfig.getQqLoginBtnIconRes());
        } else {
            setIcon(R.drawable.sapi_sdk_icon_new_login_third_qq);
        }

    }

    /**
     * Follows the same three-step pattern again, using the Wx getters and defaults.
     */
    public void applyWxLoginStyle() {
        SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null && dto.uiConfig != null
                && dto.uiConfig.getWxLoginBtnColor() != null && dto.uiConfig.getWxLoginBtnColor().size() != 0) {
            setColorByGradient(dto.uiConfig.getWxLoginBtnColor());
        } else {
            List<String> colors = new ArrayList<>();
            colors.add("#35D27E");
            colors.add("#37DF47");
            setColorByGradient(colors);
        }

        if (dto != null && dto.uiConfig != null
                && !TextUtils.isEmpty(dto.uiConfig.getWxLoginBtnTextColor())) {
            setTextColor(dto.uiConfig.getWxLoginBtnTextColor());
        } else {
            setTextColor("#FFFFFF");
        }

        if (dto != null && dto.uiConfig != null
                && dto.uiConfig.getWxLoginBtnIconRes() > 0) {
            setIcon(dto.uiConfig.getWxLoginBtnIconRes());
        } else {
            setIcon(R.drawable.sapi_sdk_icon_new_login_third_wx);
        }

    }

    /**
     * 按钮可以状态
     *
     * @param enabled 是否可以点击
     */
    public void setEnabledStatus(boolean enabled) {
        // Only the flag and the opacity change: disabled means 40% alpha, and View.setEnabled is
        // not called, so clicks are still delivered.
        this.enabled = enabled;
        if (enabled) {
            this.setAlpha(1.0f);
        } else {
            this.setAlpha(0.4f);
        }
    }

    /**
     * 设置图标
     */
    public void setIcon(@DrawableRes int res) {
        if (iconView != null) {
            // Setting any icon makes the icon view visible.
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(res);
        }
    }

    /**
     * 设置文本
     */
    public void setText(String text) {
        if (textView != null) {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }

    public void setTextColor(String color) {
        if (textView != null) {
            textView.setTextColor(Color.parseColor(color));
        }
    }

}
