/*
 * Loading indicator view with no state of its own: every constructor inflates the same loading
 * layout into this FrameLayout.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;

public class LoadingView2  extends FrameLayout {
    public LoadingView2(@NonNull Context context) {
        super(context);

        initView();
    }

    public LoadingView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public LoadingView2(@NonNull Context context,
                        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Passing this as root attaches the inflated layout as this view's child, so nothing else is
     * needed to show it.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_sapi_new_login_loading, this);
    }
}
