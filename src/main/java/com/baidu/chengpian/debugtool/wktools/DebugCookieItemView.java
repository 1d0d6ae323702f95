/*
 * Provides a debug view for adding and clearing custom cookies, stored in one of two preference
 * strings chosen by mType: server cookies or H5 cookies. Saving appends the trimmed input to the
 * stored string with a comma, and clearing first asks for confirmation in a MessageDialog. Each
 * change, and each setType call, ends in updateCustomCookie, which reparses the stored string into
 * key/value pairs for display. Call setType before use so the view reads and writes the intended
 * key.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util5.PrefsStore;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.debugtool.R;

import component.toolkit.utils.toast.WenkuToast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class DebugCookieItemView extends FrameLayout {

    /**
     * Source-retained marker for int constants, so mType stays a plain int at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CookieType {
        int COOKIE_TYPE_SERVER = 0;
        int COOKIE_TYPE_H5 = 1;
    }

    public Context mContext;

    /**
     * Selects which preference key every read and write uses; defaults to server cookies.
     */
    public @CookieType
    int mType = CookieType.COOKIE_TYPE_SERVER;

    public EditText mEditText;
    public TextView mCurrentCookie;


    public Button mClearButton;
    public Button mOkButton;

    public DebugCookieItemView(@NonNull Context context) {
        this(context, null);
    }

    public DebugCookieItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugCookieItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_debug_cookie_item, this);
        mEditText = findViewById(R.id.debug_tools_edit_text);
        // Lets the keyboard's Done action save the same way the add button does.
        mEditText.setOnEditorActionListener(mOnEditorActionListener);
        mCurrentCookie = findViewById(R.id.debug_tools_cookie_current);
        mClearButton = findViewById(R.id.debug_tools_clear_cookie);
        mClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCookies();
            }
        });
        mOkButton = findViewById(R.id.debug_tools_add);
        mOkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCookies();
            }
        });

        // Empties only the input field; stored cookies are unchanged.
        findViewById(R.id.debug_tools_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getEditText(DebugCookieItemView.this).setText("");
            }
        });
    }

    /**
     * Returns true only for IME_ACTION_DONE, consuming that action; other actions keep default
     * handling.
     */
    public TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveCookies();
                return true;
            }
            return false;
        }
    };

    /**
     * Removal happens only after confirmation; the callback receives this view, and
     * runClearCookies calls removeCustomCookie on it.
     */
    public void clearCookies() {
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.setMessageText("将要删除你添加的自定义Cookie");
        dialog.setListener(new CookieItemConfirmCallback(this));
        dialog.show();
    }

    public void setType(@CookieType int type) {
        mType = type;
        updateCustomCookie();
    }

    public int getType() {
        return mType;
    }

    /**
     * Rejects empty input and input without "="; otherwise appends it, e.g. stored "a=1" plus
     * input "b=2" gives "a=1,b=2".
     */
    public void saveCookies() {
        String cookie = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(cookie)) {
            WenkuToast.show("请输入要添加的Cookie");
            return;
        }
        if (!cookie.contains("=")) {
            WenkuToast.show("请按格式要求输入Cookie");
            return;
        }

        StringBuilder customCookies = new StringBuilder();
        customCookies.append(getCurrentCookies());
        // Adds the comma only when something is already stored, so the first entry has no leading
        // separator.
        if (!TextUtils.isEmpty(customCookies)) {
            customCookies.append(",");
        }
        customCookies.append(cookie);

        PrefsStore.getInstance().commitString(getCurrentCookieKey(), customCookies.toString());
        updateCustomCookie();
        WenkuToast.show("自定义Cookie保存成功");
    }

    /**
     * Server and H5 cookies live under separate keys, so switching type shows a different list.
     */
    private String getCurrentCookieKey() {
        return mType == CookieType.COOKIE_TYPE_SERVER ? "debug_custom_server_cookie"
                : "debug_custom_h5_cookie";
    }

    private String getCurrentCookies() {
        String cookies = PrefsStore.getInstance().getString(getCurrentCookieKey(), "");
        return cookies;
    }

    public static void runClearCookies(DebugCookieItemView view) {
        view.removeCustomCookie();
    }

    public static EditText getEditText(DebugCookieItemView view) {
        return view.mEditText;
    }

    /**
     * Splits the stored string on commas, then each piece on "=", keeping the first two parts:
     * "k=v=w" maps k to v. "a=" yields one part and is dropped, and a repeated key keeps its last
     * value.
     */
    private @NonNull
    Map<String, String> getCookiesMap() {
        Map<String, String> map = new HashMap<>();
        String cookies = getCurrentCookies();
        if (!TextUtils.isEmpty(cookies)) {
            final String separator = ",";
            final String divide = "=";
            final String[] cookieValues = cookies.split(separator);
            for (String cookie : cookieValues) {
                String[] kv = cookie.split(divide);
                if (kv.length >= 2) {
                    map.put(kv[0], kv[1]);
                }
            }
        }

        return map;
    }

    private void removeCustomCookie() {
        PrefsStore.getInstance().commitString(getCurrentCookieKey(), "");
        updateCustomCookie();
        WenkuToast.show("自定义Cookie删除成功");
    }

    private void showCustomCookies() {
        Map<String, String> map = getCookiesMap();
        // HashMap iteration order means the display order need not match the order the cookies
        // were saved.
        if (!map.isEmpty()) {
            StringBuilder cookies = new StringBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (cookies.length() > 0) {
                    cookies.append("\n");
                }
                // Puts one pair per line, e.g. "a  =  1".
                cookies.append(entry.getKey()).append("  =  ").append(entry.getValue());
            }

            mCurrentCookie.setText(cookies);
        } else {
            mCurrentCookie.setText("");
        }
    }

    /**
     * Checks the raw stored string, not the parsed map, so if nothing parses, such as a stored
     * "a=", the clear button still shows with empty text.
     */
    private void updateCustomCookie() {
        if (!getCurrentCookies().isEmpty()) {
            mClearButton.setVisibility(View.VISIBLE);
            showCustomCookies();
        } else {
            mClearButton.setVisibility(View.GONE);
            mCurrentCookie.setText("");
        }
    }
}
