/*
 * A debug dialog page for building and opening app routers. The router is typed into a text field
 * or assembled by tapping shortcut chips, then checked for the operation scheme prefix and a
 * "type=" parameter before the host provider opens it. The last router opened is stored in the
 * activity's private preferences and put back into the field on create. The shortcut list is
 * stored as a JSON array string under SP_KEY in PrefsStore: default entries are written when
 * nothing is stored, and the add-custom button puts new entries at the front. While attached to
 * the window, the page listens for the common-router event and puts its String payload into the
 * field.
 */
package com.baidu.chengpian.debugtool.wktools.routerpage;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.utils.widget.FlowLayout;
import com.baidu.chengpian.debugtool.wktools.DebugBasePage;
import com.baidu.chengpian.debugtool.wktools.DebugFlowItem;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;

import stats2.ProtocolManager;

/**
 * Debug路由
 */
public class DebugRouterPage extends DebugBasePage implements View.OnClickListener {
    //跳转页面时已保存的路由
    public static final String KEY_PRIVIOUS_SELECTED_ROUTER = "key_privious_selected_router";
    /**
     * PrefsStore key for the shortcut list as a JSON array string; initData reads it and the
     * add-custom button rewrites it.
     */
    public static final String SP_KEY = "debug_router";
    /**
     * Event type registered in onAttachedToWindow and removed in onDetachedFromWindow;
     * mOnEventListener ignores any other type.
     */
    public static final int EVENT_NOTIFY_SELECTED_COMMON_ROUTER = 236;

    /**
     * Holds one DebugFlowItem per shortcut entry, rebuilt in full by initConvenientInputContent.
     */
    public FlowLayout mFlowLayout;
    public TextInputEditText mEditText;
    public TextInputLayout mInputLayout;
    public Button mOkBtn;
    public Button mCommonRouterBtn;
    public Button mClearBtn;
    public TextView mCopyBtn;

    public TextView mAddCustomBtn;

    public DebugRouterPage(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups below depend on this layout being set first.
        setContentView(R.layout.layout_debug_router);

        mOkBtn = findViewById(R.id.debug_tools_ok);
        mClearBtn = findViewById(R.id.debug_tools_clear);
        mInputLayout = findViewById(R.id.debug_tools_input);
        mEditText = findViewById(R.id.debug_tools_edit_text);
        mCommonRouterBtn = findViewById(R.id.debug_tools_common_router);
        mFlowLayout = findViewById(R.id.debug_tools_flow);
        mCopyBtn = findViewById(R.id.debug_tools_copy);
        mAddCustomBtn = findViewById(R.id.debug_tools_add_custom);

        mFlowLayout.setHorizontalSpacing(DeviceUtils2.dpToPxGlobal(10.0F));
        mFlowLayout.setVerticalSpacing(DeviceUtils2.dpToPxGlobal(7.0F));

        mOkBtn.setOnClickListener(this);
        mClearBtn.setOnClickListener(this);
        mCommonRouterBtn.setOnClickListener(this);
        mCopyBtn.setOnClickListener(this);
        mAddCustomBtn.setOnClickListener(this);
        //上次跳转路由记录
        initEditText();
        //快捷输入列表
        initData();
    }

