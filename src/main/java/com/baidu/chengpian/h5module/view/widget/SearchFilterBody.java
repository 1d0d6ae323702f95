/*
 * Shows a row of five file-type filter labels for search results, reports taps to a listener, and
 * animates its own height to open or close. Both constructors inflate the layout and attach one
 * shared FilterClickListener to every label. A tap stores the tapped label's text in selectedType,
 * passes it with a numeric filter id to the listener, sends a click statistic, then bolds only the
 * matching label. showSearchFilterBody and hideSearchFilterBody each run a 0 to 100 integer
 * animation whose update listener rewrites the layout params height and whose end listener sets
 * visibility. setListener must be called before the first tap.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import stats2.ProtocolManager;

import app.stat2.StatisticsApi;

public class SearchFilterBody extends LinearLayout{
    public Context context;
    public View.OnClickListener clickListener;
    /**
     * Text of the last tapped label, compared against fixed label strings in applySelectedBold, so
     * it must match the layout's label text exactly for a label to be bolded.
     */
    public String selectedType;
    /**
     * Receives every selection; onClick uses it without a null check, so a tap before setListener
     * throws NullPointerException.
     */
    public SearchFilterBodyListener listener;

    public WKTextView allText;
    public WKTextView wordText;
    public WKTextView pptText;
    public WKTextView pdfText;
    public WKTextView excelText;

    /**
     * 从服务端获取数据时候, 需要加入的filterType
     */
    public static final int TYPE_FROMSERVER_ALL = 0;
    /**
     * These constants are also sent as the "type" value of the sift click statistic.
     */
    public static final int TYPE_FROMSERVER_DOC = 1;
    public static final int TYPE_FROMSERVER_XLS = 2;
    public static final int TYPE_FROMSERVER_PPT = 3;
    public static final int TYPE_FROMSERVER_PDF = 7;

    public SearchFilterBody(Context context) {
        super(context);
        // The listener is created before initViews so that initViews can attach it to every label.
        this.clickListener = new FilterClickListener(this);
        this.context = context;
        initViews();
    }

    public SearchFilterBody(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clickListener = new FilterClickListener(this);
        this.context = context;
        initViews();
    }

    /**
     * Inflates search_filter_body into this layout as its own children, then looks up the five
     * labels; if an id is missing from the layout, findViewById returns null and the following
     * setOnClickListener call throws.
     */
    public final void initViews(){
        LayoutInflater.from(context).inflate(R.layout.search_filter_body, this);
        allText = (WKTextView) findViewById(R.id.search_filter_all_text);
        wordText = (WKTextView) findViewById(R.id.search_filter_word_text);
        pptText = (WKTextView) findViewById(R.id.search_filter_ppt_text);
        pdfText = (WKTextView) findViewById(R.id.search_filter_pdf_text);
        excelText = (WKTextView) findViewById(R.id.search_filter_excel_text);
        allText.setOnClickListener(clickListener);
        wordText.setOnClickListener(clickListener);
        pptText.setOnClickListener(clickListener);
        pdfText.setOnClickListener(clickListener);
        excelText.setOnClickListener(clickListener);
    }

    /**
     * Clears every label to normal weight, then bolds the one whose text equals selectedType;
     * unmatched text leaves all five normal. selectedType must be non-null here, because a switch
     * on a null String throws NullPointerException; onClick sets it before calling.
     */
    public final void applySelectedBold() {
        resetBodyState(false);
        switch (selectedType) {
            case "全部":
                allText.setBoldText();
                break;
            case "Word":
                wordText.setBoldText();
                break;
            case "PPT":
                pptText.setBoldText();
                break;
            case "PDF":
                pdfText.setBoldText();
                break;
            case "Excel":
                excelText.setBoldText();
                break;
            default:
                break;
        }
    }

    /**
     * 设置弹出框内部控件状态
     */
    public void resetBodyState(boolean isAllText) {
        // With true, the "all" label ends bold and the other four normal; with false, all five end
        // normal.
        if (isAllText) {
            allText.setBoldText();
        } else {
            allText.setNormalText();
        }
        wordText.setNormalText();
        pptText.setNormalText();
        pdfText.setNormalText();
        excelText.setNormalText();
    }

    public void setListener(SearchFilterBodyListener listener) {
        this.listener = listener;
    }

    /**
     * Shrinks the body from a fixed start height to zero as the animation runs.
     */
    public class HideAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final SearchFilterBody owner;
        public final int startHeight;

        public HideAnimatorUpdateListener(final SearchFilterBody owner, final int startHeight) {
            this.owner = owner;
            this.startHeight = startHeight;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            //利用整型估值器，根据动画进度设置高度
            float fraction =(Integer) animation.getAnimatedValue() / 100f;
            IntEvaluator evaluator = new IntEvaluator();
            // IntEvaluator computes start + fraction * (end - start) and truncates to int; with
            // startHeight 810 and fraction 0.25 this is 810 - 202.5 = 607.5, giving 607.
            // requestLayout is needed because changing the layout params alone does not remeasure
            // the view.
            owner.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, 0);
            owner.requestLayout();
        }
    }

    public class HideAnimatorListener implements Animator.AnimatorListener {
        public final SearchFilterBody owner;

        public HideAnimatorListener(final SearchFilterBody owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // The height has reached zero; GONE also removes the body from layout so it takes no
            // space or taps.
            owner.setVisibility(GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    public void hideSearchFilterBody() {
        // Hide always starts from 270 dp converted to pixels, not from the view's current height,
        // so the first frame sets the height to that value whatever it was before.
        int height = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 270.0f);
        // A 300 ms run over the integers 0 to 100; the update listener divides each value by 100
        // to get progress, so 25 becomes 0.25.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new SearchFilterBody.HideAnimatorUpdateListener(this, height));
        animator.addListener(new SearchFilterBody.HideAnimatorListener(this));
        animator.setDuration(300);
        animator.setTarget(this);
        animator.start();
    }


    /**
     * Grows the body from zero up to targetHeight.
     */
    public class ShowAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final SearchFilterBody owner;
        public final int targetHeight;

        public ShowAnimatorUpdateListener(final SearchFilterBody owner, final int targetHeight) {
            this.owner = owner;
            this.targetHeight = targetHeight;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            //利用整型估值器，根据动画进度设置高度
            float fraction =(Integer) animation.getAnimatedValue() / 100f;
            IntEvaluator evaluator = new IntEvaluator();
            // For example, a fraction of 0.5 and a targetHeight of 1920 give a height of 960 px.
            owner.getLayoutParams().height = evaluator.evaluate(fraction, 0, targetHeight);
            owner.requestLayout();
        }
    }

    public class ShowAnimatorListener implements Animator.AnimatorListener {
        public final SearchFilterBody owner;
        public ShowAnimatorListener(final SearchFilterBody owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Visibility becomes VISIBLE only here, so if the body is GONE when show starts, it
            // grows while hidden and appears at full height.
            owner.setVisibility(VISIBLE);
            owner.requestLayout();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    public void showSearchFilterBody() {
        // The target is the full window height from DeviceUtils2, not the 270 dp that hiding
        // starts from.
        int height = DeviceUtils2.getWindowHeight(ProtocolManager.getInstance().getHostProvider().getAppContext());
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new SearchFilterBody.ShowAnimatorUpdateListener(this, height));
        animator.addListener(new SearchFilterBody.ShowAnimatorListener(this));
        animator.setDuration(300);
        animator.setTarget(this);
        animator.start();
    }

    /**
     * Logs the tap to two statistics services with the given type code; act_id 5059 and
     * search_small_flow 0 are fixed.
     */
    public void siftStatistics(int type) {
        StatisticsApi.logEventId("search_sift_click", R.string.stat_search_sift_click);
        BdStatisticsService.getInstance().sendEvent("search_sift_click", "act_id", 5059, "type", type, "search_small_flow", 0);
    }

    public class FilterClickListener implements View.OnClickListener {
        public final SearchFilterBody owner;
        public FilterClickListener(final SearchFilterBody owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // A view with none of the five ids leaves selectedType and the listener untouched, but
            // applySelectedBold still runs.
            int id = v.getId();
            if (id == R.id.search_filter_all_text) {
                // The label's displayed text becomes selectedType, which applySelectedBold later
                // matches against.
                selectedType = allText.getText().toString();
                listener.onFilterSelected(selectedType, TYPE_FROMSERVER_ALL);
                owner.siftStatistics(TYPE_FROMSERVER_ALL);
            } else if (id == R.id.search_filter_word_text) {
                selectedType = wordText.getText().toString();
                listener.onFilterSelected(selectedType, TYPE_FROMSERVER_DOC);
                owner.siftStatistics(TYPE_FROMSERVER_DOC);
            } else if (id == R.id.search_filter_ppt_text) {
                selectedType = pptText.getText().toString();
                listener.onFilterSelected(selectedType, TYPE_FROMSERVER_PPT);
                owner.siftStatistics(TYPE_FROMSERVER_PPT);
            } else if (id == R.id.search_filter_pdf_text) {
                selectedType =  pdfText.getText().toString();
                listener.onFilterSelected(selectedType, 2);
                owner.siftStatistics(TYPE_FROMSERVER_PDF);
            } else if (id == R.id.search_filter_excel_text) {
                selectedType =  excelText.getText().toString();
                listener.onFilterSelected(selectedType, 4);
                owner.siftStatistics(TYPE_FROMSERVER_XLS);
            }

            // Runs after the listener, so the bold state shows the new selection even if the
            // listener called resetBodyState.
            applySelectedBold();
        }
    }

    /**
     * Called with the selected label's text and a numeric filter id.
     */
    public interface SearchFilterBodyListener {
        void onFilterSelected(String type, int filterId);
    }
}
