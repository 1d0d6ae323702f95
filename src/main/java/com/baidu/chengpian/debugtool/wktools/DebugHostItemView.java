/*
 * A debug panel view for picking a host URL in one of two modes, server or H5, fixed at
 * construction. The constructor inflates the layout and wires listeners, then loads the
 * quick-input list from preferences, seeding and saving a default list on first use. Tapping a
 * chip in the main flow appends its text to the input, while chips in the config flow, filled by
 * initSulaHostConfig, replace the input. The add button validates the input, puts it first in the
 * stored list, rebuilds the chips and saves. getHost returns the input only when it starts with a
 * web scheme, otherwise it marks the field as an error and returns an empty string.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import app.util5.PrefsStore;
import stats2.ProtocolManager;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.utils.widget.FlowLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

/**
 * @ClassName: {@link DebugHostItemView}
 * @Description: 环境切换列表
 */
@SuppressLint("ViewConstructor")
public class DebugHostItemView extends FrameLayout {
    /**
     * Mode values. getSpKey and initSulaHostConfig treat any value other than TYPE_SERVER as H5,
     * but initData builds chips only for exactly 0 or 1.
     */
    public static final int TYPE_SERVER = 0;
    public static final int TYPE_H5 = 1;

    public int mType;

    public TextView mCopyBtn;
    public TextView mAddCustomBtn;
    public FlowLayout mFlowLayout;
    public FlowLayout mConfigFlowLayout;
    public EditText mEditText;
    public ConstraintLayout mRootView;
    public ImageView mClearBtn;

    /**
     * initView must run before initData because the content builders that initData calls use
     * mEditText and mFlowLayout, which initView assigns.
     */
    public DebugHostItemView(@NonNull Context context, int type) {
        super(context);
        initView(type);
        initData();
    }

    /**
     * Each mode keeps its own JSON array string under a separate preference key, so the server and
     * H5 quick lists stay apart.
     */
    private String getSpKey() {
        if (mType == TYPE_SERVER) {
            return "debug_server_host";
        }
        return "debug_h5_host";
    }

    /**
     * On first use the stored value is empty, so seven entries (full hosts, bare schemes and
     * domain suffixes) are seeded and committed. The add button later re-reads this stored array.
     * Both modes seed the same list.
     */
    private void initData() {
        String spValue = PrefsStore.getInstance().getString(getSpKey(), "");
        JSONArray configArray = new JSONArray();

        if (mType == TYPE_SERVER) {
            if (TextUtils.isEmpty(spValue)) {
                configArray.add("http://test01.app.internal.example");
                configArray.add("https://app.corp.example");
                configArray.add("http://");
                configArray.add("https://");
                configArray.add(".app.internal.example");
                configArray.add(".corp.example");
                configArray.add(".internal.example");
                PrefsStore.getInstance().commitString(getSpKey(), configArray.toString());
            } else {
                // The stored value is expected to be the JSON array text written by commitString.
                configArray = JSON.parseArray(spValue);
            }
            initServerContent(configArray);

        } else if (mType == TYPE_H5) {
            if (TextUtils.isEmpty(spValue)) {
                configArray.add("http://test01.app.internal.example");
                configArray.add("https://app.corp.example");
                configArray.add("http://");
                configArray.add("https://");
                configArray.add(".app.internal.example");
                configArray.add(".corp.example");
                configArray.add(".internal.example");
                PrefsStore.getInstance().commitString(getSpKey(), configArray.toString());
            } else {
                configArray = JSON.parseArray(spValue);
            }
            initH5Content(configArray);
        }
    }

