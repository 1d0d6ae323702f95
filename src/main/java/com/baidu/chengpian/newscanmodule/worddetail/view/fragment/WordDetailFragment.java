/*
 * Shows a knowledge detail page for one word: a summary in the header text and list, followed by a
 * paged list of related docs fetched through KnowledgePresenter. getExtraData reads the word and
 * creates the presenter, initViews binds views, listeners and the adapter, and initData starts the
 * queries whenever the fragment is visible with its views bound. The presenter answers through the
 * KnowledgeCallback methods, which fill the adapter, switch the footer and load-more state, and
 * toggle header views. The listener classes of this package reach the fields through the static
 * accessors, and the scroll and swipe listeners share scrollIdle and footerExpanded to decide when
 * a pull finishes the page.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDetaiClickBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;
import com.baidu.chengpian.newscanmodule.worddetail.view.activity.WordDetailActivity;
import com.baidu.chengpian.newscanmodule.worddetail.view.adapter.WordDetailFragmentListAdapter;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import java.util.List;

import app.knowledge.KnowledgeCallback;
import app.worddetail.KnowledgePresenter;
import stats2.ProtocolManager;
import app.util2.DeviceScreenUtil;

public class WordDetailFragment extends BaseFragment implements KnowledgeCallback {

    /**
     * Argument keys read in getExtraData; whoever builds the fragment's Bundle must put the word
     * name and uid under them.
     */
    public static final String WORD_NAME = "knowledge_name";
    public static final String WORD_UID = "knowledge_uid";

    /**
     * Height in pixels of the head info layout as last seen by HeaderLayoutChangeListener, or 90
     * dp after fromNoSelectStatus; getDocList subtracts it from the activity height to find where
     * the top layout starts sliding.
     */
    public int headerHeight = 0;
    /**
     * Kept in a field so getDocList can remove the same instance that initViews added.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new HeaderLayoutChangeListener(this);
    public boolean isLoading = false;
    public boolean isHeaderShown = false;
    /**
     * Makes the doc show statistic fire once per initData run; initData clears it and
     * onDocDataReturn sets it.
     */
    public boolean docsReported = false;

    public View rootView;
    public View topLayout;
    public View emptyView;
    public View headLayout;
    public View headLine;
    public WKImageView closeButton;
    public WKTextView titleView;
    public View subHeadLayout;
    public WKTextView subTitleView;
    public WKImageView subCloseButton;
    public IRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public WordDetailFragmentListAdapter listAdapter;
    /**
     * Created only in onHasDocs when docs exist; while it stays null, onDocDataReturn and
     * LoadMoreListener return early.
     */
    public ListFooterView footerView;
    public KnowledgePresenter presenter;
    public LinearLayout headInfoLayout;
    public WKTextView headerTextView;
    public View clickTextView;
    public View clickLineView;
    /**
     * Shared by SwipeTouchListener and DocListScrollListener: a downward swipe sets
     * footerExpanded, a drag sets scrollIdle and list movement clears it, and both set together at
     * scroll idle finish the page.
     */
    public boolean footerExpanded = false;
    public boolean scrollIdle = false;

    public String wordName;
    public String wordUid;

    /**
     * Static accessors used by the listener classes in this package; each setter stores the value
     * and returns it unchanged.
     */
    public static int setHeaderHeight(WordDetailFragment fragment, int height) {
        fragment.headerHeight = height;
        return height;
    }

    public static LinearLayout getHeadInfoLayout(WordDetailFragment fragment) {
        return fragment.headInfoLayout;
    }

    public static boolean isScrollIdle(WordDetailFragment fragment) {
        return fragment.scrollIdle;
    }

    public static boolean setScrollIdle(WordDetailFragment fragment, boolean scrollIdle) {
        fragment.scrollIdle = scrollIdle;
        return scrollIdle;
    }

    public static boolean isFooterExpanded(WordDetailFragment fragment) {
        return fragment.footerExpanded;
    }

    public static boolean setFooterExpanded(WordDetailFragment fragment, boolean footerExpanded) {
        fragment.footerExpanded = footerExpanded;
        return footerExpanded;
    }

    public static IRecyclerView getRecyclerView(WordDetailFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListFooterView getFooterView(WordDetailFragment fragment) {
        return fragment.footerView;
    }

    public static KnowledgePresenter getPresenter(WordDetailFragment fragment) {
        return fragment.presenter;
    }

    public static String getWordUid(WordDetailFragment fragment) {
        return fragment.wordUid;
    }

    public static String getWordName(WordDetailFragment fragment) {
        return fragment.wordName;
    }

    private void initData() {
        // Cleared so that the first doc page of this load sends the show statistic again.
        docsReported = false;
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        // When offline, the empty view is shown and no request is made; becoming visible again
        // later retries from here.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            onEmptyLayoutShow();
            return;
        }

        if (subHeadLayout != null) {
            subHeadLayout.setVisibility(View.VISIBLE);
        }
        // Reuses the presenter from getExtraData when there is one.
        if(presenter==null){
            presenter = new KnowledgePresenter(this);
        }

        // Results of both requests come back through the KnowledgeCallback methods of this class.
        presenter.queryHasDocs(wordUid, wordName);
        presenter.search(wordName);
    }

    /**
     * 根据列表首项决定是否显示头部分割线
     */
    public void checkHeaderLine() {
        if (layoutManager == null || recyclerView == null) {
            return;
        }
        // A list whose item at position 0 has view type 4 always shows the line, whatever the
        // scroll position.
        if (listAdapter.getItemViewType(0) == 4) {
            setHeadLineVisibility(View.VISIBLE);
            return;
        }

        // Only a first completely visible position of exactly 2 hides the line; for example 0, 3,
        // or -1 when no item is fully visible, all show it.
        int positions = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (positions != 2) {
            setHeadLineVisibility(View.VISIBLE);
        } else {
            setHeadLineVisibility(View.GONE);
        }
    }

    public void fromNoSelectStatus() {
        // Fixes the start offset at 90 dp converted to pixels instead of the measured header
        // height, and hides the head info at once before expanding.
        headerHeight = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 90.0F);
        if (headInfoLayout != null) {
            headInfoLayout.setVisibility(View.GONE);
        }
        getDocList();
    }

    public void getDocList() {
        // Does nothing until initViews has bound these views.
        if (topLayout == null || recyclerView == null || headLayout == null || headInfoLayout == null) {
            return;
        }
        // Removing the height tracker first freezes headerHeight, so layout passes during and
        // after the expand cannot change the offset used below.
        headInfoLayout.removeOnLayoutChangeListener(layoutChangeListener);
        topLayout.setVisibility(View.VISIBLE);

        topLayout.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
        headLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        int height = 0;
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof WordDetailActivity) {
            ((WordDetailActivity) activity).focusViewPager();
        }
        // Without an activity, height stays 0 and the list keeps its size, so the slide starts at
        // minus headerHeight.
        if (activity != null) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            height = DeviceUtils2.getActivityHeight(activity);
            // The list fills the activity height less 40 dp; for example, 2000 px at density 3,
            // where 40 dp is 120 px, gives a 1880 px list.
            layoutParams.height = DeviceUtils2.getActivityHeight(activity) - DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 40.0F);
            recyclerView.setLayoutParams(layoutParams);
            if (presenter != null) {
                presenter.redeliverDocs();
            }
        }

        ObjectAnimator animator = new ObjectAnimator();
        // Slides from height minus headerHeight to 0 over 300 ms: with 2000 and 270, the top
        // layout starts 1730 px below its laid-out place and rises into it.
        animator = ObjectAnimator.ofFloat(topLayout, "translationY", new float[]{height - headerHeight, 0});
        animator.setDuration(300);
        animator.addUpdateListener(new AnimationUpdateListener(this));
        animator.start();

        // The head info fades out in step with the slide; HeadHideAnimationListener makes it GONE
        // when the fade ends.
        AnimationSet ca = new AnimationSet(true);
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        if (headInfoLayout != null) {
            animation.setAnimationListener(new HeadHideAnimationListener(this));
            ca.addAnimation(animation);
            headInfoLayout.startAnimation(ca);
        }
    }

    @Override
    public void getExtraData(Bundle arguments) {
        // arguments is dereferenced, so it must not be null; the presenter is created before any
        // view exists and is later reused by initData.
        super.getExtraData(arguments);
        presenter = new KnowledgePresenter(this);
        wordName = arguments.getString(WORD_NAME);
        wordUid = arguments.getString(WORD_UID);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.layout_word_detail_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        rootView = mContainer.findViewById(R.id.lv_root);
        topLayout = mContainer.findViewById(R.id.word_detail_top_layout);

        emptyView = mContainer.findViewById(R.id.word_details_fragment_empty);
        emptyView.setVisibility(View.GONE);

        headLayout = mContainer.findViewById(R.id.word_details_head);
        headLine = mContainer.findViewById(R.id.word_head_line2);
        titleView = (WKTextView) mContainer.findViewById(R.id.word_details_title);
        closeButton = (WKImageView) mContainer.findViewById(R.id.word_details_close_btn);

        subHeadLayout = mContainer.findViewById(R.id.sub_word_details_head);
        subTitleView = (WKTextView) mContainer.findViewById(R.id.sub_word_details_title);
        subCloseButton = (WKImageView) mContainer.findViewById(R.id.sub_word_details_close_btn);

        recyclerView = (IRecyclerView) mContainer.findViewById(R.id.word_details_fragment_list);
        headInfoLayout = (LinearLayout) mContainer.findViewById(R.id.word_derails_head_info);
        headerTextView = (WKTextView) mContainer.findViewById(R.id.knowledge_header_text);
        clickTextView = mContainer.findViewById(R.id.knowledge_click_text);
        clickLineView = mContainer.findViewById(R.id.knowledge_click_line);
        clickTextView.setOnClickListener(new ExpandDocListClickListener(this));

        // On notched screens the top layout gets a top margin from ProcessUtils.getDeviceLevel;
        // the cast requires its layout params to be RelativeLayout.LayoutParams.
        if(DeviceScreenUtil.hasNotch(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            int deviceLevel = ProcessUtils.getDeviceLevel(ProtocolManager.getInstance().getHostProvider().getAppContext());
            ((RelativeLayout.LayoutParams) topLayout.getLayoutParams()).setMargins(0, deviceLevel, 0, 0);
        }

        // Both views stay INVISIBLE, keeping their space, until a callback decides: onHasDocs
        // shows or removes the click text, and the baike and translate callbacks show the header
        // text.
        clickTextView.setVisibility(View.INVISIBLE);
        headerTextView.setVisibility(View.INVISIBLE);
        // bindClickListeners needs the views found above and wordName from getExtraData.
        bindClickListeners();
        // scrollListener is a field initializer at the end of the class, so it is already set when
        // this runs.
        recyclerView.addOnScrollListener(scrollListener);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        listAdapter = new WordDetailFragmentListAdapter(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setIAdapter(listAdapter);

        // The top layout stays hidden until getDocList slides it in.
        topLayout.setVisibility(View.GONE);
        headInfoLayout.addOnLayoutChangeListener(layoutChangeListener);
        // If the fragment is not visible yet, setUserVisibleHint(true) starts the load later.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void onBaikeDataReturn(final KnowledgeBaikeBean data) {
        if (listAdapter == null) {
            return;
        }
        if (topLayout != null) {
            // INVISIBLE keeps the top layout's space in the layout, unlike the GONE that onHasDocs
            // sets.
            topLayout.setVisibility(View.INVISIBLE);
        }
        // A null bean, null data or empty abstract adds nothing to the list and shows a fixed grey
        // placeholder instead; otherwise the bean goes into the adapter and its abstract into the
        // header text.
        if (data == null || data.mData == null || TextUtils.isEmpty(data.mData.mAbstractX)) {
            if (headerTextView != null) {
                headerTextView.setTextColor(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_c1c1c1));
                headerTextView.setVisibility(View.VISIBLE);
                headerTextView.setText("" + "暂无百科内容，我们会及时补全");
            }
        } else {
            listAdapter.addItem(data);
            if (headerTextView != null) {
                headerTextView.setTextColor(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getColor(R.color.knowledge_list_unselected));
                headerTextView.setVisibility(View.VISIBLE);
                headerTextView.setText("" + data.mData.mAbstractX);
            }
        }

        // The header line depends on the list's first item and scroll position, so it is rechecked
        // after the list changes, but only while the fragment is visible.
        if (getUserVisibleHint()) {
            checkHeaderLine();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll listener is removed with the view; initViews adds it again whenever it runs.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // On detach all scroll listeners on the list are cleared and the presenter, created in
        // getExtraData, is reset.
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
        presenter.reset();
    }

    @Override
    public void onDocDataReturn(List<KnowledgeDocBean.DataBean.DocListBean> docList) {
        // Pages that arrive before onHasDocs has built the footer are dropped.
        if (listAdapter == null || footerView == null) {
            return;
        }
        // Only the first page after each initData sends the show statistic.
        if (!docsReported) {
            docsReported = true;
            BdStatisticsService.getInstance().sendEvent("ar_ar_knowledge_detail_article_show", "act_id", 5506);
        }
        footerView.onComplete();
        listAdapter.addItems(docList);
        if (getUserVisibleHint()) {
            checkHeaderLine();
        }
    }

    @Override
    public void onEmptyDocData() {
        // Marks the footer as failed and turns load-more off, so LoadMoreListener is not triggered
        // for further pages.
        if (footerView == null || recyclerView == null) {
            return;
        }
        footerView.onError();
        listAdapter.addItems(null);
        recyclerView.setLoadMoreEnabled(false);
        if (getUserVisibleHint()) {
            checkHeaderLine();
        }
    }

    @Override
    public void onEmptyLayoutShow() {
        // Reached from initData when offline and also as a presenter callback: it removes the
        // footer, stops paging, hides the header line when the host is a WordDetailActivity, and
        // shows the empty view.
        if (footerView != null && recyclerView != null) {
            footerView.onRemoveView();
            recyclerView.setLoadMoreEnabled(false);
        }
        hideHeadLineIfActivity();
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHasDocs(boolean hasDocs, KnowledgeDetaiClickBean clickBean) {
        // A null bean returns before anything changes, leaving the click text INVISIBLE.
        if (clickBean == null) {
            return;
        }
        clickBean.isShowTips = hasDocs;
        if (hasDocs) {
            if (clickTextView != null) {
                clickTextView.setVisibility(View.VISIBLE);
            }

            // Without the list no paging is set up, though the click text is already shown.
            if (recyclerView == null) {
                return;
            }
            // Paging is set up from scratch: refresh off, load-more on, and a new footer and
            // LoadMoreListener; loadDocs is then called with 0, and the top layout leaves the
            // layout until getDocList shows it.
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(true);
            footerView = new ListFooterView(getContext());
            recyclerView.setLoadMoreFooterView(footerView);
            recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
            if (presenter != null) {
                presenter.loadDocs(wordUid, wordName, 0);
            }
            if (topLayout != null) {
                topLayout.setVisibility(View.GONE);
            }
        } else {
            if (clickTextView != null) {
                clickTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTranslateDataReturn(final KnowledgeBaikeBean data) {
        // Handles a translation result the same way onBaikeDataReturn handles a baike one,
        // including the grey placeholder for an empty abstract.
        if (listAdapter == null) {
            return;
        }
        if (topLayout != null) {
            topLayout.setVisibility(View.INVISIBLE);
        }
        if (data == null || data.mData == null || TextUtils.isEmpty(data.mData.mAbstractX)) {
            if (headerTextView != null) {
                headerTextView.setTextColor(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_c1c1c1));
                headerTextView.setVisibility(View.VISIBLE);
                headerTextView.setText("" + "暂无百科内容，我们会及时补全");
            }
        } else {
            listAdapter.addItem(data);
            if (headerTextView != null) {
                headerTextView.setTextColor(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getColor(R.color.knowledge_list_unselected));
                headerTextView.setVisibility(View.VISIBLE);
                headerTextView.setText("" + data.mData.mAbstractX);
            }
        }

        if (getUserVisibleHint()) {
            checkHeaderLine();
        }
    }

    public final void hideHeadLineIfActivity() {
        // mContext comes from BaseFragment; other hosts keep the line as it is.
        if (mContext != null && mContext instanceof WordDetailActivity) {
            setHeadLineVisibility(View.GONE);
        }
    }

    public final void bindClickListeners() {
        // Both close buttons and any touch on the root view finish the page; the list gets the
        // swipe detector, and the head info layout consumes its own touches.
        closeButton.setOnClickListener(new FinishPageClickListener(this));
        subCloseButton.setOnClickListener(new ClosePageClickListener(this));

        rootView.setOnTouchListener(new FinishPageTouchListener(this));
        recyclerView.setOnTouchListener(new SwipeTouchListener(this));
        headInfoLayout.setOnTouchListener(new ConsumeTouchListener(this));
        // String concatenation writes a null wordName as the text null.
        titleView.setText("" + wordName);
        subTitleView.setText("" + wordName);
    }

    public void setHeadLineVisibility(int visibility) {
        if (headLine != null) {
            headLine.setVisibility(visibility);
        }
    }

    /**
     * 记录Fragment 是否可见，确定是否要加载资源
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before initViews there are no views; initViews itself calls initData if the fragment
            // is visible by then.
            if (mContainer == null) {
                return;
            }
            // Runs on every change to visible, so each return to this page repeats the network
            // check and the queries.
            initData();
        }
    }

    /**
     * Built with the fragment like the other field initializers, so the same instance is added in
     * initViews and removed in onDestroyView.
     */
    public RecyclerView.OnScrollListener scrollListener = new DocListScrollListener(this);
}
