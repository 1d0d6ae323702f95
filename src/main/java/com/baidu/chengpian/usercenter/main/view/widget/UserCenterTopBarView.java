/*
 * Builds the user-center top bar: a status-bar spacer, a message entry with a count badge, and a
 * scan entry. Construction inflates the layout, looks up the child views, and hooks up clicks. It
 * also registers this view with the shelf manager and with the event dispatcher for types 116 and
 * 110, then sizes the spacer. Type 110 events carry the unread count, which is capped and shown
 * through setMessageCount. The owner must call onDestroy to undo the registrations made in the
 * constructor.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.baidu.chengpian.usercenter.R;

import app.account.ServiceRegistry;

public class UserCenterTopBarView extends FrameLayout
        implements View.OnClickListener,
        ILoginListener,
        EventHandler {

    public Context context;
    public View statusBarView;
    public WKTextView messageView;
    public WKTextView messageCountView;
    public WKTextView scanView;

    public UserCenterTopBarView(@NonNull Context context) {
        this(context, null);
    }

    public UserCenterTopBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCenterTopBarView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UserCenterTopBarView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every constructor chain ends here, so initView runs exactly once per instance, after the
        // FrameLayout is set up.
        initView(context);
    }

    private void initView(@NonNull Context context) {
        // The layout is attached to this frame, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(context)
                .inflate(R.layout.view_top_bar, this);
        this.context = context;
        statusBarView = findViewById(R.id.v_status_bar);
        messageView = findViewById(R.id.tv_message);
        messageCountView = findViewById(R.id.tv_message_count);
        scanView = findViewById(R.id.tv_scan);

        // If the font cannot be loaded, the exception is swallowed and the badge keeps its default
        // typeface.
        try {
            Typeface font = Typeface.create(ResourcesCompat.getFont(context,
                    com.baidu.chengpian.uniformcomponent.R.font.baidu_number_medium), Typeface.NORMAL);
            messageCountView.setTypeface(font);
        } catch (Exception e) {
        }

        messageView.setOnClickListener(this);
        scanView.setOnClickListener(this);

        // 注册消息监听器
        registerListeners();
        // 状态栏高度适配
        adjustStatusBarHeight(statusBarView);
        refresh();
    }

    private void registerListeners() {
        // Registration happens during construction, so event 110 can update the badge at any time
        // until onDestroy runs.
        ServiceRegistry.getInstance().getShelfManager().setUpdateChecker(this);
        EventDispatcher.getInstance().addEventHandler(116, this);
        EventDispatcher.getInstance().addEventHandler(110, this);
    }

    private void unregisterListeners() {
        ServiceRegistry.getInstance().getShelfManager().removeUpdateChecker(this);
        EventDispatcher.getInstance().removeEventHandler(116, this);
        EventDispatcher.getInstance().removeEventHandler(110, this);
    }

    public final void refresh() {
    }

    /**
     * 状态栏高度适配
     */
    public final void adjustStatusBarHeight(View statusBarView) {
        try {
            // The spacer is made visible before sizing, so it stays visible even if a later step
            // throws.
            statusBarView.setVisibility(VISIBLE);
            // The spacer height comes straight from ProcessUtils.getDeviceLevel, measured in
            // pixels as layout params expect.
            int deviceSize = ProcessUtils.getDeviceLevel(getContext());
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = deviceSize;
            statusBarView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, so the scan route opens at most once per burst.
        if (ClickUtils3.isQuickDoubleTap()) {
            // 快速点击
            return;
        }
        if (v.getId() == R.id.tv_scan) {
            ServiceRegistry.getInstance().getShelfManager().openRouteUrl(
                    (Activity) getContext(),  "bdchengpian://chengpian/operation?type=195&toolType=1");
            BdStatisticsService.getInstance().sendEvent(
                    "8530", "act_id", "8530");
        }
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // This removes the same three registrations that registerListeners added, using the same
        // keys and the same instance.
        unregisterListeners();
    }

    @Override
    public void onEvent(Event event) {
        int eventType = event.getType();
        switch (eventType) {
            case 116:
                refresh();
                break;
            case 110:
                // 消息数量更新
                int msgCount = (int) event.getData();
                // Counts above 99 are capped for display, so 150 becomes "99+" and 7 stays "7".
                String msgCountText = msgCount > 99 ? "99+" : String.valueOf(msgCount);
                setMessageCount(msgCountText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginSuccess(int method) {
        refresh();
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {
        refresh();
    }

    public void setMessageCount(@NonNull String count) {
        // An empty string or "0" hides the badge, so a count of zero from event 110 clears it
        // instead of showing "0".
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            messageCountView.setVisibility(GONE);
        } else {
            messageCountView.setVisibility(VISIBLE);
            messageCountView.setText(count);
        }
    }
}
