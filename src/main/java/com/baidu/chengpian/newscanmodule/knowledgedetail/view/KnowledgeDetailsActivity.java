/*
 * Shows the detail page for one entity taken from the launching intent: a sliding panel whose list
 * holds a baike item followed by pages of document items. initViews wires up the views, list and
 * footer, then starts the slide-in animator on solidView. Only when that animation ends does
 * initData ask the presenter for the baike item and document page 0. The presenter answers through
 * the KnowledgeDataCallback methods, which fill the adapter, hide the loading views or switch to
 * the empty layout. Closing always runs the slide-out animator, whose end listener calls finish().
 * The nested listener classes reach the fields through the static accessors.
 */
package com.baidu.chengpian.newscanmodule.knowledgedetail.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;
import com.baidu.chengpian.newscanmodule.knowledgedetail.view.adapter.KnowledgeFragmentListAdapter;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import app.knowledge2.KnowledgePresenter;
import app.knowledge3.KnowledgeDataCallback;

import java.util.List;

import stats2.ProtocolManager;

import app.util2.DeviceScreenUtil;

/**
 * 科普模块详情页
 */
public class KnowledgeDetailsActivity extends BaseActivity implements View.OnTouchListener, KnowledgeDataCallback, View.OnClickListener {
    /**
     * Touching this view starts the slide-out animator (see onTouch). On notched screens its top
     * margin is pushed down.
     */
    public View headView;
    /**
     * Both the slide-in and the slide-out animator target this view.
     */
    public View solidView;
    public WKTextView titleView;
    public WKImageView closeButton;
    /**
     * checkHeaderLine shows or hides it through setHeadLineVisibility, and onEmptyLayoutShow
     * always hides it.
     */
    public View headLine;
    /**
     * fragmentLoadingView and loadingView are shown at the start of initData and hidden when any
     * data or the empty layout arrives. loadingView is also turned off in onDestroy.
     */
    public View fragmentLoadingView;
    public WenkuCommonLoadingView loadingView;
    public IRecyclerView recyclerView;

    public KnowledgeFragmentListAdapter adapter;
    public ListFooterView footerView;

    public View emptyView;
    public LinearLayoutManager layoutManager;

    /**
     * Both animators are loaded in initViews. Every path that starts slideOutAnimator first checks
     * that neither animator is running, so the two never play at once.
     */
    public Animator slideOutAnimator;
    public Animator slideInAnimator;

    public KnowledgePresenter presenter;

    /**
     * onDocDataReturn sets this after sending the article-show event and initData clears it. The
     * event therefore goes out once per data load, however many pages arrive.
     */
    public boolean docStatReported = false;

    /**
     * These are read from the intent in getExtraData and passed to the presenter for every baike
     * and document request. Both stay null if the intent carries no EntBin.
     */
    public String entUuid;
    public String entName;

    /**
     * SwipeTouchListener sets this true after a swipe whose larger movement was downward ('b') and
     * false after an upward one ('t').
     */
    public boolean swipeUp = false;
    /**
     * Set true when a drag starts. ScrollListener clears it on any vertical scroll, and at idle
     * when the first visible item is past position 2.
     */
    public boolean userScrolling = false;

    public KnowledgeDetailsActivity() {
    }


