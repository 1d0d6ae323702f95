/*
 * A transparent RelativeLayout that inflates a reading-progress panel, a vertical slider plus a
 * hint text, and keeps the reader's position as a fraction of the whole in progress. setFrom
 * records which reading source the menu serves and picks the slider's visibility, while
 * setProgress maps a 0-to-1 fraction onto the slider's 0-to-10000 scale. ProgressSeekListener,
 * ProgressTouchListener and HideMenuRunnable share the tracking, dataCorrupted, from and progress
 * fields with this view through its static accessors. Hiding the hint is timed on one Handler with
 * one runnable instance, so restarting the timer replaces the pending hide.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.base.ui.VerticalSeekBar;
import com.baidu.chengpian.bdreader.plugin.ui.pdf.PDFActivity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import book.BookManager;
import com.baidu.chengpian.bdreader.readcontrol.ReaderPageController;
import state.ReaderState;

public class BDReaderProgressMenu extends RelativeLayout {

    private SeekBar seekBar;
    private VerticalSeekBar verticalSeekBar;
    /**
     * Position as a fraction from 0 to 1; ProgressSeekListener multiplies it by 10000 to compare
     * it with the slider.
     */
    private float progress = 0;
    private WKTextView hintView;
    /**
     * Handler() binds to the looper of the thread that builds the view, so the delayed hide runs
     * on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Only setFrom writes this, and only to true.
     */
    private boolean verticalProgress = false;
    /**
     * Holds the clear flag of the previous setProgress call; while it is true, the next call is
     * swallowed.
     */
    private boolean progressLocked = false;

    /**
     * Set when a drag starts far from the stored position; while true, ProgressTouchListener
     * consumes the slider's touches, and ACTION_UP resets it.
     */
    private boolean tracking = false;
    /**
     * While true, ProgressTouchListener consumes every touch on the vertical slider.
     */
    private boolean dataCorrupted = false;
    /**
     * Reading source: 0 and 4 preview and then jump, 1 drives PDFActivity, 2 forwards to the menu
     * listener, 3 jumps on release only.
     */
    private int from;

    /**
     * Every constructor runs init, so the child views exist before any setter is called.
     */
    public BDReaderProgressMenu(Context context) {
        super(context);
        init(context);
    }

    public BDReaderProgressMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BDReaderProgressMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * These static accessors give the package's listener and runnable classes the private state,
     * with no checks.
     */
    public static WKTextView getHintView(BDReaderProgressMenu menu) {
        return menu.hintView;
    }

    public static void callAutoHideMenu(BDReaderProgressMenu menu) {
        menu.autoHideMenu();
    }

    public static boolean isDataCorrupted(BDReaderProgressMenu menu) {
        return menu.dataCorrupted;
    }

    public static boolean isMenuInvisible(BDReaderProgressMenu menu) {
        return menu.isInvisible();
    }

    public static SeekBar getProgressSeekBar(BDReaderProgressMenu menu) {
        return menu.seekBar;
    }

    public static VerticalSeekBar getVerticalSeekBar(BDReaderProgressMenu menu) {
        return menu.verticalSeekBar;
    }

    public static int getFrom(BDReaderProgressMenu menu) {
        return menu.from;
    }

    public static void reportMoveStatistics(BDReaderProgressMenu menu, int type) {
        menu.moveProgressStatistics(type);
    }

    public static float getProgressValue(BDReaderProgressMenu menu) {
        return menu.progress;
    }

    public static boolean isTracking(BDReaderProgressMenu menu) {
        return menu.tracking;
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setTracking(BDReaderProgressMenu menu, boolean tracking) {
        menu.tracking = tracking;
        return tracking;
    }

    public static void cancelAutoHide(BDReaderProgressMenu menu) {
        menu.clearHideCallbacks();
    }

    public VerticalSeekBar getSbProgressVertical() {
        return verticalSeekBar;
    }

    /**
     * GONE rather than INVISIBLE, so the hint also gives up its layout space.
     */
    public void hideBtnState(boolean isHidden) {
        if(isHidden) {
            hintView.setVisibility(GONE);
        } else {
            hintView.setVisibility(VISIBLE);
        }
    }

    public boolean isVerticalProgress() {
        return verticalProgress;
    }

    public void setDataCorrupted(boolean dataCorrupted) {
        this.dataCorrupted = dataCorrupted;
    }

    /**
     * This only ever hides the menu and never shows it again, and when the source is neither 1 nor
     * 2 and ReaderState.bookStatus is null it returns before the slider's visibility is touched.
     */
    public void setFrom(int from) {
        this.from = from;

        WenkuBook data = BookManager.getInstance().getCurrentBook();

        // Imported documents whose upload has not finished hide the progress menu
        if (data != null && (data.mImportType == 7 || data.mImportType == 8) &&
                data.getBookUploadType() != WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
            setVisibility(GONE);
        }

        // Casts the context to PDFActivity. mProgress is a percentage string, so "25.00" becomes
        // 2500 on the slider's 0 to 10000 scale, and text that Float.parseFloat cannot read throws
        // out of this method.
        if (this.from == 1) {
            verticalSeekBar.setVisibility(GONE);
            if (getContext() != null) {
                String pdfProgress = ((PDFActivity)getContext()).book.mProgress;
                if(TextUtils.isEmpty(pdfProgress)) {
                    pdfProgress = "0";
                }
                int progress = (int) (Float.parseFloat(pdfProgress) * 100);
                ReaderPageController.getInstance().updatePdfProgress(progress);
            }
        } else if (this.from != 2) {
            if (ReaderState.bookStatus == null) {
                return;
            }

            // The vertical slider shows only for vertical page transitions with the WKConfig
            // switch on; with the switch off it keeps the visibility it had.
            if (ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
                verticalProgress = true;
                if (WKConfig.getInstance().isVerticalProgressEnabled()) {
                    verticalSeekBar.setVisibility(VISIBLE);
                }
            } else {
                verticalSeekBar.setVisibility(GONE);
            }
        } else {
            verticalSeekBar.setVisibility(GONE);
        }


    }

    /**
     * Runs after the field initializers, so seekBarListener and hideRunnable already exist here;
     * inflating with this as root attaches the children so findViewById can find them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_menu_progress, this);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));

        hintView = (WKTextView) findViewById(R.id.tv_hint_progress);

        verticalSeekBar = (VerticalSeekBar) findViewById(R.id.sb_progress_vertical);
        verticalSeekBar.setOnSeekBarChangeListener(seekBarListener);

        // Returning true from this listener keeps the touch from the slider.
        verticalSeekBar.setOnTouchListener(new ProgressTouchListener(this));
    }

    /**
     * A fully transparent menu counts as hidden, as does a GONE one.
     */
    private boolean isInvisible() {
        return getVisibility() == GONE || getAlpha() <= 0f;
    }

    public void setHintNameText(CharSequence text) {


    }

    public void setHintProgressText(CharSequence text) {
        // Empty text gets a transparent background, so no empty bubble shows.
        hintView.setBackgroundResource(TextUtils.isEmpty(text) ? R.drawable.shape_progress_background_transparent : R.drawable.shape_progress_background);
        hintView.setText(text);
    }

    public void setNightModel(boolean isNight) {
        if (isNight) {
            // The track's bounds are saved before the thumb is replaced and set back afterwards,
            // so the track keeps its size in both modes.
            Rect rect = verticalSeekBar.getProgressDrawable().getBounds();
            verticalSeekBar.setThumb(getResources().getDrawable(R.drawable.reader_progress_slider_night_new));
            verticalSeekBar.setThumbOffset(-2);
            verticalSeekBar.getProgressDrawable().setBounds(rect);
            hintView.setTextColor(Color.parseColor("#83868a"));
        } else {
            Rect rect = verticalSeekBar.getProgressDrawable().getBounds();
            verticalSeekBar.setThumb(getResources().getDrawable(R.drawable.reader_progress_slider_new));
            verticalSeekBar.setThumbOffset(-2);
            verticalSeekBar.getProgressDrawable().setBounds(rect);
            hintView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void setProgress(float progress, boolean clear) {
        // A locked previous call makes this update only store the new lock state
        boolean tmp = progressLocked;
        progressLocked = clear;
        if (tmp) return;

        // Example: progress 0.25, from 0 and ReaderState.pageCount 10 give 2500, store 0.25 and
        // set the vertical slider to 2500; with pageCount 0 the result is 0 unless progress is
        // exactly 1, and for from 1 a pageCount of 0 always gives 0.
        float progressValue;
        if (from == 1) {
            progressValue = ReaderState.pageCount == 0 ? 0 : progress * 10000;
        } else {
            progressValue = (progress == 1f || ReaderState.pageCount != 0 ? progress * 10000 : 0);
        }
        this.progress = progressValue / 10000f;
        // The stored fraction changes in every layout, but the slider moves only in vertical page
        // mode.
        if (ReaderState.bookStatus != null && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
            verticalSeekBar.setProgress((int) progressValue);
        }
    }

    public void setProgressText(CharSequence progressText) {


    }

    /**
     * A single instance, so removeCallbacks finds the pending hide.
     */
    private Runnable hideRunnable = new HideMenuRunnable(this);

    private void clearHideCallbacks() {
        handler.removeCallbacks(hideRunnable);
    }

    /**
     * Restarts a two-second timer that hides only the hint text, not the menu.
     */
    private void autoHideMenu() {
        clearHideCallbacks();
        handler.postDelayed(hideRunnable, 2000);
    }

    /**
     * The same listener instance serves the vertical slider and is compared against both slider
     * fields.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new ProgressSeekListener(this);








    /**
     * Logs a moving_seekbar event with the fixed act_id 5221 and the caller's number as its type:
     * 3 for PDF, 8 or 9 otherwise.
     */
    private void moveProgressStatistics(int act_id) {
        BdStatisticsService.getInstance().logEvent("moving_seekbar", "act_id", 5221, "type", act_id);
    }

}
