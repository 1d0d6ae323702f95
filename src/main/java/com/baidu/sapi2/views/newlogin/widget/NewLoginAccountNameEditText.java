/*
 * Shows a login account field in one of two states: an editable field for typing a phone number,
 * user name or email, or a fixed row showing a known account name with an avatar and a change
 * link. showAccount stores the name and switches to the fixed row. Clicking the change link
 * switches back to input mode, shows the keyboard, records a click statistic and forwards the
 * click to the caller. The mode field decides whether getText reads the stored name or the edit
 * field. Listeners set in init restyle the field as text appears or disappears, swap the hint and
 * cursor on focus, and screen each input.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cloudsdk.common.imgloader.AsyncImageLoader;
import com.baidu.cloudsdk.common.imgloader.ImageManager;
import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.logindialog.view.CircleImageView;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

public class NewLoginAccountNameEditText extends LinearLayout {

    /**
     * MODE_TEXT means the fixed account row is shown and MODE_INPUT means the edit field is shown;
     * the view starts in MODE_INPUT.
     */
    private static final int MODE_TEXT = 1;
    private static final int MODE_INPUT = 2;

    private boolean pending = false;
    private boolean focused = false;
    private boolean half;

    private EditText editText;
    /**
     * Kept so afterTextChanged can change the top margin on this same params object and then apply
     * it again.
     */
    private RelativeLayout.LayoutParams editTextLayoutParams;

    private CircleImageView avatarImage;
    private TextView phoneText;
    private TextView changePhoneView;

    private RelativeLayout fixedContent;
    private RelativeLayout inputContent;
    private int mode = MODE_INPUT;

    /**
     * Name passed to showAccount; getText returns it only while in MODE_TEXT.
     */
    private String accountName = "";

    /**
     * Semibold face used once the field holds text; an empty field uses Typeface.DEFAULT instead.
     */
    private Typeface typeface;

    public NewLoginAccountNameEditText(Context context) {
        super(context);
        init(context);
    }

    public NewLoginAccountNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewLoginAccountNameEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this to inflate the layout into this view and wire up the edit
     * field. The hint is not set here, so the layout's own hint stays until the first focus change
     * calls updateHint.
     */
    private void init(Context context) {
        typeface = NewLoginUtil.getSemiboldTypeface(getContext());
        LayoutInflater.from(context).inflate(R.layout.layout_sapi_view_new_login_et_account_name, this, true);
        fixedContent = (RelativeLayout) findViewById(R.id.sapi_sdk_new_login_fixed_content);
        inputContent = (RelativeLayout) findViewById(R.id.sapi_sdk_new_login_input_content);
        avatarImage = (CircleImageView) findViewById(R.id.sapi_sdk_new_login_avatar);
        phoneText = (TextView) findViewById(R.id.sapi_sdk_phone_text);
        changePhoneView = (TextView) findViewById(R.id.sapi_sdk_new_login_change_phone_number);
        editText = (EditText) findViewById(R.id.sapi_sdk_new_login_et_account_name);
        editText.setTypeface(Typeface.DEFAULT);
        NewLoginUtil.applyCursorColor(editText);
        editTextLayoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        editText.addTextChangedListener(new AccountTextWatcher());
        editText.setOnFocusChangeListener(new FocusChangeListener());
        // setFilters replaces any filters declared in the layout, leaving only
        // AccountNameInputFilter.
        editText.setFilters(new InputFilter[] { new AccountNameInputFilter() });
    }

    /**
     * 设置{@link TextWatcher}
     * 
     * @param textWatcher
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        if (editText == null) {
            return;
        }

        editText.addTextChangedListener(textWatcher);
    }

    /**
     * 清空编辑框中文字
     */
    public void clearText() {
        if (editText == null) {
            return;
        }

        editText.setText("");
    }

    /**
     * 获取编辑框中文字
     * 
     * @return
     */
    public String getText() {
        // In MODE_TEXT the edit field is not read: after showAccount, this returns the stored name
        // even if the hidden field holds other text.
        if (mode == MODE_TEXT) {
            return accountName;
        }
        if (editText == null) {
            return "";
        }

        return editText.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (editText == null) {
            return;
        }

        // Only the edit field is enabled or disabled; super.setEnabled is not called, so this
        // layout's own enabled state stays unchanged.
        editText.setEnabled(enabled);
    }

    /**
     * 设置输入框焦点变化监听
     * 
     * @param onFocusChangeListener
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        if (editText == null) {
            return;
        }

        // This replaces the FocusChangeListener set in init, so after this call focus changes no
        // longer run updateHint.
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * 填充文字
     * 
     * @param text
     */
    public void setText(String text) {
        if (editText == null) {
            return;
        }

        editText.setText(text);
    }

    /**
     * 设置帮助信息
     * 
     * @param hint
     */
    public void setHint(String hint) {
        if (editText == null) {
            return;
        }

        editText.setHint(hint);
    }

    /**
     * Public entry point with the InputFilter.filter signature; it delegates to rejectSpaces.
     */
    public static CharSequence filterSpaces(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend) {
        return rejectSpaces(source, start, end, dest, dstart, dend);
    }

    /**
     * 输入中含有空白字符时丢弃本次输入
     */
    private static CharSequence rejectSpaces(
            final CharSequence source,
            final int start,
            final int end,
            final Spanned dest,
            final int dstart,
            final int dend) {
        // If any character in source[start, end) passes Character.isSpaceChar, the whole insertion
        // is rejected by returning an empty replacement; returning null keeps the input as typed.
        // For example, pasting "138 0000" inserts nothing, while "1380000" goes through. dest,
        // dstart and dend are not read.
        for (int i = start; i < end; i++) {
            if (Character.isSpaceChar(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

    private class FocusChangeListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Stored so updateHint knows which state to show.
            focused = hasFocus;
            updateHint();
        }
    }

    private void updateHint() {
        if (focused) {
            // While the field is focused, the hint is cleared and the cursor shown; when focus is
            // lost, the cursor is hidden and the fixed prompt returns.
            editText.setHint("");
            editText.setCursorVisible(true);
        }
        else {
            editText.setCursorVisible(false);
            editText.setHint("请输入手机号/用户名/邮箱");
        }
    }

    private class AccountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text gets the hint style: no top margin, 16dp and the default face. Any text
            // switches to a 3dp top margin, 21dp and the semibold face.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                editTextLayoutParams.topMargin = 0;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                editText.setTypeface(Typeface.DEFAULT);
            }
            else {
                editTextLayoutParams.topMargin = ViewUtils.dp2px(getContext(), 3f);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f);
                editText.setTypeface(typeface);
            }
            // Setting the params again is what applies the changed margin; changing the object
            // alone does not request a new layout.
            editText.setLayoutParams(editTextLayoutParams);
        }
    }

    private class AvatarLoadListener implements AsyncImageLoader.IAsyncImageLoaderListener {
        @Override
        public void onComplete(Bitmap bitmap) {
            // Runs when the image loader finishes loading the portrait requested in showAccount.
            if (null != avatarImage) {
                avatarImage.setImageBitmap(bitmap);
            }
        }
    }

    private class ChangePhoneClickListener implements OnClickListener {

        private final OnClickListener clickListener;

        ChangePhoneClickListener(OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // Switching back to MODE_INPUT makes getText read the edit field again.
            mode = MODE_INPUT;
            if (null != fixedContent) {
                fixedContent.setVisibility(View.GONE);
            }
            if (null != inputContent) {
                inputContent.setVisibility(View.VISIBLE);
            }
            if (null != editText) {
                // getContext() must be an Activity here, because it is cast for showKeyboard.
                NewLoginUtil.showKeyboard((Activity) getContext(), editText);
            }

            // The half flag only decides which label is sent with the click statistic.
            LoginClickStat.reportClick(NewLoginUtil.getPageName(2), half ? "dialog" : "full");

            if (clickListener != null) {
                // The caller's listener runs last, after the view is already back in input mode.
                clickListener.onClick(v);
            }
        }
    }

    /**
     * 是否预填接入
     * 
     * @return
     */
    public boolean isPending() {
        return pending;
    }

    /**
     * 设置用户名
     * 
     * @param accountName
     * @param portrait
     */
    public void showAccount(String accountName, String portrait, OnClickListener clickListener) {
        // Enters MODE_TEXT: shows the fixed row with the name and loads the avatar from the
        // portrait string, parsed as a Uri. Each call attaches a new click handler to the change
        // link, and that handler wraps clickListener.
        this.accountName = accountName;
        mode = MODE_TEXT;

        if (fixedContent != null) {
            fixedContent.setVisibility(View.VISIBLE);
        }
        if (inputContent != null) {
            inputContent.setVisibility(View.GONE);
        }

        if (null != phoneText) {
            phoneText.setText(accountName);
        }

        // The load finishes later; AvatarLoadListener then sets the bitmap on avatarImage.
        ImageManager.getInstance().loadImage(getContext(), Uri.parse(portrait), new AvatarLoadListener());

        changePhoneView.setOnClickListener(new ChangePhoneClickListener(clickListener));
    }

    /**
     * Only used to label the change-link click statistic as dialog or full.
     */
    public void setHalf(boolean half) {
        this.half = half;
    }
}
