/*
 * Takes a list of entries passed in through an Intent and shows them as a row of word chips above
 * a pager that has one detail fragment per entry. startDetailActivity packs the list, getExtraData
 * loads it into dataModel, and initViews hides the pager, head and list before initData adds at
 * most eight chips. After the first layout pass, GlobalLayoutListener replaces the model's entries
 * with the chips the layout holds and builds the fragments. It then either shows a title-only head
 * when no chip is checked, or slides the pager up and selects page 0. Chip clicks and page swipes
 * both go through setPageItem, and the back key and background touches share one slideOutAnimator
 * whose end listener calls finish.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.download.StatusCallback;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.newscanmodule.worddetail.view.fragment.WordDetailFragment;
import com.baidu.chengpian.newscanmodule.worddetail.view.widget.WordDetailViewPager;
import com.baidu.chengpian.newscanmodule.worddetail.view.widget.WordLinearLayout;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import app.knowledge.KnowledgeCallback;
import app.worddetail.WordDetailPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * The nested listener classes are static and reach this activity's fields through the private
 * static accessors at the end of the class. The model, adapter and status flags are therefore
 * state shared between those classes and the activity.
 */
public class WordDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, KnowledgeCallback {
    /**
     * Data
     */
    public WordPagerAdapter pagerAdapter;
    /**
     * Holds the entry list. Its contents are replaced once in onGlobalLayout with the chips the
     * list layout kept, so the positions used by setPageItem and the fragments refer to that
     * replaced list.
     */
    public WordDetailPagerAdapter dataModel;

