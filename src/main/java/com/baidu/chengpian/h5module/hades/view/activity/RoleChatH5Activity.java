/*
 * Hosts the role chat H5 page and wires native input to it. initViews adds a KmpBottomInputView to
 * its container, attaches BottomInputListenerImpl and VoiceListenerImpl, and installs a WebView
 * touch listener that closes the input on taps and drags. Typed or spoken text travels through
 * sendUserInputToH5, while height and chat mode changes go out as window.* JavaScript calls. Data
 * the page sends back (role info, dress-up theme, chat state, keyboard height) is pushed into the
 * input view. chatState, roleId, isSelfRole and isInvited are shared with VoiceListenerImpl.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.dialog.RoleChatUpdateDialog;
import com.baidu.chengpian.h5module.hades.view.dialog.RoleChatUserGuideDialog;
import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView3;
import com.baidu.chengpian.h5module.model.bean.RoleChatThemeEntity;
import com.baidu.chengpian.h5module.model.bean.RoleChatUpdateInfoEntity;
import com.baidu.chengpian.shared.widget.KmpBottomInputView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import app.config3.ApiConfig;
import app.permission.PermissionRequest2;
import app.util5.PrefsStore;
import reader.prefs.ReaderCache;
import webview.WebViewFactory;

/**
 * 角色聊天H5页面
 */
@SuppressLint("DeprecatedSdk")
public class RoleChatH5Activity extends CommonHadesH5Activity {

    public static final String loadingBackgroundColor = "#2E2B2B";
    public static final String PAGE_URL = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/rolehouse";

    public AigcVoiceView3 voiceView;
    public KmpBottomInputView bottomInputView;
    public FrameLayout bottomInputContainer; // KMP的容器FrameLayout
    /**
     * Position and time of the last ACTION_DOWN, kept on the activity so any RoleChatTouchListener
     * instance can compare the following ACTION_UP against it.
     */
    public float touchDownX;
    public float touchDownY;
    public long touchDownTime;
    /**
     * Last state passed to updateAigcChatState; VoiceListenerImpl compares it with the constants
     * below before sending recognized speech.
     */
    public int chatState = 0; // 默认为可输入状态
    /**
     * 当前状态为可输入状态
     */
    public static final int CHAT_STATE_CAN_INPUT = 0;
    /**
     * 当前状态为不可输入状态
     */
    public static final int CHAT_STATE_CAN_NOT_INPUT = 1;
    /**
     * 当前状态为风控状态
     */
    public static final int CHAT_STATE_RISK_CONTROL = 2;

