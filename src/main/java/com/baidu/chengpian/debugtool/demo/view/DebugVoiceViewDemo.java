/*
 * A voice-input overlay that slides and fades in its parts when it is shown and shows a looping
 * loading video for the first 3 seconds. It then fades that video out while widening the text box
 * and starts a looping wave video. The caller passes touch coordinates to updateVoiceViewUi, which
 * cross-fades between the speak and cancel states as the finger enters or leaves a band around the
 * arc. On GONE the UI is reset and faded out, and the view is hidden only when that animation
 * ends. Positions measured just after showing are stored in fields that the range check reads, so
 * setVisibility(VISIBLE) must come before any updateVoiceViewUi call.
 */
package com.baidu.chengpian.debugtool.demo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.legacy.widget.Space;

import app.account.ServiceRegistry;
import app.download.BaseCallback2;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.searchbox.afx.AlphaVideo;

import java.io.File;

public class DebugVoiceViewDemo extends FrameLayout {

    public static final String TAG = "DebugVoiceViewDemo";
    /**
     * Each animation and the range offset convert this to pixels with dpToPxGlobal rather than
     * using it as a raw pixel count.
     */
    public static final int DISTANCE_ANIM_DP = 30; // view 动画位移距离

    public ImageView mCancelIcon;
    public TextView mCancelInfoTv;
    public ImageView mShadowView;
    public ImageView mSpeakIcon;
    public TextView mSpeakInfoTv;
    public ImageView mColorBg;
    public ConstraintLayout mVoiceLayout;
    public TextView mVoiceTextTv;
    public ImageView mArcView;
    public Space mSpace;
    public AlphaVideo mSoundWaveAfx;
    public AlphaVideo mSoundLoadingAfx;
    public RelativeLayout mVoiceTextLayout;

    public double mVoiceViewHeight;
    /**
     * These four are read after layout in setVisibility(VISIBLE) and combined by updateVoiceViewUi
     * into the arc's hit band; they stay 0 until the first show has been laid out.
     */
    public double mVoiceViewY;
    public double mGradualHeight;
    public double mArcViewHeight;
    public double mArcViewY;
    public double mVoiceTextMinWidth; // 文字最小宽度，用于计算loading的时候
    public double mVoiceTextMaxWidth; //文字最大宽度，用于计算loading的时候
    /**
     * Last state passed to playRangeAnim; starts false, so a first touch outside the band triggers
     * no animation.
     */
    public boolean isInRange;

    /**
     * Kept so the next range change can cancel a fade that is still running.
     */
    public AnimatorSet mRangeAnimSet;
    public ConstraintLayout mRootView;


    public DebugVoiceViewDemo(@NonNull Context context) {
        super(context);
    }

    public DebugVoiceViewDemo(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DebugVoiceViewDemo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DebugVoiceViewDemo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_debug_voice_view, this);

        mRootView = findViewById(R.id.root_view);
        mArcView = findViewById(R.id.arc_view);
        mVoiceTextTv = findViewById(R.id.voice_text_tv);
        mVoiceTextLayout = findViewById(R.id.voice_text_layout);
        mSpeakInfoTv = findViewById(R.id.tv_speak_info);
        mCancelInfoTv = findViewById(R.id.tv_cancel_info);
        mSpeakIcon = findViewById(R.id.ic_speak);
        mCancelIcon = findViewById(R.id.ic_cancel);
        mColorBg = findViewById(R.id.voice_view_color);
        mVoiceLayout = findViewById(R.id.voice_layout);
        mShadowView = findViewById(R.id.shadow_view);
        mSpace = findViewById(R.id.space);

        mSoundWaveAfx = findViewById(R.id.sound_wave_afx);
        mSoundLoadingAfx = findViewById(R.id.sound_loading_afx);

        // Widest text box: screen width minus a 15 dp margin on each side, e.g. 1080 px - 2 × 45
        // px = 990 px if 15 dp converts to 45 px.
        mVoiceTextMaxWidth = DeviceUtils2.getScreenWidth(getContext()) - DeviceUtils2.dpToPxGlobal(15.0F) * 2;

