/*
 * A guide banner that, once setGuideData is called, fills its picture, title and subtitle for one
 * of two guide types, logs a type-specific act, becomes visible, slides in from above and hides
 * itself five seconds later. Clicks anywhere on the view go through handleClick. It drops the
 * click when the context or listener is missing, or when ClickUtils3 reports a quick double tap.
 * Otherwise it logs a second type-specific act and forwards the click to the listener. The title
 * stored by setGuideData is reused as the "type" value in the second type's logs.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

public class MessageTabGuideView extends ConstraintLayout {

    /**
     * Any other value leaves the picture unchanged and logs nothing, though the text, visibility,
     * animation and auto-hide still apply.
     */
    public static final int GUIDE_TYPE_NEW_USER_GIFT = 1;
    public static final int GUIDE_TYPE_SUBJECT_ACTIVITY = 2;

    public WKTextView titleView;
    public WKTextView subTitleView;
    public ImageView picView;
    public Context context;
    public int guideType;
    public String title;
    public OnClickListener clickListener;

    public MessageTabGuideView(@NonNull Context context) {
        this(context, null);
    }

    public MessageTabGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageTabGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }

    private void scheduleHide() {
        // The five-second delay counts from each call, and nothing here removes earlier posts, so
        // a hide posted by an earlier setGuideData still fires at its own time.
        TaskExecutor2.postDelayed(() -> hide(), 5 * 1000L);
    }

    private void handleClick(View v) {
        if (context == null) {
            return;
        }

        if (clickListener == null) {
            return;
        }

        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        if (guideType == GUIDE_TYPE_NEW_USER_GIFT) {
            ProtocolManager.getInstance().getLogger().addAct("7715", "act_id", "7715");
        } else if (guideType == GUIDE_TYPE_SUBJECT_ACTIVITY) {
            ProtocolManager.getInstance().getLogger().addAct("7717", "act_id", "7717", "type", title);
        }
        clickListener.onClick(v);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_message_tab_guide, this);
        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_sub_title);
        picView = findViewById(R.id.iv_pic);
        setOnClickListener(v -> handleClick(v));
    }

    public final void playSlideAnimation() {
        // The slide starts 150 dp above the laid-out position, converted to pixels, and ends at
        // it. The overshoot interpolator carries it slightly past the end before it settles within
        // 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DeviceUtils2.dpToPxGlobal(150.0F), 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatCount(0);
        // Fill-after keeps the final offset applied once the animation ends; hide clears the
        // animation before going GONE, so no transform is left behind.
        translateAnimation.setFillAfter(true);
        this.startAnimation(translateAnimation);
    }


    public final void hide() {
        clearAnimation();
        setVisibility(GONE);
    }


    public void setGuideData(int guideType, String title, String subTile, OnClickListener clickListener) {
        this.guideType = guideType;
        this.title = title;
        this.clickListener = clickListener;
        if (guideType == GUIDE_TYPE_NEW_USER_GIFT) {
            picView.setImageResource(R.drawable.ic_new_user_gift);
            ProtocolManager.getInstance().getLogger().addAct("7714", "act_id", "7714");
        } else if (guideType == GUIDE_TYPE_SUBJECT_ACTIVITY) {
            picView.setImageResource(R.drawable.ic_subject_activity);
            ProtocolManager.getInstance().getLogger().addAct("7716", "act_id", "7716", "type", title);
        }
        titleView.setText(title);
        subTitleView.setText(subTile);
        // The view is made visible before the slide starts so the animation is seen, and the
        // auto-hide delay is counted from after both.
        setVisibility(VISIBLE);
        playSlideAnimation();
        scheduleHide();
    }
}
