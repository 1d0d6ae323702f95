/*
 * Shows an empty-state placeholder made of a picture, a main message, an optional second message
 * and a login prompt, inflated from a layout and placed inside this ConstraintLayout. Both
 * constructors go through initView, which reads any XML attributes for the vertical offset, image
 * and texts, then adds the inflated content constrained to all four parent edges. The public
 * setters change those already-bound child views afterwards. showLoginBtn reads the login state on
 * every call, so a logged-in user never sees the login prompt.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.uniformcomponent.R;
import stats2.ProtocolManager;

public class CpEmptyDataView extends ConstraintLayout {
    public ImageView pictureView;
    public TextView messageView;
    public TextView messageTwoView;
    public TextView tvLogin;

    public CpEmptyDataView(Context context) {
        super(context);
        initView(null);
    }

    public CpEmptyDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * Inflates with a null root, so the layout's root params are discarded and the content gets
     * its params from addView below. Without attrs (code constructor) the picture and texts stay
     * as the layout file defines them, and only the 0.45 bias applies.
     */
    public final void initView(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cp_empty_data_view, null);
        pictureView = view.findViewById(R.id.iv_picture);
        messageView = view.findViewById(R.id.tv_message);
        messageTwoView = view.findViewById(R.id.tv_message_two);
        tvLogin = view.findViewById(R.id.tv_login);
        // 默认垂直方向位置偏移0.45f
        float translationYRatio = 0.45f;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CpEmptyDataView);
            // With 1000px of free vertical space and a bias of 0.45, 450px sit above the content
            // and 550px below, placing it slightly above centre.
            translationYRatio = typedArray.getFloat(R.styleable.CpEmptyDataView_cedv_vertical_bias, translationYRatio);
            int resourceId = typedArray.getResourceId(R.styleable.CpEmptyDataView_cedv_src, R.drawable.icon_empty_view);
            pictureView.setImageResource(resourceId);
            String message = typedArray.getString(R.styleable.CpEmptyDataView_cedv_text);
            // A missing or blank text attribute falls back to the default message.
            message = TextUtils.isEmpty(message) ? "暂无内容" : message;
            messageView.setText(message);
            String messageTwo = typedArray.getString(R.styleable.CpEmptyDataView_cedv_text_two);
            // Goes through setTvMessageTwo so that an absent attribute hides the second line.
            setTvMessageTwo(messageTwo);
            typedArray.recycle();
        }
        LayoutParams layoutParams =
                new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        // Pinning both horizontal edges centres the content, and pinning both vertical edges lets
        // verticalBias set its height position.
        layoutParams.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams.rightToRight = LayoutParams.PARENT_ID;
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        layoutParams.verticalBias = translationYRatio;
        addView(view, layoutParams);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPicture(int resId) {
        pictureView.setImageResource(resId);
    }

    public void setTvMessageTwo(String messageTwo) {
        if (!TextUtils.isEmpty(messageTwo)) {
            messageTwoView.setVisibility(VISIBLE);
            messageTwoView.setText(messageTwo);
        } else {
            // GONE rather than INVISIBLE, so an empty second message takes up no space.
            messageTwoView.setVisibility(GONE);
        }
    }

    public void showLoginBtn(boolean show) {
        // Checked at each call: when logged in, the prompt is hidden even if show is true.
        boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
        if (isLogin) {
            tvLogin.setVisibility(GONE);
        } else {
            tvLogin.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
