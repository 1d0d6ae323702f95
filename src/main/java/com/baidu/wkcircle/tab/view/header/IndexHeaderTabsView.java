/*
 * Header bar with a home tab and an AI creation tab, both drawn in a custom font, plus a red point
 * whose visibility comes from config. A tap on the AI creation tab goes to
 * AiCreationClickListener, which either starts login or calls onAiCreationClicked. Opening itself
 * is always deferred by posting AiCreationOpenTask to the main thread. While attached, the view
 * listens for login results, so a login started from this tab with code 293 resumes the open.
 */
package com.baidu.wkcircle.tab.view.header;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.wkcircle.R;

import ReaderServices.MainThreadHandler;

import services.ServiceLocator;

import xe.GiftDialogHelper;

public class IndexHeaderTabsView extends FrameLayout implements ILoginListener {

    public WKTextView homeView;
    public WKTextView aiCreationView;
    public View redPointView;

    public IndexHeaderTabsView(@NonNull Context context) {
        this(context,null);
    }

    public IndexHeaderTabsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexHeaderTabsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chains into this one, so initView runs once on any creation path.
     */
    public IndexHeaderTabsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens only while the view is attached and pairs with the removal in
        // onDetachedFromWindow; the null checks skip both when the service is unavailable.
        if (ServiceLocator.getInstance() != null && ServiceLocator.getInstance().getCommonService() != null) {
            ServiceLocator.getInstance().getCommonService().addLoginListener(this);
        }
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ServiceLocator.getInstance() != null && ServiceLocator.getInstance().getCommonService() != null) {
            ServiceLocator.getInstance().getCommonService().removeLoginListener(this);
        }
    }

    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_index_header_tabs, this);
        homeView = findViewById(R.id.wtv_home);
        redPointView = findViewById(R.id.v_red_point);
        aiCreationView = findViewById(R.id.wtv_ai_creation);
        // If the font cannot be loaded, the exception is logged and both tabs keep their default
        // typeface.
        try {
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.fzjunhjw_cu_0), Typeface.NORMAL);
            homeView.setTypeface(typeface);
            aiCreationView.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        aiCreationView.setOnClickListener(new AiCreationClickListener(this));
        // The flag is read once, at inflation, so later config changes do not update the red
        // point.
        redPointView.setVisibility(WKConfig.getInstance().showHeaderRedPoint ? VISIBLE : GONE);
    }

    /**
     * Static entry point used by AiCreationClickListener.
     */
    public static void onAiCreationClicked(IndexHeaderTabsView view) {
        view.launchAiCreation();
    }

    private void launchAiCreation() {
        // Posting rather than calling directly lets AiCreationOpenTask check the activity state
        // when it actually runs.
        MainThreadHandler.post(new AiCreationOpenTask(this));
    }

    @Override
    public void onLoginFailed() {
        // Login failures are passed to GiftDialogHelper along with this view.
        GiftDialogHelper.handleLoginFailed(this);
    }

    @Override
    public void onLoginSuccess(int loginChannel) {
        // 293 is the request code used when login is started from the AI creation tab
        if (loginChannel == 293) {
            launchAiCreation();
        }
    }

    /**
     * Cancelled logins and logouts need no action here.
     */
    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onLogoutSuccess() {

    }
}
