/*
 * Shows a temporary banner over an activity's content. show builds the view on the decor view's
 * message queue, adds it to the bottom-left of the content frame and slides it in. A second posted
 * task fades the banner out and removes it about three seconds after the call. The two tasks share
 * the created instance through a one-element array.
 */
package com.baidu.chengpian.base.view.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import component.toolkit.utils.CommonFunctionUtils;

public class VipNoAdToast extends LinearLayout {
    /**
     * The slide-in animation from the latest showView; it is kept so that a call made while it is
     * still running can reverse it instead of starting another.
     */
    private ObjectAnimator headerAnimator;

    public VipNoAdToast(Context context) {
        super(context);
        init(context);
    }

    public VipNoAdToast(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VipNoAdToast(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.vip_no_ad_layout, this);
    }

    /**
     * True only when the activity is running and the quota check also passes; the && skips the
     * quota check for an activity that is not running.
     */
    public static boolean isReAdvDialogShow(Activity activity) {
        return CommonFunctionUtils.isActivityRunning(activity) && TimeUtils.checkRemoveAdvQuota(activity);
    }


    public static void show(final Activity activity) {
        final FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // A one-element array lets both anonymous runnables reach the toast that the first one
        // creates later, since a captured local variable cannot be reassigned.
        final VipNoAdToast[] holder = new VipNoAdToast[1];
        // Posting defers the view work to the UI thread's queue, and the delayed hide below is
        // queued at least three seconds behind it.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup contentView = (FrameLayout) decorView.findViewById(android.R.id.content);
                if (contentView == null) return;
                holder[0] = new VipNoAdToast(activity);
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                flp.gravity = Gravity.BOTTOM | Gravity.LEFT;//设置竖直放置靠底
                holder[0].setLayoutParams(flp);
                contentView.addView(holder[0]);
                holder[0].showView();
            }
        });

        // The timer starts at the call, not when the toast is added. When it fires, it hides
        // the toast created by this call.
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideView(holder[0]);
            }
        }, 3000L);
    }

    public void showView() {
        // A second call during the slide reverses the running animation, sending the toast back
        // toward its off-screen start.
        if (headerAnimator != null && headerAnimator.isRunning()) {
            headerAnimator.reverse();
            return;
        }
        setVisibility(View.VISIBLE);
        // Starts 300 dp left of its resting place (for example −900 px at density 3) and slides to
        // 0 over 500 ms.
        headerAnimator = ObjectAnimator.ofFloat(this, "translationX", -DeviceUtils2.dpToPx(getContext(), 300.0F), 0);
        headerAnimator.setDuration(500);
        headerAnimator.start();
    }

    public static void hideView(final View view) {

        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        hideAnimator.setDuration(200);
        hideAnimator.setInterpolator(new LinearInterpolator());
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal waits for the fade to end so the view stays attached while it fades; a
                // null parent means it is already detached.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    // Removes the passed view from its parent.
                    parent.removeView(view);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hideAnimator.start();
    }
}