    /**
     * Clears the flow before adding chips, so calling it again after an add shows the updated list
     * without duplicates.
     */
    private void initH5Content(JSONArray configArray) {
        mEditText.setHint("输入H5 Host");
        if (mFlowLayout != null) {
            mFlowLayout.removeAllViews();
        }
        for (int i = 0; i < configArray.size(); i++) {
            DebugFlowItem flowItem = new DebugFlowItem(getContext(), configArray.getString(i));
            flowItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 更新输入框
                    String text = String.valueOf(mEditText.getText());
                    mEditText.setText(text + flowItem.getTitle());
                    // Puts the cursor at the end of the text so typing continues after the
                    // appended piece.
                    mEditText.setSelection(!TextUtils.isEmpty(mEditText.getText())
                            ? mEditText.getText().length() : 0);
                }
            });
            if (mFlowLayout != null) {
                mFlowLayout.addView(flowItem);
            }
        }
    }

    /**
     * Same chip building as the H5 version, inside a try. An exception stops the loop and leaves
     * the chips already added in place.
     */
    private void initServerContent(JSONArray configArray) {
        mEditText.setHint("输入Server Host");
        if (mFlowLayout != null) {
            mFlowLayout.removeAllViews();
        }
        try {
            for (int i = 0; i < configArray.size(); i++) {
                DebugFlowItem flowItem = new DebugFlowItem(getContext(), configArray.getString(i));
                flowItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = String.valueOf(mEditText.getText());
                        mEditText.setText(text + flowItem.getTitle());
                        mEditText.setSelection(!TextUtils.isEmpty(mEditText.getText())
                                ? mEditText.getText().length() : 0);
                    }
                });
                if (mFlowLayout != null) {
                    mFlowLayout.addView(flowItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chips in the config flow replace the whole input rather than append to it, because these
     * entries are complete hosts supplied by the caller.
     */
    private void initSulaH5Content(@NonNull List<String> configArray) {
        if (mConfigFlowLayout != null) {
            mConfigFlowLayout.removeAllViews();
        }
        for (int i = 0; i < configArray.size(); i++) {
            DebugFlowItem flowItem = new DebugFlowItem(getContext(), configArray.get(i));
            flowItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditText.setText(flowItem.getTitle());
                    mEditText.setSelection(!TextUtils.isEmpty(mEditText.getText())
                            ? mEditText.getText().length() : 0);
                }
            });
            if (mConfigFlowLayout != null) {
                mConfigFlowLayout.addView(flowItem);
            }
        }
    }

    private void initSulaServerContent(@NonNull List<String> configArray) {
        if (mConfigFlowLayout != null) {
            mConfigFlowLayout.removeAllViews();
        }
        try {
            for (int i = 0; i < configArray.size(); i++) {
                DebugFlowItem flowItem = new DebugFlowItem(getContext(), configArray.get(i));
                flowItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEditText.setText(flowItem.getTitle());
                        mEditText.setSelection(!TextUtils.isEmpty(mEditText.getText())
                                ? mEditText.getText().length() : 0);
                    }
                });
                if (mConfigFlowLayout != null) {
                    mConfigFlowLayout.addView(flowItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout is inflated with attachToRoot false and added as a child only at the end, after
     * every field is bound and every listener is set.
     */
    private void initView(int type) {
        mType = type;
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_debug_host_item, this, false);
        mFlowLayout = (FlowLayout) rootView.findViewById(R.id.debug_tools_flow);
        mConfigFlowLayout = (FlowLayout) rootView.findViewById(R.id.debug_tools_config_flow);
        // Spacing is given in dp and converted to pixels for both flows.
        mFlowLayout.setHorizontalSpacing(DeviceUtils2.dpToPxGlobal(10.0F));
        mFlowLayout.setVerticalSpacing(DeviceUtils2.dpToPxGlobal(7.0F));
        mConfigFlowLayout.setHorizontalSpacing(DeviceUtils2.dpToPxGlobal(10.0F));
        mConfigFlowLayout.setVerticalSpacing(DeviceUtils2.dpToPxGlobal(7.0F));
        mCopyBtn = (TextView) rootView.findViewById(R.id.debug_tools_copy);
        mAddCustomBtn = (TextView) rootView.findViewById(R.id.debug_tools_add_custom);
        mCopyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The clipboard is taken from the host provider's context, not the view's. A
                    // failure is only logged, and the toast shows either way.
                    ClipboardManager cm = (ClipboardManager) ProtocolManager.getInstance().getHostProvider().getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        ClipData mClipData = ClipData.newPlainText("wenku_debug_host", mEditText.getText().toString());
                        cm.setPrimaryClip(mClipData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "已复制Host");
            }
        });

        mAddCustomBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects input that fails isValidUrl before touching the stored list.
                String url = mEditText.getText().toString();
                if (!isValidUrl(url)) {
                    WenkuToast.show("请输入正确格式Host");
                    return;
                }
                // Re-reads the list from preferences rather than from the chips, so stored state
                // stays the source of truth. This depends on initData having committed a list.
                JSONArray configArray = JSON.parseArray(PrefsStore.getInstance().getString(getSpKey(), ""));
                if (configArray.contains(url)) {
                    WenkuToast.show("快捷输入列表中已存在此HOST");
                    return;
                }
                // Inserting at index 0 makes the newest custom host the first chip.
                configArray.add(0, url);
                if (mType == TYPE_SERVER) {
                    initServerContent(configArray);
                } else if (mType ==  TYPE_H5) {
                    initH5Content(configArray);
                }
                // The list is saved after the chips are rebuilt, so the next add or the next
                // construction sees the new entry.
                PrefsStore.getInstance().commitString(getSpKey(), configArray.toString());
            }
        });

        mEditText = (EditText) rootView.findViewById(R.id.debug_tools_edit_text);
        // Swapping the background on any focus change also replaces the error background that
        // getHost may have set.
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEditText.setBackgroundResource(R.drawable.bg_debug_input_focused);
                } else {
                    mEditText.setBackgroundResource(R.drawable.bg_debug_input);
                }
            }
        });
        mRootView = (ConstraintLayout) rootView.findViewById(R.id.debug_tools_root_view);

        mClearBtn = (ImageView) rootView.findViewById(R.id.debug_tools_clear);
        mClearBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击清空
                mEditText.setText("");
            }
        });

        addView(rootView);
    }

    private boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http:")
            || url.startsWith("https:"));
    }

    /**
     * An invalid input is signalled both by the empty return and by the error background, which
     * stays until focus changes.
     */
    public String getHost() {
        String text = String.valueOf(mEditText.getText());
        if (isValidUrl(text)) {
            return text;
        }
        mEditText.setBackgroundResource(R.drawable.bg_debug_input_error);
        return "";
    }

    public void clear() {
        mEditText.setText("");
    }

    public int getType() {
        return mType;
    }

    /**
     * Only the list matching this view's mode is used. Any non-server type takes h5List.
     */
    public void initSulaHostConfig(@NonNull List<String> serverList, @NonNull List<String> h5List) {
        if (mType == TYPE_SERVER) {
            initSulaServerContent(serverList);
        } else {
            initSulaH5Content(h5List);
        }
    }

    /**
     * Sets the text without validation. getHost checks it later.
     */
    public void setHost(String host) {
        mEditText.setText(host);
    }
}
