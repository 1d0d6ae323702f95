/*
 * Puts a subclass's layout inside a SlidingLayout panel and closes the activity once the panel is
 * dragged almost fully open. setContentView builds the wrapper and registers the activity as the
 * panel listener. onPanelSlide watches the offset, and finish picks the exit animation from
 * isSlideFinish. Sliding stays off until setSlideValid(true) is called.
 */
package com.baidu.chengpian.uniformcomponent.ui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.slide.SlidingLayout;

public abstract class BaseSlidingBackActivity extends BaseActivity implements
        SlidingLayout.PanelSlideListener {
    public SlidingLayout slidingLayout;
    public boolean isSlideFinish = false;
    /**
     * Latches after the first slide-triggered close, so later offset callbacks above the threshold
     * do not call finish again.
     */
    public boolean finishRequested = false;

    @Override
    public void finish() {
        super.finish();
        // isSlideFinish is normally true only while onPanelSlide is inside its own finish call, or
        // when a subclass sets it. So only a slide-driven close uses the transparent exit
        // animation, and other closes keep the default transition.
        if (isSlideFinish) {
            overridePendingTransition(R.anim.none, R.anim.transparent_out);
        }
    }


    @Override
    public void onPanelClosed(View panel) {

    }

    @Override
    public void onPanelOpened(View panel) {

    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // Example: offsets 0.85, 0.92, 0.97 arrive in turn; 0.92 triggers finish, and 0.97 is
        // ignored because finishRequested is already set.
        if (slideOffset >= 0.9 && !finishRequested) {
            isSlideFinish = true;
            finishRequested = true;
            finish();
        }
        // Reset after finish returns, so a later ordinary finish call does not reuse the slide
        // animation.
        isSlideFinish = false;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The wrapper layout is always installed. The requested layoutResID is inflated into its
        // content_view frame, so subclass views sit under sliding_pane but are still found through
        // findViewById.
        super.setContentView(R.layout.activity_sliding_back);
        ViewGroup viewGroup = (FrameLayout) findViewById(R.id.content_view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM);
        layoutParams.setMargins(0, 0, 0, 0);
        View childView = LayoutInflater.from(this).inflate(layoutResID, null);
        viewGroup.addView(childView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM));
        slidingLayout = (SlidingLayout) findViewById(R.id.sliding_pane);
        // Sliding starts disabled; subclasses enable it through setSlideValid.
        slidingLayout.setValidSlide(false);
        slidingLayout.setSliderFadeColor(0);
        slidingLayout.setPanelSlideListener(this);
    }

    public void setIsSlideFinish(boolean isSlideFinish) {
        this.isSlideFinish = isSlideFinish;
    }

    public void setSlideValid(boolean valid) {
        // slidingLayout is null until setContentView runs, so this call does nothing if made
        // before the content is set.
        if (slidingLayout != null) {
            slidingLayout.setValidSlide(valid);
        }
    }
}
