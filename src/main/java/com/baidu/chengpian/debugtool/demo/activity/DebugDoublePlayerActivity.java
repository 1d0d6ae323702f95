/*
 * Debug screen that runs two video players side by side in one layout, so their behaviour together
 * can be tested. Each of the six buttons drives prepare or play on one player or on both, using
 * two fixed video items set up in initViews. While the screen is in the foreground, a shared
 * reader-cache flag named forceShow is held true; it is cleared again on pause.
 */
package com.baidu.chengpian.debugtool.demo.activity;

import android.view.View;
import android.widget.Button;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.cpcommunity.video.player.CommunityVideoPlayer;
import player2.VideoItem;
import reader.prefs.ReaderCache;

/**
 * 单帧内双播放器播放活动
 *
 */
public class DebugDoublePlayerActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Both players are looked up from the layout in initViews and are null before that runs.
     */
    public CommunityVideoPlayer mPlayerLeft;
    public CommunityVideoPlayer mPlayerRight;
    public Button mButton1;
    public Button mButton2;

    public Button mButton3;
    public Button mButton4;

    public Button mButton5;
    public Button mButton6;

    /**
     * One item per player, reused on every click, so prepare and play always receive the same
     * instance.
     */
    public VideoItem videoEntityLeft = new VideoItem();
    public VideoItem videoEntityright = new VideoItem();

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_debug_double_player;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPlayerLeft = (CommunityVideoPlayer) findViewById(R.id.player_left);
        mPlayerRight = (CommunityVideoPlayer) findViewById(R.id.player_right);
        mButton1 = (Button) findViewById(R.id.button1);
        mButton2 = (Button) findViewById(R.id.button2);
        mButton3 = (Button) findViewById(R.id.button3);
        mButton4 = (Button) findViewById(R.id.button4);
        mButton5 = (Button) findViewById(R.id.button5);
        mButton6 = (Button) findViewById(R.id.button6);

        mButton1.setOnClickListener(this);
        mButton2.setOnClickListener(this);
        mButton3.setOnClickListener(this);
        mButton4.setOnClickListener(this);
        mButton5.setOnClickListener(this);
        mButton6.setOnClickListener(this);

        // Each player gets its own source and title, so their output can be told apart on screen.
        videoEntityLeft.setUrl("https://www.w3school.com.cn/example/html5/mov_bbb.mp4");
        videoEntityLeft.setTitle("LEFT");

        videoEntityright.setUrl("https://www.w3schools.com/html/movie.mp4");
        videoEntityright.setTitle("RIGHT");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause and set again in onResume, so the flag is true only while this screen
        // is visible.
        ReaderCache.getInstance(). forceShow =false;

    }

    @Override
    public void onResume() {
        super.onResume();
        ReaderCache.getInstance(). forceShow =true;
    }

    @Override
    public void onClick(View view) {
        // Buttons 1 and 2 prepare and play the left player, and buttons 3 and 4 do the same for
        // the right.
        int id = view.getId();
        if (id == R.id.button1) {
            mPlayerLeft.prepare(videoEntityLeft);
        } else if (id == R.id.button2) {
            mPlayerLeft.play(videoEntityLeft);
        } else if (id == R.id.button3) {
            mPlayerRight.prepare(videoEntityright);
        } else if (id == R.id.button4) {
            mPlayerRight.play(videoEntityright );
        } else if (id == R.id.button5) {
            // Prepares then plays the left player, then the right, so both end up running
            // together.
            mPlayerLeft.prepare(videoEntityLeft);
            mPlayerLeft.play(videoEntityLeft);
            mPlayerRight.prepare(videoEntityright);
            mPlayerRight.play(videoEntityright);
        } else if (id == R.id.button6) {
            // Crossed case: prepares the right player but plays the left one, with no prepare of
            // the left in this branch.
            mPlayerRight.prepare(videoEntityright);
            mPlayerLeft.play(videoEntityLeft);
        }
    }
}
