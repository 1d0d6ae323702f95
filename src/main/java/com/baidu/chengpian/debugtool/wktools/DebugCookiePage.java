/*
 * Shows a server cookie editor and an H5 cookie editor inside a ViewSwitcher, with two indicator
 * buttons to flip between them. onCreate binds the views, tags each editor with its type and
 * routes both indicator clicks to onClick. onClick restyles both indicators and switches only when
 * the requested editor is the one off screen, judged by the type of getNextView.
 * clearCustomCookies is static, so DebugHostDialog can reset both stored values without opening
 * the page.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import com.baidu.chengpian.debugtool.R;

import app.util5.PrefsStore;

public class DebugCookiePage extends DebugBasePage implements View.OnClickListener {

    /**
     * 服务器Cookie
     */
    public static final String SP_SERVER_COOKIE_KEY = "debug_custom_server_cookie";


    /**
     * H5 Cookie
     */
    public static final String SP_H5_COOKIE_KEY = "debug_custom_h5_cookie";

    /**
     * Overwrites both custom cookie keys with an empty string through commitString, so both
     * editors' stored values are reset together.
     */
    public static void clearCustomCookies() {
        PrefsStore.getInstance().commitString(SP_SERVER_COOKIE_KEY, "");
        PrefsStore.getInstance().commitString(SP_H5_COOKIE_KEY, "");
    }


    /**
     * These stay null until onCreate binds them, so onClick relies on onCreate having run first.
     */
    public Button mServerIndicator;
    public Button mH5Indicator;
    public DebugCookieItemView mServerCookieItemView;
    public DebugCookieItemView mH5CookieItemView;
    public ViewSwitcher mViewSwitcher;

    public DebugCookiePage(@NonNull Context context) {
        super(context);
    }

    public DebugCookiePage(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DebugCookiePage(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_debug_cookie);
        mServerIndicator = (Button) findViewById(R.id.debug_tools_host_indicator_server);
        mH5Indicator = (Button) findViewById(R.id.debug_tools_cookie_indicator_h5);
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.vs_view_switcher);
        mServerCookieItemView = (DebugCookieItemView) findViewById(R.id.v_server_cookie_item);
        mH5CookieItemView = (DebugCookieItemView) findViewById(R.id.v_h5_cookie_item);

        // 0: server cookie, 1: H5 cookie
        mServerCookieItemView.setType(0);
        mH5CookieItemView.setType(1);
        mServerIndicator.setOnClickListener(DebugCookiePage.this);
        mH5Indicator.setOnClickListener(DebugCookiePage.this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.debug_tools_host_indicator_server) {
            mServerIndicator.setBackgroundResource(R.drawable.bg_debug_switcher_indicator_server_pressed);
            mH5Indicator.setBackgroundResource(R.drawable.bg_debug_switcher_indicator_h5);

            // With two children, getNextView returns the one not on screen. If that is the server
            // editor (type 0), the H5 editor is showing and showPrevious flips back; if the server
            // editor is already showing, only the indicator styles change.
            View nextView = mViewSwitcher.getNextView();
            if (((DebugCookieItemView)nextView).getType() == 0) {
                mViewSwitcher.showPrevious();
                // Animations set here take effect on the following switch, not on the one just
                // made.
                mViewSwitcher.setInAnimation(getContext(), android.R.anim.slide_in_left);
                mViewSwitcher.setOutAnimation(getContext(), android.R.anim.slide_out_right);
            }

        } else if (v.getId() == R.id.debug_tools_cookie_indicator_h5) {
            mServerIndicator.setBackgroundResource(R.drawable.bg_debug_switcher_indicator_server);
            mH5Indicator.setBackgroundResource(R.drawable.bg_debug_switcher_indicator_h5_pressed);

            View nextView = mViewSwitcher.getNextView();
            // Mirror of the server case: showNext runs only when the hidden child is the H5 editor
            // (type 1). With two children, showNext and showPrevious both just flip the displayed
            // child.
            if (((DebugCookieItemView)nextView).getType() == 1) {
                mViewSwitcher.showNext();
                mViewSwitcher.setInAnimation(getContext(), R.anim.slide_in_right);
                mViewSwitcher.setOutAnimation(getContext(), R.anim.slide_out_left);
            }
        }
    }
}
