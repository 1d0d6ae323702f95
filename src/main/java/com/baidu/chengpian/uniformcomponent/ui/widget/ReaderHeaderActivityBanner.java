/*
 * A document-page header banner that inflates a fixed layout and opens an invite-user page when
 * tapped anywhere. Its click listener ignores quick repeated taps. It builds an H5 address from
 * the API base URL, wraps it in an app route with type=5 and openType=1, and opens it through the
 * host provider. It then logs an action event. The view's context must be an Activity, because the
 * route call casts it.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 文档页头部-banner.
 */
public class ReaderHeaderActivityBanner extends FrameLayout {

    /**
     * Each constructor chains to the four-argument one with 0 or null defaults, so initView runs
     * once per instance.
     */
    public ReaderHeaderActivityBanner(@NonNull Context context) {
        this(context, null);
    }

    public ReaderHeaderActivityBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderHeaderActivityBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ReaderHeaderActivityBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        LayoutInflater.from((context)).inflate(R.layout.bdreader_header_activity_banner_view, this);

        // 邀请好友
        setOnClickListener(new InviteClickListener(this));
    }

    private static class InviteClickListener implements View.OnClickListener {
        private final ReaderHeaderActivityBanner banner;

        InviteClickListener(ReaderHeaderActivityBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            // When ClickUtils3 reports a quick repeat tap, the tap is dropped so the route is not
            // opened twice.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            // 邀请用户
            String openUrl = ApiConfig.ApiEndpoints.baseUrl + "h5apptopic/browse/inviteuser";
            // openUrl is appended as-is as the last query parameter of the route.
            String url = "exampleapp://reader.example/operation?type=5&openType=1&url=" + openUrl;
            // The cast throws ClassCastException if the banner was inflated with a context that is
            // not an Activity.
            ProtocolManager.getInstance().getHostProvider().openRoute((Activity) banner.getContext(), url);
            ProtocolManager.getInstance().getLogger().addAct("8359", "act_id", "8359");
        }
    }
}