    /**
     * Held so showUserGuideIfNeeded can see whether it is showing and onDestroy can dismiss it.
     */
    public RoleChatUpdateDialog updateDialog;
    /**
     * Copied from the page's house info; roleId must be non-empty for the guide dialog, and all
     * three go into the voice send statistics event.
     */
    public String roleId;
    public String isSelfRole;
    public String isInvited;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, RoleChatH5Activity.class);
        // A null or empty url falls back to PAGE_URL.
        intent.putExtra("url", TextUtils.isEmpty(url) ? PAGE_URL : url);
        intent.putExtra("naviHidden", true);
        // 关闭沉浸式
        intent.putExtra("isUseImmersiveKeyboardAdjust", false);
        intent.putExtra("isHideLoadingByH5", 1);
        intent.putExtra("loadingBgHex", loadingBackgroundColor);
        context.startActivity(intent);
    }

    @Override
    public WebViewFactory createWebViewRebuildConfig() {
        // The factory's bind hook re-attaches the touch listener whenever the WebView is rebuilt.
        return new WebViewRebuildConfigImpl(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public class RoleChatTouchListener implements View.OnTouchListener {
        private final RoleChatH5Activity activity;

        public RoleChatTouchListener(RoleChatH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activity.touchDownX = event.getX();
                    activity.touchDownY = event.getY();
                    activity.touchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    float upX = event.getX();
                    float upY = event.getY();
                    long touchUpTime = System.currentTimeMillis();

                    // Worked case: down at (100, 200) and up at (106, 205) 300 ms later gives dX
                    // 6, dY 5, dT 300, which counts as a tap; the same up 600 ms later does not.
                    float dX = Math.abs(upX - activity.touchDownX);
                    float dY = Math.abs(upY - activity.touchDownY);
                    long dT = touchUpTime - activity.touchDownTime;

                    // 检测点击操作（移动距离<10px，时间<500ms）
                    if (dX < 10 && dY < 10 && dT < 500) {
                        // 清除之前的回调，避免重复触发
                        webView.removeCallbacks(tapRunnable);
                        // 延迟150ms响应
                        webView.postDelayed(tapRunnable, 150);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 检测滑动操作（如果滑动距离较大，也关闭输入框）
                    float currentY = event.getY();
                    float moveDistance = Math.abs(currentY - activity.touchDownY);
                    // Only vertical movement from the down point is measured, so a purely
                    // horizontal drag never closes the input here, and onOutsideTap may run on
                    // every MOVE event past 5 px.
                    if (moveDistance > 5) { // 移动超过5像素认为是滑动
                        if (bottomInputView != null) {
                            bottomInputView.onOutsideTap(); // 关闭输入框
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the WebView still scrolls and
            // receives clicks.
            return false;
        }
    }

    /**
     * A single shared instance, so removeCallbacks can cancel a pending dismiss both on a new tap
     * and in onClickVoicePlayBtn.
     */
    public Runnable tapRunnable = new Runnable() {
        @Override
        public void run() {
            dismissInput();
        }
    };


    /**
     * 绑定WebView触摸监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindWebViewTouchListener() {
        if (webView == null) {
            return;
        }
        // Each call installs a new listener, replacing the earlier one; it is called from
        // initViews and again after a WebView rebuild.
        webView.setOnTouchListener(
                new RoleChatTouchListener(this)
        );
    }

    public final void dismissInput() {
        if (bottomInputView != null) {
            bottomInputView.onOutsideTap();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        if (webView != null) {
            webView.getSettings()
                    .setMediaPlaybackRequiresUserGesture(false);
        }
        // 初始化KMP输入View
        bottomInputContainer = findViewById(R.id.rl_kmp_container);
        voiceView = findViewById(R.id.voice_layout_3);
        // Created in code and added to rl_kmp_container; the bind calls below need both this view
        // and voiceView set, so these lines must come first.
        bottomInputView = new KmpBottomInputView(this, null);
        bottomInputContainer.addView(bottomInputView);
        bottomInputContainer.setVisibility(View.VISIBLE);

        bindInputListener(); // 绑定输入监听
        bindVoiceListener(); // 绑定语音监听
        bindWebViewTouchListener();

    }

    public final void bindInputListener() {
        bottomInputView.setInputListener(
                new BottomInputListenerImpl(this)
        );
    }


    public final void bindVoiceListener() {
        voiceView.setAigcVoiceViewListener(null);
        voiceView.setAigcVoiceViewListener(
                new VoiceListenerImpl(this)
        );
    }


    @Override
    public void sendHouseInfo2Na(JSONObject data) {
        super.sendHouseInfo2Na(data);
        // The null check covers only the role fields and the update dialog; the guide check below
        // still runs and returns early if roleId was never set.
        if (data != null) {
            if (bottomInputView != null) {
                // The role fields are stored only while the input view exists.
                bottomInputView.setBaseInfo(data.toJSONString());
                roleId = data.getString("roleId");
                isSelfRole = data.getString("isSelfRole");
                isInvited = data.getString("isInvited");
            }
            // Runs before the guide check, so a showing update dialog makes showUserGuideIfNeeded
            // mark the guide as shown instead of opening a second dialog.
            showRoleUpdateDialog(data);
        }

        // 判断是否要展示引导弹窗
        showUserGuideIfNeeded();
    }


    @Override
    public void sendHouseDressUpInfo2Na(JSONObject jsonMsg) {
        if (jsonMsg == null) {
            return;
        }
        // The theme reaches the voice view only when both the parsed entity and its themeExtra are
        // non-null, while the input view always gets the whole raw JSON.
        RoleChatThemeEntity entity = jsonMsg.toJavaObject(RoleChatThemeEntity.class);
        if (entity != null) {
            RoleChatThemeEntity.ThemeExtraBean themeEntity = entity.themeExtra;
            if (themeEntity != null) {
                if (voiceView != null) {
                    voiceView.applyDressUpTheme(themeEntity);
                }
            }
        }
        if (bottomInputView != null) {
            bottomInputView.setDressUpInfo(jsonMsg.toJSONString());
        }
    }

    public final void showRoleUpdateDialog(JSONObject data) {
        try {
            // Parse errors in upgradeNotify are caught below and only logged; a missing notice or
            // an empty feature list shows nothing.
            RoleChatUpdateInfoEntity updateInfoEntity = data.getObject("upgradeNotify", RoleChatUpdateInfoEntity.class);
            if (updateInfoEntity == null || updateInfoEntity.features == null || updateInfoEntity.features.isEmpty()) {
                return;
            }
            updateDialog = new RoleChatUpdateDialog(this, updateInfoEntity);
            updateDialog.show();
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
        }
    }

    /**
     * 通知H5当前底部输入区域的高度
     *
     * @param height 底部区域高度
     */
    public final void notifyH5BottomAreaHeight(int height) {
        try {
            LogUtils2.d("---RoleChatH5Activity---", "---notifyH5BottomAreaHeight---" + height);
            JSONObject data = new JSONObject();
            // Builds e.g. {"height":56}, giving
            // javascript:window.notifyBottomAreaHeight({"height":56}); for the page.
            data.put("height", height);

            String jsCode = "javascript:window.notifyBottomAreaHeight(" + data + ");";
            // Any exception, including one from a null webView, is caught and logged, so a failed
            // notification never reaches the caller.
            webView.evaluateJavascript(jsCode, null);
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
        }
    }

    /**
     * 判断是否可以发送消息并发送消息
     *
     * @param userText 用户输入
     */
    public final void sendUserInputToH5(String userText) {
        // Whitespace-only text is rejected, but non-blank text is sent untrimmed.
        if (userText == null || TextUtils.isEmpty(userText.trim())) {
            return;
        }
        try {
            LogUtils2.d("---RoleChatH5Activity---", "---checkAndCanSend---" + userText);
            JSONObject data = new JSONObject();
            // Wrapping the text in a JSONObject means quotes or line breaks in it are escaped when
            // serialized, instead of breaking the script call.
            data.put("content", userText);

            String jsCode = "javascript:window.submitUserInput(" + data + ");";
            webView.evaluateJavascript(jsCode, null);
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
        }
    }

    /**
     * 通知H5是否是聊天模式
     *
     * @param isChatMode true:聊天模式 false:非聊天模式
     */
    public final void notifyH5SwitchChatMode(boolean isChatMode) {
        try {
            LogUtils2.d("---RoleChatH5Activity---", "---notifyH5SwitchChatMode---" + isChatMode);
            JSONObject data = new JSONObject();
            // The flag is sent as 1 or 0, e.g. {"isChatMode":1} when true.
            data.put("isChatMode", isChatMode ? 1 : 0);

            String jsCode = "javascript:window.switchChatMode(" + data + ");";
            webView.evaluateJavascript(jsCode, null);
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
        }
    }

    @Override
    public void setBottomInputAreaVisible(boolean visible) {
        super.setBottomInputAreaVisible(visible);
        if (bottomInputContainer != null) {
            // GONE also removes the container's layout space, not just its drawing.
            bottomInputContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void switchChatMode(boolean isChatMode) {
        super.switchChatMode(isChatMode);
        if (bottomInputView != null) {
            // Mirrors the mode onto the input view; the reverse direction, from the input view to
            // the page, is notifyH5SwitchChatMode.
            bottomInputView.setChatMode(isChatMode);
        }
    }

    /**
     * 监听键盘高度变化
     *
     * @param keyboardHeight 键盘高度（像素），0表示收起
     */
    @Override
    public void onKeyboardHeightChanged(int keyboardHeight) {
        // 键盘收起时传递0
        final int kbHeight = keyboardHeight > 0
                ? keyboardHeight : 0;
        // Negative values are clamped first, so e.g. -1 is passed on as 0.
        updateKeyboardStatus(kbHeight);
    }

    /**
     * 将键盘高度转换后透传给KMP输入View
     *
     * @param height 键盘高度（像素）
     */
    public final void updateKeyboardStatus(int height) {
        if (bottomInputView != null) {
            // The input view takes dp, so pixels are converted and the fraction dropped; a pxToDp
            // result of 300.7 is passed as 300.
            float heightDp = DeviceUtils2.pxToDp(this, height);
            bottomInputView.setKeyboardStatus((int) heightDp);
        }
    }


    @Override
    public void updateAigcChatState(int state, String reason) {
        // 0-可输入 1-不可输入 2-风控
        chatState = state;

        // 直接透传给KmpBottomInputView
        if (bottomInputView != null) {
            bottomInputView.updateChatState(state, reason);
        }

    }

    @Override
    public void onClickVoicePlayBtn() {
        super.onClickVoicePlayBtn();
        // 移除延迟的点击任务
        if (webView != null) {
            // Cancels a dismiss still inside its 150 ms delay from the touch listener, so the tap
            // that led to this play click does not also close the input.
            webView.removeCallbacks(tapRunnable);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to the finishing
        // activity.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 检查录音权限并执行回调
     */
    public final void checkRecordPermissionThen(@NonNull Runnable action) {
        PermissionRequest2 request = PermissionRequest2.create();
        // When permission is already granted, the action runs at once on this thread. Otherwise
        // only the request is started, with request code 1 and a rationale, and its result goes to
        // RecordPermissionCallback.
        if (request.checkPermissions(Manifest.permission.RECORD_AUDIO)) {
            action.run();
            return;
        }
        request.withRequestCode(1)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.RECORD_AUDIO)
                .setListener(
                        new RecordPermissionCallback(this)
                )
                .startWithActivity(
                        this,
                        Manifest.permission.RECORD_AUDIO
                );
    }

    /**
     * 判断是否需要显示用户引导弹窗，如果需要则展示
     */
    public final void showUserGuideIfNeeded() {
        // 1. 检查必要条件
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(roleId)) {
            return;
        }

        // 2. 检查用户是否已经选择过角色
        boolean hasSelected = ReaderCache.getInstance().selected;
        if (!hasSelected) {
            // 如果用户还没有选择过角色，不进行任何操作（不弹窗，不记录）
            return;
        }

        // 3. 检查是否已显示过
        boolean hasShown = PrefsStore.getInstance().getBoolean("key_role_chat_guide_shown", false);
        if (hasShown) {
            return;
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            //标记已显示并返回
            PrefsStore.getInstance().saveBoolean("key_role_chat_guide_shown", true);
            return;
        }
        //标记已显示，防止重复弹出
        PrefsStore.getInstance().saveBoolean("key_role_chat_guide_shown", true);

        //显示用户引导弹窗
        RoleChatUserGuideDialog userGuideDialog = new RoleChatUserGuideDialog(this);
        userGuideDialog.show();
    }

    /**
     * 获取语音视图
     */
    AigcVoiceView3 getVoiceView() {
        // Package-private; the input listener and VoiceShowTask reach the voice view through this.
        return voiceView;
    }

    /**
     * Builds a new listener for each call; it still works across events because the touch
     * coordinates and time live in activity fields, not in the listener.
     */
    public static boolean accessOnWebViewTouch(RoleChatH5Activity activity, View view, MotionEvent event) { return activity.new RoleChatTouchListener(activity).onTouch(view, event); }
}