    /**
     * Fills the field with the last router opened from this page; the cast requires mContext to be
     * an Activity, and any failure is only logged, leaving the field empty.
     */
    private void initEditText() {
        try {
            SharedPreferences preferences = ((Activity)mContext).getPreferences(Context.MODE_PRIVATE);
            String value = preferences.getString(KEY_PRIVIOUS_SELECTED_ROUTER, "");
            mEditText.setText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the stored value is missing or empty, seven default fragments are shown and saved, so
     * later reads of SP_KEY find a list.
     */
    private void initData() {
        String routerArray = PrefsStore.getInstance().getString(SP_KEY, "");
        JSONArray list = new JSONArray();
        if (TextUtils.isEmpty(routerArray)) {
            list.add("bdchengpian://chengpian/operation");
            list.add("?type=");
            list.add("?");
            list.add("&");
            list.add("=");
            list.add("//");
            list.add(":");
            PrefsStore.getInstance().commitString(SP_KEY, list.toString());
        } else {
            // Elements are later read with getString, so each stored entry is shown as text in
            // stored order.
            list = JSON.parseArray(routerArray);
        }
        initConvenientInputContent(list);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same handler instance is removed on detach, so events reach the page only while it
        // is on screen.
        EventDispatcher.getInstance().addEventHandler(EVENT_NOTIFY_SELECTED_COMMON_ROUTER, mOnEventListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(EVENT_NOTIFY_SELECTED_COMMON_ROUTER, mOnEventListener);
    }

    /**
     * Clears the chips and rebuilds them in list order, index 0 first; an exception is logged and
     * stops the remaining items.
     */
    private void initConvenientInputContent(JSONArray list) {
        if (mFlowLayout != null) {
            mFlowLayout.removeAllViews();
        }

        try {
            for (int i = 0; i < list.size(); i++) {
                final DebugFlowItem item = new DebugFlowItem(getContext(), list.getString(i));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String currentString = String.valueOf(mEditText.getText());
                        mEditText.setText(currentString + item.getTitle());
                        // Moves the cursor to the end so typing continues after the appended
                        // fragment.
                        mEditText.setSelection(
                                !TextUtils.isEmpty(mEditText.getText()) ? mEditText.getText().length() : 0);
                    }
                });
                if (mFlowLayout != null) {
                    mFlowLayout.addView(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        String inputString = String.valueOf(mEditText.getText());
        if (v.getId() == R.id.debug_tools_ok) {
            if (TextUtils.isEmpty(inputString)) {
                mEditText.setError("请输入路由");
            } else if (!inputString.startsWith("bdchengpian://chengpian/operation")
                    || !inputString.contains("type=")) {
                mEditText.setError("请检查路由格式");
            } else {
                try {
                    // The router is saved before it is opened, so it is remembered even if
                    // openRouter throws; in that case the page stays open and the input box turns
                    // red with a helper message.
                    Activity activity = (Activity) mContext;
                    //存储跳转的路由
                    SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
                    editor.putString(KEY_PRIVIOUS_SELECTED_ROUTER, inputString);
                    // apply writes in the background; initEditText reads these same activity
                    // preferences the next time the page is created.
                    editor.apply();

                    ProtocolManager.getInstance().getHostProvider().openRouter(activity, inputString);
                    // Reached only when openRouter returns without throwing.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mInputLayout.setHelperText("路由跳转出错，请检查");
                    mInputLayout.setHelperTextEnabled(true);
                    mInputLayout.setBoxStrokeColor(Color.RED);
                    mInputLayout.setHelperTextColor(ColorStateList.valueOf(Color.RED));
                }
            }
        } else if (v.getId() == R.id.debug_tools_clear) {
            mEditText.setText("");
        } else if (v.getId() == R.id.debug_tools_common_router) {
            Intent intent = new Intent(ProtocolManager.getInstance().getHostProvider().getAppContext(), DebugCommonRouterActivity.class);
            // Needed because the activity is started from the application context, not from an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ProtocolManager.getInstance().getHostProvider().getAppContext().startActivity(intent);
        } else if (v.getId() == R.id.debug_tools_copy) {
            try {
                ClipboardManager clipboardManager = (ClipboardManager) ProtocolManager.getInstance().getHostProvider().
                        getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    ClipData clipData = ClipData.newPlainText("wenku_debug_router", mEditText.getText().toString());
                    clipboardManager.setPrimaryClip(clipData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The toast is shown even when the clipboard is null or the copy threw.
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "已复制路由");
        } else if (v.getId() == R.id.debug_tools_add_custom) {
            // Only the scheme prefix is checked here, not "type=", so a router without a type can
            // still become a shortcut.
            String inputRouter = mEditText.getText().toString();
            //输入路由
            if (!inputRouter.startsWith("bdchengpian://chengpian/operation")) {
                WenkuToast.show("请输入正确格式路由");
                return;
            }
            // Reads the stored list rather than the chips on screen, so the saved JSON is the
            // single source for the list.
            JSONArray list = JSONArray.parseArray(PrefsStore.getInstance().getString(SP_KEY, ""));
            // Exact string match, so the same router cannot be added twice.
            if (list.contains(inputRouter)) {
                WenkuToast.show("快捷输入列表中已存在此路由");
                return;
            }
            //加到第一个位置
            list.add(0, inputRouter);

            // The chips are rebuilt before the list is saved, so the new entry appears first at
            // once.
            initConvenientInputContent(list);
            PrefsStore.getInstance().commitString(SP_KEY, list.toString());
        }
    }

    /**
     * Kept in a field so the same instance is passed to both addEventHandler and
     * removeEventHandler.
     */
    public EventHandler mOnEventListener = new EventHandler() {
        @Override
        public void onEvent(Event event) {
            if (event.getType() == EVENT_NOTIFY_SELECTED_COMMON_ROUTER) {
                // Only String payloads are used; they replace the whole input rather than
                // appending.
                if (event.getData() instanceof String) {
                    String title = (String) event.getData();
                    mEditText.setText(title);
                }
            }
        }
    };
}
