/*
 * Edge-swipe hint panel for creating a document or opening a preview. It shows a vertical tip text
 * and an arrow that flips as the gesture changes direction. Callers drive it entirely:
 * changeTipViewText picks the wording, playArrowAnim flips the arrow (with a short vibration when
 * it turns up), and packUpView slides the panel away to the right. initViews must run first,
 * because every other method uses the views and vibrator it sets.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.datalib.R;

public class DocEditGestureNewDocView extends FrameLayout {

    public Context context;

    public TextView tipText;
    public ImageView arrowView;

    public Vibrator vibrator;

    public DocEditGestureNewDocView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DocEditGestureNewDocView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DocEditGestureNewDocView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public DocEditGestureNewDocView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;

        // Fetched before inflation and used only when the arrow turns up.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        
        inflate(getContext(),R.layout.layout_doc_edit_gesture_new_doc,this);
        
        tipText = findViewById(R.id.gesture_tip_text);
        arrowView = findViewById(R.id.gesture_new_doc_arrow);
    }

    public void changeTipViewText(boolean isPreview){
        if (isPreview){
            // One character per line so the tip reads vertically; the two wordings differ only in
            // the action named.
            tipText.setText("左\n滑\n打\n开\n预\n览");
        }else {
            tipText.setText("左\n滑\n新\n建\n文\n档");
        }
    }

    public void packUpView(){
        // Shifts right by its own width over 300 ms. With no fill-after, the view snaps back to
        // its place once the animation ends.
        TranslateAnimation my = new TranslateAnimation(0, getWidth(),0,0);
        my.setDuration(300);
        startAnimation(my);
    }

    public void playArrowAnim(boolean animToUp){
        Animation rotate = null;
        if (animToUp){
            // Rotates about its own centre (0.5 of its width and height). Fill-after keeps the
            // arrow at 180 or 0 degrees between calls. Only this direction vibrates, for 100 ms.
            rotate = new RotateAnimation(0,180,Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
            vibrator.vibrate(100);
        }else {
            rotate = new RotateAnimation(180,0,Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        }
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrowView.startAnimation(rotate);
    }
}
