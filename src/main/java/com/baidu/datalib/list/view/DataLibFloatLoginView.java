/*
 * A floating banner that, when tapped, starts a login flow through a host fragment if the user is
 * not yet logged in. Callers must pass the fragment through initView before taps do anything.
 * Closing the banner clears a static flag shared by every instance, so later requests to show any
 * of them are ignored.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.account.ServiceRegistry;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.R;

import stats2.ProtocolManager;

public class DataLibFloatLoginView extends FrameLayout {

    // Once the user closed the view, it is not shown again.
    public static boolean canShow = true;

    /**
     * Host for the login launch; while it is null, taps on the banner do nothing.
     */
    public Fragment fragment;
    public OnCloseClickListener closeListener;

    public DataLibFloatLoginView(@NonNull Context context) {
        this(context, null);
    }

    public DataLibFloatLoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataLibFloatLoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DataLibFloatLoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every constructor chains into this one, so the layout is inflated exactly once per
        // instance.
        initLayout(context);
    }

    public final void initLayout(Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_data_lib_float_login, this);
        // The whole banner is the login target; the close button gets its own listener below.
        setOnClickListener(view -> openLogin(context, view));

        findViewById(R.id.close).setOnClickListener(view -> dismiss(view));

    }

    public final void openLogin(Context context, View view) {
        // Already logged-in users, or a missing fragment, make the tap a no-op with no tracking
        // event.
        if (fragment != null && !ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().startLoginForFragment(fragment, context, 5);
            BdStatisticsService.getInstance().trackAction("7039");
        }
    }

    public final void dismiss(View view) {
        // Because the flag is static, this suppresses showing every instance for the rest of the
        // process.
        canShow = false;
        setVisibility(GONE);
        OnCloseClickListener closeListener = this.closeListener;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void initView(Fragment fragment, OnCloseClickListener closeListener) {

        this.fragment = fragment;
        this.closeListener = closeListener;

    }

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE is gated. After dismiss, setVisibility(VISIBLE) is ignored, while GONE and
        // INVISIBLE still pass through.
        if (visibility == VISIBLE) {
            if (canShow) {
                super.setVisibility(visibility);
            }
        } else {
            super.setVisibility(visibility);
        }
    }

    public interface OnCloseClickListener {
        void onClose();
    }

}