    /**
     * The keys "bundle" and "data_list" must match the ones getExtraData reads.
     */
    public static void startDetailActivity(Context context, EntBinList.EntBin entBin) {
        Intent intent = new Intent(context, KnowledgeDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_list", entBin);
        intent.putExtra("bundle", bundle);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Kept in a field so onDestroy removes the same instance that initViews added.
     */
    public RecyclerView.OnScrollListener scrollListener = new KnowledgeDetailsActivity$ScrollListener(this);


    /**
     * Runs only through loadDataAfterSlideIn, after the slide-in animation ends. Without a network
     * it goes straight to the empty layout and never calls the presenter. Otherwise it requests
     * the baike item and document page 0, whose results come back through the callback methods
     * below.
     */
    private void initData() {
        docStatReported = false;
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (fragmentLoadingView != null) {
            fragmentLoadingView.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.showLoadingView(true);
        }
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            onEmptyLayoutShow();
            return;
        }
        presenter.loadBaike(entName);
        presenter.loadDocPage(entUuid, entName, 0);
    }

    /**
     * If item 0 has view type 2 the line is always shown. Otherwise it is hidden only while the
     * first completely visible item is at position 2. For example, position 2 gives GONE, while 0
     * or 3 gives VISIBLE. It runs after every adapter change and every scroll.
     */
    public void checkHeaderLine() {
        if (layoutManager == null || recyclerView == null) {
            return;
        }
        if (adapter.getItemViewType(0) == 2) {
            setHeadLineVisibility(View.VISIBLE);
        } else if (layoutManager.findFirstCompletelyVisibleItemPosition() == 2) {
            setHeadLineVisibility(View.GONE);
        } else {
            setHeadLineVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();

        // The back key is consumed on both down and up, so the system never finishes the activity
        // directly. A down press starts the slide-out, whose end listener calls finish(). Presses
        // during either animation are dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (action == KeyEvent.ACTION_DOWN && !slideOutAnimator.isRunning() && !slideInAnimator.isRunning()) {
                slideOutAnimator.start();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so fade_out_short replaces the default exit transition. It
        // pairs with fade_in_short in initViews.
        overridePendingTransition(R.anim.none, R.anim.fade_out_short);
        // After this, neither animator can call back into initData or finish().
        slideInAnimator.removeAllListeners();
        slideOutAnimator.removeAllListeners();
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // Reads the EntBin that startDetailActivity stored. If the EntBin is null, entUuid and
        // entName keep their current values.
        Bundle bundleExtra = intent.getBundleExtra("bundle");
        EntBinList.EntBin entBin = bundleExtra.getParcelable("data_list");
        if (entBin != null) {
            entUuid = entBin.entUuid;
            entName = entBin.entName;
        }
    }

    @Override
    public int getLayoutResourceId() {
        // Portrait is locked only when this check is true. The layout id is returned either way.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_knowledge_details;
    }

    @Override
    public void initViews() {
        overridePendingTransition(R.anim.fade_in_short, R.anim.none);
        // The presenter reports back to this activity through the KnowledgeDataCallback methods.
        presenter = new KnowledgePresenter(this);
        headView = findViewById(R.id.knowledge_details_head);
        solidView = findViewById(R.id.knowledge_details_solid);
        titleView = findViewById(R.id.knowledge_details_title);
        closeButton = findViewById(R.id.knowledge_details_close_btn);

        headLine = findViewById(R.id.knowledge_head_line);
        fragmentLoadingView = findViewById(R.id.knowledge_details_fragment_loading);
        loadingView = findViewById(R.id.new_knowledge_detail_loading_img);
        closeButton.setOnClickListener(this);
        headView.setOnTouchListener(this);
        titleView.setText("" + entName);

        emptyView = findViewById(R.id.knowledge_details_fragment_empty);
        emptyView.setVisibility(View.GONE);

        //刘海屏下标题栏向下留出状态栏的高度
        if (DeviceScreenUtil.hasNotch(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            // This value becomes the head view's top margin, and the other margins are set to 0.
            int statusBarHeight = ProcessUtils.getDeviceLevel(ProtocolManager.getInstance().getHostProvider().getAppContext());
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) headView.getLayoutParams();
            mParams.setMargins(0, statusBarHeight, 0, 0);
        }

        recyclerView = findViewById(R.id.knowledge_details_fragment_list);
        recyclerView.addOnScrollListener(scrollListener);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new KnowledgeFragmentListAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setIAdapter(adapter);
        // Pull-to-refresh is off and load-more is on, so paging runs through LoadMoreListener.
        // onEmptyDocData and onEmptyLayoutShow turn load-more off again.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        footerView = new ListFooterView(this);
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setOnLoadMoreListener(new KnowledgeDetailsActivity$LoadMoreListener(this));

        // The slide-in starts at once, and its listener triggers the first data load. The
        // slide-out only gets its finishing listener here and is started later by the close paths.
        slideInAnimator = AnimatorInflater.loadAnimator(this, R.animator.anim_knowledge_slide_in);
        slideOutAnimator = AnimatorInflater.loadAnimator(this, R.animator.anim_knowledge_slide_out);
        slideInAnimator.setTarget(solidView);
        slideInAnimator.addListener(new KnowledgeDetailsActivity$SlideInListener(this));
        slideInAnimator.start();
        slideOutAnimator.setTarget(solidView);
        slideOutAnimator.addListener(new KnowledgeDetailsActivity$SlideOutListener(this));

        // SwipeTouchListener only records swipe direction and returns false, so the list still
        // scrolls normally.
        recyclerView.setOnTouchListener(new KnowledgeDetailsActivity$SwipeTouchListener(this));
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.knowledge_details_head) {
            if (!slideOutAnimator.isRunning() && !slideInAnimator.isRunning()) {
                slideOutAnimator.start();
            }
        }
        return false;
    }


    @Override
    public void onBaikeDataReturn(KnowledgeBaikeBean knowledgeBaikeBean) {
        if (adapter != null) {
            adapter.addItem(knowledgeBaikeBean);
            checkHeaderLine();
            if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
            if (fragmentLoadingView != null) {
                fragmentLoadingView.setVisibility(View.GONE);
            }
            if (loadingView != null) {
                loadingView.showLoadingView(false);
            }
        }
    }


    @Override
    public void onDocDataReturn(List<KnowledgeDocBean.DataBean.DocListBean> docListBean) {
        if (adapter != null && footerView != null) {
            if (!docStatReported) {
                docStatReported = true;
                BdStatisticsService.getInstance().sendEvent("ar_ar_knowledge_detail_article_show", "act_id", 5506);
            }
            // Pairs with the footerView.onStart() call in LoadMoreListener.
            footerView.onComplete();
            adapter.addItems(docListBean);
            if (fragmentLoadingView != null) {
                fragmentLoadingView.setVisibility(View.GONE);
            }
            if (loadingView != null) {
                loadingView.showLoadingView(false);
            }
            // Runs after the items are added, because checkHeaderLine reads the type of the
            // adapter's first item.
            checkHeaderLine();
        }
    }

    /**
     * Does nothing when headLine was not found in the layout.
     */
    public void setHeadLineVisibility(int visibility) {
        if (headLine != null) {
            headLine.setVisibility(visibility);
        }
    }

    @Override
    public void onEmptyDocData() {
        if (footerView != null && recyclerView != null) {
            footerView.onError();
            recyclerView.setLoadMoreEnabled(false);
            checkHeaderLine();
        }
    }

    @Override
    public void onEmptyLayoutShow() {
        if (footerView != null && recyclerView != null) {
            footerView.onRemoveView();
            recyclerView.setLoadMoreEnabled(false);
        }
        setHeadLineVisibility(View.GONE);
        if (recyclerView.getIAdapter() != null && recyclerView.getIAdapter().getItemCount() <= 0 && emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (fragmentLoadingView != null) {
            fragmentLoadingView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.showLoadingView(false);
        }
    }

    @Override
    public void onClick(View view) {
        // The close button uses the same guarded slide-out path as the back key and the head view.
        if (view.getId() == R.id.knowledge_details_close_btn) {
            if (!slideOutAnimator.isRunning() && !slideInAnimator.isRunning()) {
                slideOutAnimator.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing the listener stops it from calling checkHeaderLine on a destroyed page. The
        // loading view is also turned off.
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (loadingView != null) {
            loadingView.showLoadingView(false);
        }
    }


    /**
     * These static accessors give the nested listener classes access to the fields. Each setter
     * returns the value it stored.
     */
    public static boolean isUserScrolling(KnowledgeDetailsActivity activity) {
        return activity.userScrolling;
    }

    public static boolean setUserScrolling(KnowledgeDetailsActivity activity, boolean userScrolling) {
        activity.userScrolling = userScrolling;
        return userScrolling;
    }

    public static boolean isSwipeUp(KnowledgeDetailsActivity activity) {
        return activity.swipeUp;
    }

    public static boolean setSwipeUp(KnowledgeDetailsActivity activity, boolean swipeUp) {
        activity.swipeUp = swipeUp;
        return swipeUp;
    }

    public static Animator getSlideOutAnimator(KnowledgeDetailsActivity activity) {
        return activity.slideOutAnimator;
    }

    public static Animator getSlideInAnimator(KnowledgeDetailsActivity activity) {
        return activity.slideInAnimator;
    }

    public static IRecyclerView getRecyclerView(KnowledgeDetailsActivity activity) {
        return activity.recyclerView;
    }

    public static ListFooterView getFooterView(KnowledgeDetailsActivity activity) {
        return activity.footerView;
    }

    public static String getEntUuid(KnowledgeDetailsActivity activity) {
        return activity.entUuid;
    }

    public static String getEntName(KnowledgeDetailsActivity activity) {
        return activity.entName;
    }

    public static KnowledgePresenter getPresenter(KnowledgeDetailsActivity activity) {
        return activity.presenter;
    }

    /**
     * SlideInListener calls this so that initData runs only after the slide-in animation ends.
     */
    public static void loadDataAfterSlideIn(KnowledgeDetailsActivity activity) {
        activity.initData();
    }
}