        // The loading video starts as soon as its file is available, whether or not the view is
        // visible yet.
        loadAndShowAfxView();
    }

    private void loadAndShowAfxView() {
        // Wave 波纹
        ServiceRegistry.getInstance().getHistoryStore().requestData(getContext(),
                "https://edu-wenku.bdimg.com/v1/na/app/sound_wave-1707031483116.mp4", new BaseCallback2() {
        @Override
             public void onSuccess(String filePath) {
            // 取缓存视频的本地路径
            String localPath = ServiceRegistry.getInstance().getHistoryStore().queryValue(getContext(),
                    "https://edu-wenku.bdimg.com/v1/na/app/sound_wave-1707031483116.mp4");
            if (!TextUtils.isEmpty(localPath)) {
                File localFile = new File(localPath);
                mSoundWaveAfx.setSourceFile(localFile);
                mSoundWaveAfx.setLooping(true);
                }
                }
        });

        // text loading
        ServiceRegistry.getInstance().getHistoryStore().requestData(getContext(),
                "https://edu-wenku.bdimg.com/v1/na/app/sound_text_loading-1707031474856.mp4", new BaseCallback2() {
        @Override
             public void onSuccess(String filePath) {
            // 取缓存视频的本地路径
            String localPath = ServiceRegistry.getInstance().getHistoryStore().queryValue(getContext(),
                    "https://edu-wenku.bdimg.com/v1/na/app/sound_text_loading-1707031474856.mp4");
            if (!TextUtils.isEmpty(localPath)) {
                File localFile = new File(localPath);
                mSoundLoadingAfx.setSourceFile(localFile);
                mSoundLoadingAfx.setLooping(true);
                mSoundLoadingAfx.setVisibility(View.VISIBLE);
                // Unlike the wave, the loading video is made visible and played right away,
                // because it is what the overlay shows first.
                mSoundLoadingAfx.play();
                }
                }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE and GONE are handled. Any other value, such as INVISIBLE, is ignored and
        // the view's visibility is left unchanged.
        if (visibility == View.VISIBLE) {
            // The real visibility is set first so layout can run before the measurements in the
            // posted block are read.
            super.setVisibility(visibility);
            // post delays the reads until queued layout work has run, so getHeight and getY return
            // laid-out values rather than zero. mVoiceTextMinWidth captures the text box's
            // loading-state width, which is the start of the widening animation.
            post(() -> {
                mVoiceViewY = getY();
                mGradualHeight = mShadowView.getHeight();
                mArcViewHeight = mArcView.getHeight();
                mArcViewY = mArcView.getY();
                mVoiceTextMinWidth = mVoiceTextLayout.getWidth();
            });
            // After 3 seconds of loading, the text view appears, the loading video fades out while
            // the box widens, and the wave video becomes visible and plays.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVoiceTextTv.setVisibility(VISIBLE);
                    playLoading2TextAnim();

                    mSoundWaveAfx.setVisibility(VISIBLE);
                    mSoundWaveAfx.play();
                }
            }, 3000);
            // Runs at once, alongside the delayed step above.
            playShowAnim();
        } else if (visibility == View.GONE) {
            // The reset runs before the fade-out so that the next show starts from the default
            // prompt, icon, width and loading alpha. The actual hiding happens in
            // playDisappearAnim's end listener.
            resetVoiceUi();
            playDisappearAnim();
        }
        new StringBuilder().append("setVisibility: mArcView = ").append(mArcView.getY()).append(", mColorBg = ")
                .append(mColorBg.getY()).append(", mVoiceLayout = ").append(mVoiceLayout.getY())
                .append(", mShadowView = ").append(mShadowView.getY()).append(", this.getY = ").append(this.getY())
                .append(", this.getHeight = ").append(this.getHeight()).append(", mSpeakInfoTv = ")
                .append(mSpeakInfoTv.getY()).append(", mSpeakIcon = ").append(mSpeakIcon.getY())
                .append(", mVoiceTextTv = ").append(mVoiceTextTv.getY()).append(", mVoiceTextLayout = ")
                .append(mVoiceTextLayout.getY()).append(", space = ").append(mSpace.getY());
        new StringBuilder().append("setVisibility mArcView: ").append(mArcView.getX()).append(", ")
                .append(mArcView.getY()).append(", width = ").append(mArcView.getWidth()).append(", height = ")
                .append(mArcView.getHeight());
    }

    /**
     * 开始从 loading 变为文字
     */
    private void playLoading2TextAnim() {
        AnimatorSet set = new AnimatorSet();
        // Loading alpha falls from 1 to 0, and the update listener turns each alpha value into a
        // text-box width.
        ValueAnimator loadingAnim = ObjectAnimator.ofFloat(mSoundLoadingAfx, "alpha", 1f, 0f);
        // One ConstraintSet is cloned from the root and reapplied on every frame; only the text
        // box width is changed.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mRootView);
        loadingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float loadingAlpha = (float) animation.getAnimatedValue();
                // Width grows linearly as alpha falls: with min 324 and max 990, alpha 0.5 gives
                // 324 + 666 × 0.5 = 657 px, and alpha 0 gives the full 990 px.
                int width = (int) (mVoiceTextMinWidth + (mVoiceTextMaxWidth - mVoiceTextMinWidth) * (1f - loadingAlpha));
                new StringBuilder().append("onAnimationUpdate: ").append(animation.getAnimatedValue())
                        .append(", width = ").append(width);
                constraintSet.constrainWidth(R.id.voice_text_layout, width);
                constraintSet.applyTo(mRootView);
            }
        });

        set.setDuration(200);
        set.setInterpolator(new LinearInterpolator());
        set.play(loadingAnim);
        set.start();
    }

    /**
     * 播放范围通知动画
     *
     * @param isInRange boolean
     */
    private void playRangeAnim(boolean isInRange) {
        // The previous set is cancelled so a half-finished fade does not run alongside the new
        // one, and a new set holds only this call's fades.
        if (mRangeAnimSet != null) {
            mRangeAnimSet.cancel();
        }
        mRangeAnimSet = new AnimatorSet();
        // In range, the speak icon, speak text, colored background and wave fade from 0 to 1 while
        // the cancel icon and cancel text fade from 1 to 0. Out of range, every fade runs the
        // other way, so exactly one of the two states ends fully visible.
        ObjectAnimator speakIconAlphaAnim = ObjectAnimator.ofFloat(mSpeakIcon, "alpha",
                isInRange ? 0f : 1f, isInRange ? 1f : 0f);
        ObjectAnimator cancelIconAlphaAnim = ObjectAnimator.ofFloat(mCancelIcon, "alpha",
                isInRange ? 1f : 0f, isInRange ? 0f : 1f);

        ObjectAnimator speakInfoTvAlphaAnim = ObjectAnimator.ofFloat(mSpeakInfoTv, "alpha",
                isInRange ? 0f : 1f, isInRange ? 1f : 0f);
        ObjectAnimator cancelInfoTvAlphaAnim = ObjectAnimator.ofFloat(mCancelInfoTv, "alpha",
                isInRange ? 1f : 0f, isInRange ? 0f : 1f);

        ObjectAnimator bgColorAnim = ObjectAnimator.ofFloat(mColorBg, "alpha",
                isInRange ? 0f : 1f, isInRange ? 1f : 0f);
        ObjectAnimator waveViewAnim = ObjectAnimator.ofFloat(mSoundWaveAfx, "alpha",
                isInRange ? 0f : 1f, isInRange ? 1f : 0f);

        // Duration and interpolator set on the AnimatorSet apply to all six child animators.
        mRangeAnimSet.setDuration(200);
        mRangeAnimSet.setInterpolator(new LinearInterpolator());
        mRangeAnimSet.playTogether(speakIconAlphaAnim, cancelIconAlphaAnim,
                speakInfoTvAlphaAnim, cancelInfoTvAlphaAnim, bgColorAnim, waveViewAnim);
        mRangeAnimSet.start();
    }

    /**
     * 播放显示 view 的动画
     */
    private void playShowAnim() {

        AnimatorSet set = new AnimatorSet();
        // The shadow and voice layout fade in while the other parts rise from 30 dp below into
        // place, all over 200 ms.
        ObjectAnimator maskAnim = ObjectAnimator.ofFloat(mShadowView, "alpha", 0f, 1f);
        ObjectAnimator voiceLayoutAlphaAnim = ObjectAnimator.ofFloat(mVoiceLayout, "alpha", 0f, 1f);

        ObjectAnimator alphaBgAnim = ObjectAnimator.ofFloat(mColorBg, "translationY",
                DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0f);
        ObjectAnimator waveAnim = ObjectAnimator.ofFloat(mSoundWaveAfx, "translationY",
                DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0f);
        ObjectAnimator arcViewAnim = ObjectAnimator.ofFloat(mArcView, "translationY",
                DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0f);
        ObjectAnimator speakIconAnim = ObjectAnimator.ofFloat(mSpeakIcon, "translationY",
                DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0f);
        ObjectAnimator speakInfoTvAnim = ObjectAnimator.ofFloat(mSpeakInfoTv, "translationY",
                DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0f);

        ObjectAnimator loadingTextTvAnim = ObjectAnimator.ofFloat(mVoiceTextLayout, "translationY",
                DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0f);

        set.setDuration(200);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(maskAnim, voiceLayoutAlphaAnim, alphaBgAnim, waveAnim, arcViewAnim, speakInfoTvAnim,
                speakIconAnim, loadingTextTvAnim);
        set.start();
    }

    /**
     * 播放 view 消失的动画
     */
    private void playDisappearAnim() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator maskAnim = ObjectAnimator.ofFloat(mShadowView, "alpha", 1f, 0f);
        ObjectAnimator voiceLayoutAlphaAnim = ObjectAnimator.ofFloat(mVoiceLayout, "alpha", 1f, 0f);

        // On hiding, the text box moves up by 30 dp and fades, while the other parts sink by 30
        // dp.
        ObjectAnimator voiceTextLoadingAlphaAnim = ObjectAnimator.ofFloat(mVoiceTextLayout, "translationY",
                0, -DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator voiceTextAlphaAnim = ObjectAnimator.ofFloat(mVoiceTextLayout, "alpha", 1f, 0f);
        ObjectAnimator alphaBgAnim = ObjectAnimator.ofFloat(mColorBg, "translationY",
                0f, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator waveAnim = ObjectAnimator.ofFloat(mSoundWaveAfx, "translationY",
                0f, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator arcViewAnim = ObjectAnimator.ofFloat(mArcView, "translationY",
                0f, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator speakIconAnim = ObjectAnimator.ofFloat(mSpeakIcon, "translationY",
                0f, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator speakInfoTvAnim = ObjectAnimator.ofFloat(mSpeakInfoTv, "translationY",
                0f, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));

        set.setDuration(200);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(maskAnim, voiceLayoutAlphaAnim, alphaBgAnim, waveAnim,
                arcViewAnim, speakInfoTvAnim, speakIconAnim,
                voiceTextLoadingAlphaAnim, voiceTextAlphaAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This calls the superclass directly, because the overridden setVisibility(GONE)
                // would reset the UI and start this animation again.
                DebugVoiceViewDemo.super.setVisibility(GONE);
                // The loading state is restored and the text is cleared, so the next show again
                // starts with the loading video rather than old text.
                mSoundLoadingAfx.setVisibility(View.VISIBLE);
                mVoiceTextLayout.setAlpha(1f);
                mVoiceTextTv.setVisibility(View.GONE);
                mVoiceTextTv.setText("");
            }
        });
        set.start();
    }

    /**
     * 重置 voice 的 ui
     */
    private void resetVoiceUi() {
        // The wave stays hidden until the delayed step of the next show makes it visible again.
        mSoundWaveAfx.setVisibility(GONE);
        mSpeakInfoTv.setText("松手发送 上滑取消");
        mSpeakInfoTv.setTextColor(Color.parseColor("#063190"));
        mSpeakIcon.setImageResource(R.drawable.ic_debug_voice_view_speak);
        // Undoes the fade applied by playLoading2TextAnim so the loading video is visible on the
        // next show.
        mSoundLoadingAfx.setAlpha(1f);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mRootView);
        // Returns the text box to its narrow 108 dp loading width, which the next show reads as
        // mVoiceTextMinWidth.
        constraintSet.constrainWidth(R.id.voice_text_layout, DeviceUtils2.dpToPxGlobal(108));
        constraintSet.applyTo(mRootView);
    }

    /**
     * x is only logged; only y decides the state.
     */
    public void updateVoiceViewUi(double x, double y) {

        // 范围为 Arc 所在区域整体上移 30 dp，高度为 Arc 的高度
        double rangeYTop = mVoiceViewY + mGradualHeight + mArcViewY - DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP);
        // Example: view Y 1500, shadow height 200, arc Y 100 and a 30 dp offset of 90 px give a
        // top of 1710. With an arc height of 300 the bottom is 2010, so y = 1800 is in range and
        // both edges count as inside.
        double rangeYBottom = rangeYTop + mArcViewHeight;
        boolean inRange = (y >= rangeYTop && y <= rangeYBottom);
        new StringBuilder().append("updateVoiceViewUi() called with: eventX = [").append(x).append("], eventY = [")
                .append(y).append("], rangeYTop = ").append(rangeYTop).append(", rangeYBottom = ").append(rangeYBottom)
                .append(", isInRange = ").append(inRange).append(", mVoiceViewY = ").append(mVoiceViewY)
                .append(", mGradualHeight = ").append(mGradualHeight).append(", mArcViewY = ").append(mArcViewY)
                .append(", mArcViewHeight = ").append(mArcViewHeight);

        // The animation runs only when the state flips, so repeated move events inside the same
        // region do not restart the fades.
        if (isInRange != inRange) {
            isInRange = inRange;
            playRangeAnim(inRange);
        }
    }

}
