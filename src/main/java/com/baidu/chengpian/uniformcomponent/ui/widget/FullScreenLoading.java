/*
 * Full-screen loading overlay that inflates its layout into itself, plays a looping Lottie spinner
 * while visible, and offers an optional top bar with a back button and a close button. Every
 * constructor runs initViews, so the child fields are set before any setter is called. The
 * overridden setVisibility ties the animation to visibility: VISIBLE plays it, any other value
 * cancels it. Both buttons report through FullLoadingCloseBtnClickListener, wrapped in small
 * static adapters.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

public class FullScreenLoading extends FrameLayout {
    public ImageView closeButton;
    public TextView loadingText;
    public ConstraintLayout topBarContainer;
    public View statusBarView;
    public WKTextView fakeBackButton;
    public LottieAnimationView animationView;

    /**
     * One callback type serves both the close button and the top-bar back button, so a shared
     * instance cannot tell which one was tapped.
     */
    public interface FullLoadingCloseBtnClickListener {
        void onClose();
    }

    public FullScreenLoading(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FullScreenLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FullScreenLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public FullScreenLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        View.inflate(getContext(), R.layout.layout_full_screen_loading, this);
        closeButton = findViewById(R.id.loading_close);
        loadingText = findViewById(R.id.loading_txt);
        topBarContainer = findViewById(R.id.cl_top_bar_container);
        statusBarView = findViewById(R.id.v_status_bar);
        fakeBackButton = findViewById(R.id.tv_fake_back_btn);
        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation("lottie/common_dialog_loading.json");
        // The animation repeats 100 times after the first play and then stops; calling
        // setVisibility(VISIBLE) again restarts it.
        animationView.setRepeatCount(100);
        // Setting even a null click listener makes the overlay clickable, so taps are consumed
        // here instead of reaching views underneath.
        setOnClickListener(null);
    }

    public void setCloseBtnClickListener(FullLoadingCloseBtnClickListener listener) {
        // A null listener is ignored, leaving any earlier listener in place.
        if (listener != null) {
            closeButton.setOnClickListener(new CloseClickListener(listener));
        }
    }

    public void setCloseBtnVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    public void setMessage(String msg) {
        // A null or empty message keeps the current text.
        if(!TextUtils.isEmpty(msg)) {
            loadingText.setText(msg);
        }
    }

    public void setTopBarBackBtnListener(FullLoadingCloseBtnClickListener listener) {
        if(listener != null) {
            fakeBackButton.setOnClickListener(new TopBarBackClickListener(listener));
        }
    }

    public void setTopBarVisibility(int visible) {
        try {
            topBarContainer.setVisibility(visible);
            // The value from ProcessUtils.getDeviceLevel becomes the status bar spacer's height,
            // whatever visibility is passed. Any exception is caught and dropped, so a failure
            // here leaves the new top bar visibility but the old spacer height.
            int statusBarHeight = ProcessUtils.getDeviceLevel(getContext());
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            params.height = statusBarHeight;
            statusBarView.setLayoutParams(params);
        }catch (Exception e){

        }
    }

    @Override
    public void setVisibility(int visibility) {
        // animationView is null until initViews assigns it, so these checks cover calls that
        // arrive before that.
        if (visibility == View.VISIBLE) {
            if (animationView != null) {
                animationView.playAnimation();
            }
        } else {
            if (animationView != null) {
                animationView.cancelAnimation();
            }
        }
        super.setVisibility(visibility);
    }

    /**
     * Static, so it holds no reference to the enclosing view and only forwards the click to the
     * callback.
     */
    private static class CloseClickListener implements View.OnClickListener{

        private FullLoadingCloseBtnClickListener mListener;

        public CloseClickListener(FullLoadingCloseBtnClickListener listener){
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClose();
        }
    }

    private static class TopBarBackClickListener implements View.OnClickListener {

        private FullLoadingCloseBtnClickListener mListener;

        public TopBarBackClickListener(FullLoadingCloseBtnClickListener listener){
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClose();
        }
    }
}
