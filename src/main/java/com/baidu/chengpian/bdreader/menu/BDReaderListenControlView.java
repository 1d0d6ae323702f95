/*
 * Builds the listen-mode control panel with two seek bars, one for speech speed and one for media
 * volume. init() inflates the layout, restyles both bars, loads the saved speed and the current
 * STREAM_MUSIC volume, and only then registers this view as their listener. Moving the volume bar
 * applies the volume at once, while the speed bar applies only on release. updateListenMenuVoice()
 * steps the volume by one, for example from hardware keys.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;

import ReaderServices.PreferenceHelper;
import action.ReaderActionManager;

public class BDReaderListenControlView extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Progress holds the speech speed, starting from the saved "speech_speed" value.
     */
    public SeekBar speedSeekBar;
    /**
     * Max and progress mirror the STREAM_MUSIC volume range and level, so bar position equals the
     * volume index.
     */
    public SeekBar voiceSeekBar;


    public BDReaderListenControlView(Context context) {
        super(context);
        init(context);
    }

    public BDReaderListenControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BDReaderListenControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.bdreader_menu_listen_control, this);
        speedSeekBar = (SeekBar) findViewById(R.id.sb_speed);
        voiceSeekBar = (SeekBar) (findViewById(R.id.sb_voice));
        // The old drawable's bounds are kept and put on the replacement, so the restyled bar keeps
        // its drawn area.
        Rect bounds = speedSeekBar.getProgressDrawable().getBounds();
        speedSeekBar.setThumb(getResources().getDrawable(R.drawable.circle_shape_white_bg_35));
        speedSeekBar.setThumbOffset(-1);
        speedSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bdreader_tts_speed_drawable));
        speedSeekBar.getProgressDrawable().setBounds(bounds);

        Rect bounds2 = voiceSeekBar.getProgressDrawable().getBounds();
        voiceSeekBar.setThumb(getResources().getDrawable(R.drawable.circle_shape_white_bg_35));
        voiceSeekBar.setThumbOffset(-1);
        voiceSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bdreader_tts_voice_drawable));
        voiceSeekBar.getProgressDrawable().setBounds(bounds2);
        // Falls back to 5 when no speed has been saved.
        int savedSpeed = PreferenceHelper.getInstance(context).getInt("speech_speed", 5);
        speedSeekBar.setProgress(savedSpeed);

        // With a stream max of 15 and a current level of 7, the bar shows 7 of 15. If this fails,
        // the bar keeps its layout defaults.
        try {
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                voiceSeekBar.setMax(maxVolume);
                voiceSeekBar.setProgress(curVolume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered after the initial progress is set, so loading those values neither logs
        // events nor calls the speech setters.
        speedSeekBar.setOnSeekBarChangeListener(this);
        voiceSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Moves the volume one step and clamps it to 0..max. At 15 of 15 an increase stays at 15, and
     * at 0 a decrease stays at 0.
     */
    public void updateListenMenuVoice(boolean increse) {
        try {
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (increse) {
                    curVolume++;
                    if (curVolume > maxVolume) {
                        curVolume = maxVolume;
                    }
                } else {
                    curVolume--;
                    if (curVolume < 0) {
                        curVolume = 0;
                    }
                }
                // setProgress also fires onProgressChanged, which ignores fromUser, so
                // setSpeechVolume is called too.
                voiceSeekBar.setProgress(curVolume);
                am.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, AudioManager.FLAG_SHOW_UI);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs on every change while dragging, so volume follows the thumb live.
        if (seekBar == voiceSeekBar) {
            BdStatisticsService.getInstance().logAction("speech_volume_change", "act_id", 5349);
            ReaderActionManager.getInstance().setSpeechVolume(getContext(), seekBar.getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Speed is applied once on release rather than on each intermediate value.
        if (seekBar == speedSeekBar) {
            BdStatisticsService.getInstance().logAction("speech_speed_change", "act_id", 5371);
            ReaderActionManager.getInstance().setSpeechSpeed(getContext(), seekBar.getProgress());
        }
    }

}
