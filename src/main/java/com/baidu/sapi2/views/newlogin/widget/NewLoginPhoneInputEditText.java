/*
 * Compound phone-number widget that shows either an editable field with an area-code selector, or
 * a read-only number with an avatar and a change-phone link. Edits flow from the inner field's
 * PhoneTextWatcher to PhoneInputTextChangeHandler. That handler restyles the field, stores
 * inputText and fromUser, and relays the change to the outer textChangeCallback.
 * PhoneFocusChangeListener keeps phoneFocused current and calls updateHint. Country changes go
 * through CountrySelectListener into applyCountryFormat. These helper classes read and write this
 * widget's public fields directly, so those fields are shared state between them.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cloudsdk.common.imgloader.ImageManager;
import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.utils.textwatcher.PhoneTextWatcher;
import com.baidu.sapi2.utils.textwatcher.TextChangeCallback;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.logindialog.view.CircleImageView;
import com.baidu.sapi2.views.newlogin.CountryCodeDialog;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

public class NewLoginPhoneInputEditText extends LinearLayout implements View.OnClickListener {

    /**
     * Values stored in mode by showFixedPhone and by the change-phone click handler to record
     * which content block is visible.
     */
    public static final int MODE_FIXED = 1;
    public static final int MODE_INPUT = 2;

    public EditText phoneEditText;
    public TextView areaNumberView;
    public PhoneTextWatcher phoneTextWatcher;
    public TextChangeCallback textChangeCallback;
    public boolean countryCodeSelectable = false;
    /**
     * Last text reported by the text handler, or the number passed to showFixedPhone; it starts as
     * an empty string before any edit.
     */
    public String inputText = "";
    /**
     * Origin flag of the latest text change as passed in by the watcher, replayed by
     * CountrySelectListener after a country change.
     */
    public boolean fromUser = false;
    /**
     * Default code. Both applyCountryFormat and updateLayout compare against "0086", so the widget
     * starts in format mode 1 with a 13-character limit.
     */
    public String countryCode = "0086";
    /**
     * Kept in sync by PhoneFocusChangeListener and read by updateHint, updateLayout and the text
     * handler to choose hint, gravity and cursor visibility.
     */
    public boolean phoneFocused = false;

    public Typeface inputTypeface;
    /**
     * Only selects the "dialog" or "full" label sent with click statistics.
     */
    public boolean half;
    public RelativeLayout fixedContent;
    public RelativeLayout inputContent;
    public CircleImageView avatarView;
    public TextView phoneTextView;
    public TextView changePhoneView;
    public int mode = MODE_INPUT;

    public NewLoginPhoneInputEditText(Context context) {
        super(context);
        initView(context);
    }

    public NewLoginPhoneInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewLoginPhoneInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view, finds the child views, and attaches the text watcher,
     * focus listener and area-code click. The final applyCountryFormat installs the length filter
     * and format mode that match countryCode.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_sapi_view_new_login_phone_input, this, true);
        fixedContent = findViewById(R.id.sapi_sdk_new_login_fixed_content);
        inputContent = findViewById(R.id.sapi_sdk_input_content);
        avatarView = findViewById(R.id.sapi_sdk_new_login_avatar);
        phoneTextView = findViewById(R.id.sapi_sdk_phone_text);
        changePhoneView = findViewById(R.id.sapi_sdk_new_login_change_phone_number);

        inputTypeface = NewLoginUtil.getSemiboldTypeface(getContext());

        phoneEditText = findViewById(R.id.sapi_sdk_new_login_et_phone);
        NewLoginUtil.applyCursorColor(phoneEditText);
        phoneEditText.setTypeface(Typeface.DEFAULT);
        phoneTextWatcher = new PhoneTextWatcher();
        if (phoneEditText != null) {
            phoneEditText.addTextChangedListener(phoneTextWatcher);
            // The cursor stays hidden until the field gains focus (updateHint) or receives text
            // (the text handler).
            phoneEditText.setCursorVisible(false);
            phoneEditText.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
        }
        areaNumberView = findViewById(R.id.sapi_sdk_new_login_area_number);
        if (areaNumberView != null) {
            // Without country selection, the area number gets no click handler and loses its
            // compound drawables, so countryCode stays at its default.
            boolean supportsCountry = supportsCountryCodeSelect();
            countryCodeSelectable = supportsCountry;
            if (supportsCountry) {
                areaNumberView.setOnClickListener(this);
            } else {
                areaNumberView.setOnClickListener(null);
                areaNumberView.setClickable(false);
                areaNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        phoneTextWatcher.setTextChangedCallback(new PhoneInputTextChangeHandler(this));
        applyCountryFormat(countryCode);
    }

    /**
     * Returns false when no configuration is available, which turns country selection off.
     */
    private boolean supportsCountryCodeSelect() {
        SapiConfiguration configuration = SapiAccountManager.getInstance().getConfignation();
        return configuration != null && configuration.supportCountryCodeSelect;
    }

    /**
     * Switches to fixed mode and shows the read-only block with the given number. It starts an
     * avatar load that fills avatarView when it completes, and installs a handler that returns to
     * input mode before calling changePhoneListener. inputText is set so getInputText returns the
     * fixed number without any edit.
     */
    public void showFixedPhone(String phone, String avatarUrl, OnClickListener changePhoneListener) {
        mode = MODE_FIXED;
        this.inputText = phone;
        if (fixedContent != null) {
            fixedContent.setVisibility(View.VISIBLE);
        }
        if (inputContent != null) {
            inputContent.setVisibility(View.GONE);
        }
        if (phoneTextView != null) {
            phoneTextView.setText(phone);
        }
        ImageManager.getInstance().loadImage(getContext(), Uri.parse(avatarUrl), new AvatarLoadListener(this));
        changePhoneView.setOnClickListener(new ChangePhoneClickListener(this, changePhoneListener));
    }

    public void setTextChangeCallback(TextChangeCallback callback) {
        textChangeCallback = callback;
    }

    public void clear() {
        if (phoneEditText == null) {
            return;
        }
        // Clears through setText, so attached text watchers run just as they do for a typed edit.
        phoneEditText.setText("");
    }

    public boolean isCountryCodeSelectable() {
        return countryCodeSelectable;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getInputText() {
        return inputText;
    }

    /**
     * Runs on every focus change. On focus it removes the hint, recomputes the layout from the
     * last text and shows the cursor. On blur it only restores the hint; layout and cursor change
     * again on the next text change.
     */
    void updateHint() {
        if (phoneFocused) {
            phoneEditText.setHint("");
            updateLayout(inputText);
            phoneEditText.setCursorVisible(true);
        } else {
            phoneEditText.setHint("请输入手机号");
        }
    }

    // Centers the field while it is empty and unfocused, otherwise places it right of the area code.
    void updateLayout(String currentPhone) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) phoneEditText.getLayoutParams();
        if (params == null) {
            return;
        }
        boolean inputIsEmpty = TextUtils.isEmpty(currentPhone);
        boolean longPhone = false;
        if (!"0086".equals(countryCode) && countryCode.length() >= 5
                && currentPhone.length() >= 12) {
            longPhone = true;
        }
        if (inputIsEmpty && !phoneFocused && !longPhone) {
            phoneEditText.setGravity(Gravity.CENTER);
            // Dropping RIGHT_OF detaches the field from the area number, so its centered gravity
            // applies across its own bounds.
            params.removeRule(RelativeLayout.RIGHT_OF);
        } else {
            params.addRule(RelativeLayout.RIGHT_OF, R.id.sapi_sdk_new_login_area_number);
            phoneEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // The 5dp gap is converted to pixels for the current display density.
            params.leftMargin = ViewUtils.dp2px(getContext(), 5);
        }
        // Reassigning the params requests a new layout pass, so the changed rule and margin take
        // effect.
        phoneEditText.setLayoutParams(params);
    }

    /**
     * For "0086" it uses format mode 1 with a 13-character cap; any other code uses mode 2 with 20
     * characters. The current text is then unformatted and set again, so it is reformatted under
     * the new mode.
     */
    void applyCountryFormat(String code) {
        if (phoneTextWatcher == null || phoneEditText == null) {
            return;
        }
        if ("0086".equals(code)) {
            phoneTextWatcher.setFormatMode(1);
            phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else {
            phoneTextWatcher.setFormatMode(2);
            phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        String currentPhone = phoneTextWatcher.unformatted(phoneEditText.getText());
        phoneEditText.setText(currentPhone);
        // setText resets the selection, so the cursor is moved back to the end of the reformatted
        // text.
        phoneEditText.setSelection(phoneEditText.getText().length());
    }

    @Override
    public void onClick(View v) {
        if(v == null){
            return;
        }
        final int viewId = v.getId();
        // Only the area number is handled, and its click is registered only when country selection
        // is enabled. The dialog reports the pick to CountrySelectListener, which updates this
        // widget.
        if (R.id.sapi_sdk_new_login_area_number == viewId) {
            LoginClickStat.statAreaCodeClick(NewLoginUtil.getPageName(1),
                    half ? "dialog" : "full");
            CountryCodeDialog.showCountryDialog((Activity) getContext(), new CountrySelectListener(this));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (phoneEditText == null) {
            return;
        }
        phoneEditText.setEnabled(enabled);
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    /**
     * A hint set here is replaced by updateHint on the next focus change.
     */
    public void setHint(String hint) {
        if (phoneEditText == null) {
            return;
        }
        phoneEditText.setHint(hint);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        if (phoneEditText == null) {
            return;
        }
        phoneEditText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setText(String text) {
        if (phoneEditText == null) {
            return;
        }
        phoneEditText.setText(text);
    }
}
