/*
 * Demonstrates a hold-to-talk voice overlay. Pressing the press-to-speak area shows
 * DebugVoiceViewDemo after a short delay. Dragging passes the finger's screen position to it, and
 * lifting cancels any pending show and hides it. Touch coordinates and the overlay's height and
 * position are logged at press and release for debugging.
 */
package com.baidu.chengpian.debugtool.demo.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.demo.view.DebugVoiceViewDemo;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

public class DebugAigcVoiceViewDemoActivity extends BaseFragmentActivity {

    public static final String TAG = "DebugAigcVoiceViewDemoA";

    public DebugVoiceViewDemo mVoiceView;
    public RelativeLayout mPressToSpeak;

    /**
     * Kept as one field so that the instance posted on press is the same one removed on release;
     * removeCallbacks only cancels that exact Runnable.
     */
    private final Runnable mShowVoiceViewRunnable = new Runnable() {
        @Override
        public void run() {
            mVoiceView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_debug_aigc_voice_view_demo;
    }

    @Override
    public void initViews() {
        super.initViews();
        mVoiceView = findViewById(R.id.voice_view);
        mPressToSpeak = findViewById(R.id.press_to_speak);
        mPressToSpeak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d(TAG, "onTouch: ACTION_DOWN x = " + x + ", y = " + y + ", rawX = " + event.getRawX() + ", rawY = " + event.getRawY());
                    Log.d(TAG, "onTouch: mVoiceView ### height = " + mVoiceView.getHeight() + ", getY = " + mVoiceView.getY());
                    // Delaying the show by 100 ms means a tap released within that time never
                    // makes the overlay visible, because the release removes the pending Runnable
                    // first.
                    mVoiceView.postDelayed(mShowVoiceViewRunnable, 100);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Raw coordinates are relative to the screen, unlike getX and getY, which are
                    // relative to mPressToSpeak. This lets the overlay track the finger even after
                    // it leaves the press area.
                    mVoiceView.updateVoiceViewUi(event.getRawX(), event.getRawY());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d(TAG, "onTouch: ACTION_UP x = " + x + ", y = " + y + ", rawX = " + event.getRawX() + ", rawY = " + event.getRawY());
                    Log.d(TAG, "onTouch: ACTION_UP mVoiceView ### height = " + mVoiceView.getHeight() + ", getY = " + mVoiceView.getY());
                    // Cancelling before hiding keeps a show that is still pending from making the
                    // overlay reappear after the finger is lifted.
                    mVoiceView.removeCallbacks(mShowVoiceViewRunnable);
                    mVoiceView.setVisibility(View.GONE);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after this listener.
                return false;
            }
        });
    }
}
