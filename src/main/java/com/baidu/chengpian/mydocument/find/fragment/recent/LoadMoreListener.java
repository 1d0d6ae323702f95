/*
 * Handles the load-more gesture for one of three fragment kinds (audio, corpus or doc), chosen by
 * which constructor built it; only that fragment field is set. onLoadMore checks corpusFragment
 * first, then docFragment, and otherwise uses the audio fragment. Each path needs a list whose
 * footer is a ListFooterView and a non-null presenter. It then switches off pull-to-refresh and
 * load-more, shows the footer's loading state and asks the presenter for the next page. The
 * fragment's later callbacks switch the gestures back on.
 */
package com.baidu.chengpian.mydocument.find.fragment.recent;

import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LoadMoreListener implements OnLoadMoreListener {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public AudioFragment fragment;
    public CorpusFragment corpusFragment;
    public DocFragment docFragment;

    public LoadMoreListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    public LoadMoreListener(CorpusFragment fragment) {
        // When the static interceptable is set and the returned context has flag bit 1, the
        // constructor body is handed to invokeInitBody and corpusFragment stays unassigned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.corpusFragment = fragment;
    }

    public LoadMoreListener(DocFragment fragment) {
        this.docFragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The order matters: a listener with neither corpusFragment nor docFragment set falls
        // through to the audio path.
        if (corpusFragment != null) {
            onCorpusLoadMore();
            return;
        }
        if (docFragment != null) {
            onDocLoadMore();
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment$1", "onLoadMore", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        if (AudioFragment.getRecyclerView(fragment) == null) {
            return;
        }
        View view = AudioFragment.getRecyclerView(fragment).getLoadMoreFooterView();
        // The loading indicator and the gesture lock are applied only when the footer is the
        // ListFooterView installed by refreshBody.
        if (view != null && view instanceof ListFooterView) {
            if (AudioFragment.getPresenter(fragment) != null) {
                //禁止下拉刷新 和 加载更多 操作
                AudioFragment.getRecyclerView(fragment).setRefreshEnabled(false);
                AudioFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
                ((ListFooterView) view).showLoading();
                // The request starts only after both gestures are off, so another pull or scroll
                // cannot start a second request. AudioFragment.stopRefresh and setHasMoreDate
                // re-enable them later.
                AudioFragment.getPresenter(fragment).loadMoreData();
            }
        }
    }

    private void onCorpusLoadMore() {
        CorpusFragment fragment = corpusFragment;
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the interceptable handled the call, and the body is
        // skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment$1", "onLoadMore", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            IRecyclerView recyclerView = CorpusFragment.getRecyclerView(fragment);
            if (recyclerView == null) {
                return;
            }

            View footer = recyclerView.getLoadMoreFooterView();
            if (footer != null && footer instanceof ListFooterView) {
                if (CorpusFragment.getPresenter(fragment) != null) {
                    CorpusFragment.getRecyclerView(fragment).setRefreshEnabled(false);
                    CorpusFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
                    ((ListFooterView) footer).showLoading();
                    CorpusFragment.getPresenter(fragment).loadMoreData();
                }
            }
        }
    }

    private void onDocLoadMore() {
        // The doc path runs the same checks and steps without any intercept call.
        if (DocFragment.getRecyclerView(docFragment) == null) {
            return;
        }
        View footer = DocFragment.getRecyclerView(docFragment).getLoadMoreFooterView();
        if (footer != null && footer instanceof ListFooterView) {
            if (DocFragment.getPresenter(docFragment) != null) {

                DocFragment.getRecyclerView(docFragment).setRefreshEnabled(false);
                DocFragment.getRecyclerView(docFragment).setLoadMoreEnabled(false);
                ListFooterView footerView = (ListFooterView) footer;
                footerView.showLoading();
                DocFragment.getPresenter(docFragment).loadMoreData();
            }
        }
    }
}