    /**
     * UI Object
     */
    public View solidBackground;
    public View transparentBackground;
    public WordLinearLayout wordListLayout;
    public View listContainer;
    public View listLine1;
    public WordDetailViewPager viewPager;
    public View listLine;
    public View bottomLayout;
    public View headView;
    public WKImageView closeButton;
    public WKTextView titleView;
    /**
     * Animation
     */
    public Animator slideOutAnimator;
    /**
     * Set to true first in onGlobalLayout, then false if any shown chip has itemChecked.
     * setPageItem reads it to hide the list line and to call fromNoSelectStatus on the fragment.
     */
    public boolean noSelectStatus = false;
    /**
     * Makes the English-find statistic fire at most once per activity, because its callback runs
     * on every frame of the slide-up.
     */
    public boolean wordFound = false;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this);
    public WordLinearLayout.OnItemClickListener itemClickListener = new ItemClickListener(this);

    /**
     * Entries travel as a Parcelable list under "data_list" inside a nested Bundle stored as the
     * "bundle" extra. getExtraData reads the same two keys, so both places must change together.
     */
    public static void startDetailActivity(Context context, ArrayList<EntBinList.EntBin> beanList) {
        Intent intent = new Intent(context, WordDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data_list", beanList);
        intent.putExtra("bundle", bundle);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Initialize
     */
    @Override
    public void getExtraData(Intent intent) {
        // Expects the "bundle" extra written by startDetailActivity. initData reads the entries
        // through dataModel, and if dataModel is still null there, no chips are added.
        super.getExtraData(intent);
        dataModel = new WordDetailPagerAdapter(this);
        Bundle bundle = intent.getBundleExtra("bundle");
        ArrayList<EntBinList.EntBin> list = bundle.getParcelableArrayList("data_list");
        dataModel.setEntBins(list);
    }

    /**
     * Portrait is locked only when IntentUtils2.isNotAndroid8 reports true; otherwise the
     * requested orientation is left unchanged.
     */
    @Override
    public int getLayoutResourceId() {
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_word_detail;
    }

    /**
     * Every content view starts hidden: the pager, head and list stay invisible until
     * onGlobalLayout decides which of them to reveal, after the chip row has been laid out.
     */
    @Override
    public void initViews() {
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.fade_in_short, com.baidu.chengpian.uniformcomponent.R.anim.none);
        solidBackground = findViewById(R.id.word_details_solid);
        transparentBackground = findViewById(R.id.word_details_transparent);
        wordListLayout = (WordLinearLayout) findViewById(R.id.word_details_list);
        listContainer = findViewById(R.id.lv_word_details_list);
        listLine1 = findViewById(R.id.word_details_list_line_1);
        viewPager = (WordDetailViewPager) findViewById(R.id.word_details_page);
        listLine = findViewById(R.id.word_details_list_line);
        bottomLayout = findViewById(R.id.word_details_activity_bottom_layout);
        headView = findViewById(R.id.word_details_activity_head);
        closeButton = (WKImageView) findViewById(R.id.word_details_activity_close_btn);
        titleView = (WKTextView) findViewById(R.id.word_details_activity_title);

        closeButton.setOnClickListener(new CloseClickListener(this));
        viewPager.addOnPageChangeListener(this);
        transparentBackground.setOnTouchListener(this);
        wordListLayout.setItemClickListener(itemClickListener);
        wordListLayout.setHorizontalSpacing(DensityUtils2.dpToPx(this, 10.0f));

        viewPager.setVisibility(View.INVISIBLE);
        headView.setVisibility(View.INVISIBLE);
        listContainer.setVisibility(View.INVISIBLE);

        // The slide-out plays on the solid background, and its end listener finishes the activity,
        // so every animated exit ends here. Each caller checks isRunning first, so repeated taps
        // do not restart it.
        slideOutAnimator = AnimatorInflater.loadAnimator(this, R.animator.anim_knowledge_slide_out);
        slideOutAnimator.setTarget(solidBackground);
        slideOutAnimator.addListener(new AnimatorEndListener(this));

        solidBackground.setVisibility(View.VISIBLE);
        // Any touch on the solid background, whatever its action, closes the page through
        // finishPage.
        solidBackground.setOnTouchListener(new PageTouchListener(this));

        initData();
    }

    private void initData() {
        // The layout listener is registered before the chips are added, so the global layout that
        // follows their placement triggers the setup in GlobalLayoutListener.
        if (wordListLayout != null && wordListLayout.getViewTreeObserver() != null) {
            wordListLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        if (dataModel != null) {
            List<EntBinList.EntBin> entBins = dataModel.getEntBins();
            // At most eight chips are shown. With 12 entries, only indices 0 to 7 are added, each
            // with its own itemChecked state as its initial selection.
            int size = Math.min(entBins.size(), 8);
            for (int i = 0; i < size; i++) {
                EntBinList.EntBin entBin = entBins.get(i);
                if (wordListLayout != null) {
                    wordListLayout.add(entBin, entBin.itemChecked);
                }
            }
        }
    }

    /**
     * Detaches the chip click listener and the page listeners, and clears the model's controller,
     * so none of them keeps pointing at this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        wordListLayout.setItemClickListener(null);
        viewPager.clearOnPageChangeListeners();
        if (dataModel != null) {
            dataModel.setController(null);
        }
    }

    /**
     * Event handler
     */
    @Override
    public void onClick(View view) {
        // Acts only for a view with the word_details_close_btn id. The isRunning check stops a
        // second click during the animation from restarting it.
        if (view.getId() == R.id.word_details_close_btn) {
            if (!slideOutAnimator.isRunning()) {
                slideOutAnimator.start();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Swiping to a page syncs the header, lines and chip selection through setPageItem, and logs
     * the same switch event as a chip click.
     */
    @Override
    public void onPageSelected(int position) {
        setPageItem(position);
        BdStatisticsService.getInstance().sendEvent("new_scan_word_detail_switch", "act_id", 5560);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The back key is always consumed. Only ACTION_DOWN starts the slide-out, and ACTION_UP is
     * swallowed as well, so the default back handling never runs and the activity finishes only
     * when the animation ends.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (action == KeyEvent.ACTION_DOWN && !slideOutAnimator.isRunning()) {
                slideOutAnimator.start();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Reacts to views with the word_details_transparent or word_details_head id. It returns false,
     * so the touch is not consumed here after the slide-out has started.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.word_details_transparent || id == R.id.word_details_head) {
            if (!slideOutAnimator.isRunning()) {
                slideOutAnimator.start();
            }
        }
        return false;
    }

    /**
     * Shared entry point that lets nested listeners start the animated exit without restarting an
     * exit already in progress.
     */
    public void finishPage() {
        if (!slideOutAnimator.isRunning()) {
            slideOutAnimator.start();
        }
    }

    /**
     * Runs for both the animated exit and the close button. The fade-out transition is applied
     * right after super.finish, and the animator's listeners are dropped, so AnimatorEndListener
     * no longer calls back into this activity.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none, com.baidu.chengpian.uniformcomponent.R.anim.fade_out_short);
        slideOutAnimator.removeAllListeners();
    }

    /**
     * View follow model
     */
    public void focusViewPager() {
        // Stops the pager from scrolling and hides the chip row and its upper line, leaving only
        // the detail view.
        if (viewPager != null) {
            viewPager.setScrollable(false);
        }
        if (wordListLayout != null) {
            wordListLayout.setVisibility(View.GONE);
        }
        if (listLine1 != null) {
            listLine1.setVisibility(View.GONE);
        }
    }

    public void setPageItem(int position) {
        // Does nothing until onGlobalLayout has set pagerAdapter. It also does nothing when the
        // model has no name for this position.
        if (viewPager == null || dataModel == null || pagerAdapter == null) {
            return;
        }
        String entName = dataModel.getEntName(position);
        if (TextUtils.isEmpty(entName)) {
            return;
        }
        if (headView != null) {
            headView.setVisibility(View.GONE);
        }
        if (listLine != null) {
            // When no chip is checked, the line under the list stays hidden.
            if (noSelectStatus) {
                listLine.setVisibility(View.GONE);
            } else {
                listLine.setVisibility(View.VISIBLE);
            }
        }
        // setCurrentItem may fire onPageSelected, which calls back into this method for the same
        // position. The header and pager visibility are already set at that point.
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(position);
        // The fragment is told it comes from the no-selection state before checkHeaderLine runs.
        // Both casts assume that every fragment from createFragments is a WordDetailFragment.
        if (noSelectStatus) {
            ((WordDetailFragment) pagerAdapter.getItem(position)).fromNoSelectStatus();
        }
        ((WordDetailFragment) pagerAdapter.getItem(position)).checkHeaderLine();
        // The chip row highlights the chip for the same entry, keeping the list and the pager in
        // step.
        EntBinList.EntBin entBin = dataModel.getEntBin(position);
        if (wordListLayout != null) {
            wordListLayout.selectItem(entBin);
        }
    }

    /**
     * One-shot setup that runs after the chip row is laid out. On its first run it removes itself
     * when both the list layout and the model exist.
     */
    private static class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final WordDetailActivity activity;

        public GlobalLayoutListener(WordDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // Defaults to the no-selection state, and the loop below turns it off at the first
            // checked chip. For example, chips [false, true, false] stop at index 1 with
            // noSelectStatus false.
            setNoSelectStatus(activity, true);
            if (getWordListLayout(activity) != null && getDataModel(activity) != null) {
                if (getWordListLayout(activity).getViewTreeObserver() != null) {
                    getWordListLayout(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (getListContainer(activity) != null) {
                    getListContainer(activity).setVisibility(View.VISIBLE);
                }
                // The model's entries are replaced by a copy of the chip layout's selectBean list,
                // so the pages match the chips rather than the full incoming list.
                ArrayList<EntBinList.EntBin> entBins = new ArrayList<>();
                entBins.addAll(getWordListLayout(activity).selectBean);
                for (int i = 0; i < entBins.size(); i++) {
                    if (entBins.get(i).itemChecked) {
                        setNoSelectStatus(activity, false);
                        break;
                    }
                }
                getDataModel(activity).setEntBins(entBins);
            }

            if (getViewPager(activity) != null && getDataModel(activity) != null) {
                // All fragments are created at once, and the offscreen limit equals the page
                // count. With 5 pages, the limit is 5, so no fragment's view is dropped while
                // swiping.
                setPagerAdapter(activity, activity.new WordPagerAdapter(activity.getSupportFragmentManager(), getDataModel(activity).createFragments()));
                getViewPager(activity).setOffscreenPageLimit(getPagerAdapter(activity).getCount());
                getViewPager(activity).setAdapter(getPagerAdapter(activity));
            }

            if (getNoSelectStatus(activity)) {
                if (getTitleView(activity) != null) {
                    getTitleView(activity).setVisibility(View.VISIBLE);
                    // The title text is read through the host context from ProtocolManager, not
                    // from this activity's own resources.
                    getTitleView(activity).setText(ProtocolManager.getInstance().getHostProvider().getContext().getResources().getString(R.string.similar_word));
                }
                if (getViewPager(activity) != null) {
                    getViewPager(activity).setVisibility(View.GONE);
                }
                if (getHeadView(activity) != null) {
                    getHeadView(activity).setVisibility(View.VISIBLE);
                }
                if (getListLine(activity) != null) {
                    getListLine(activity).setVisibility(View.GONE);
                }
            } else {
                if (getHeadView(activity) != null) {
                    getHeadView(activity).setVisibility(View.GONE);
                }
                if (getTitleView(activity) != null) {
                    getTitleView(activity).setVisibility(View.GONE);
                }
                if (getListLine(activity) != null) {
                    getListLine(activity).setVisibility(View.VISIBLE);
                }
                if (getViewPager(activity) != null) {
                    // The pager stays invisible until the first frame of the slide-up makes it
                    // visible. The callback then selects page 0.
                    getViewPager(activity).setVisibility(View.INVISIBLE);
                    slideUpView(activity, getViewPager(activity), new SearchResultCallback(this));
                }
            }
        }

        /**
         * Called once per animation frame, so setPageItem(0) runs repeatedly during the slide-up.
         * The wordFound flag limits the statistic to a single send.
         */
        private static class SearchResultCallback extends StatusCallback {
            private final GlobalLayoutListener listener;

            public SearchResultCallback(GlobalLayoutListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSuccess(int statusCode, String responseString) {
                if (getDataModel(listener.activity) != null) {
                    String firstWord = getDataModel(listener.activity).getEntName(0);
                    // The event fires only when page 0's name is non-empty, the model reports it
                    // as alphabetic, and the event has not fired before.
                    if (!TextUtils.isEmpty(firstWord) && getDataModel(listener.activity).isAlphabetic(firstWord) && !getWordFound(listener.activity)) {
                        setWordFound(listener.activity, true);
                        BdStatisticsService.getInstance().sendEvent("new_scan_english_find", "act_id", 5558);
                    }
                }
                listener.activity.setPageItem(0);
            }
        }
    }

    /**
     * Ends the slide-out by finishing the activity; finish then removes this listener.
     */
    private static class AnimatorEndListener extends AnimatorListenerAdapter {
        private final WordDetailActivity activity;

        public AnimatorEndListener(WordDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            activity.finish();
        }
    }

    /**
     * Per-frame listener for animateSlideUp. Each update makes the view visible and reports
     * success with status 0 and a null body, so the callback runs many times, not just once.
     */
    private static class SlideUpUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final WordDetailActivity activity;
        private final View view;
        private final StatusCallback callback;

        public SlideUpUpdateListener(WordDetailActivity activity, View view, StatusCallback callback) {
            this.activity = activity;
            this.view = view;
            this.callback = callback;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (callback != null) {
                callback.onSuccess(0, null);
            }
        }
    }

    /**
     * Consumes every touch it receives by returning true, and starts the animated exit.
     */
    private static class PageTouchListener implements View.OnTouchListener {
        private final WordDetailActivity activity;

        public PageTouchListener(WordDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            activity.finishPage();
            return true;
        }
    }

    /**
     * Finishes immediately without the slide-out; finish still applies the fade-out transition.
     */
    private static class CloseClickListener implements View.OnClickListener {
        private final WordDetailActivity activity;

        public CloseClickListener(WordDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Maps the clicked chip to its page index through the model, selects that page, and logs the
     * same switch event as a swipe.
     */
    private static class ItemClickListener implements WordLinearLayout.OnItemClickListener {
        private final WordDetailActivity activity;

        public ItemClickListener(WordDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(EntBinList.EntBin entBin) {
            if (getDataModel(activity) != null) {
                int position = getDataModel(activity).indexOf(entBin);
                activity.setPageItem(position);
                BdStatisticsService.getInstance().sendEvent("new_scan_word_detail_switch", "act_id", 5560);
            }
        }
    }

    /**
     * An inner class rather than a static one, because onGlobalLayout builds it through
     * activity.new. Its fragment list is fixed at construction.
     */
    public class WordPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public WordPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for a null or empty list; otherwise position must lie within the list.
            if (fragments == null || fragments.size() == 0) {
                return null;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the fragment's class simple name, so pages backed by the same fragment
            // class share one title.
            return fragments.get(position).getClass().getSimpleName();
        }
    }

    /**
     * The private static accessors from here on let the static nested listeners read and write
     * activity fields. The setters return the value just assigned.
     */
    private static boolean getNoSelectStatus(WordDetailActivity activity) {
        return activity.noSelectStatus;
    }

    private static boolean setNoSelectStatus(WordDetailActivity activity, boolean status) {
        return activity.noSelectStatus = status;
    }

    private static WordLinearLayout getWordListLayout(WordDetailActivity activity) {
        return activity.wordListLayout;
    }

    private static WordDetailPagerAdapter getDataModel(WordDetailActivity activity) {
        return activity.dataModel;
    }

    private static View getListContainer(WordDetailActivity activity) {
        return activity.listContainer;
    }

    private static WordDetailViewPager getViewPager(WordDetailActivity activity) {
        return activity.viewPager;
    }

    private static WordPagerAdapter getPagerAdapter(WordDetailActivity activity) {
        return activity.pagerAdapter;
    }

    private static WordPagerAdapter setPagerAdapter(WordDetailActivity activity, WordPagerAdapter pagerAdapter) {
        return activity.pagerAdapter = pagerAdapter;
    }

    private static WKTextView getTitleView(WordDetailActivity activity) {
        return activity.titleView;
    }

    private static View getHeadView(WordDetailActivity activity) {
        return activity.headView;
    }

    private static View getListLine(WordDetailActivity activity) {
        return activity.listLine;
    }

    private static boolean getWordFound(WordDetailActivity activity) {
        return activity.wordFound;
    }

    private static boolean setWordFound(WordDetailActivity activity, boolean status) {
        return activity.wordFound = status;
    }

    private static void slideUpView(WordDetailActivity activity, View view, StatusCallback callback) {
        activity.animateSlideUp(view, callback);
    }

    /**
     * Slides the view from 116 dp below its place up to 0 over 200 ms; at a density of 3, that
     * starts about 348 px down. The height uses the host context from ProtocolManager. A null view
     * skips the animation, so the callback never runs.
     */
    public final void animateSlideUp(final View view, StatusCallback callback) {
        if (view == null) {
            return;
        }
        final int height = DensityUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getContext(), 116.0f);
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY", height, 0);
        animator.setDuration(200);
        animator.addUpdateListener(new SlideUpUpdateListener(this, view, callback));
        animator.start();
    }
}
