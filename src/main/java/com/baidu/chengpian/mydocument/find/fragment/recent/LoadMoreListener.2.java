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
    public transient FieldHolder $fh;
    public CorpusFragment fragment;

    public LoadMoreListener(CorpusFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // When the interceptor runs the init body, the assignment below is skipped and
                // setting fragment is left to that body.
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment$1", "onLoadMore", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The fragment may not have run initViews yet, in which case there is nothing to load
            // into.
            IRecyclerView recyclerView = CorpusFragment.getRecyclerView(fragment);
            if (recyclerView == null) {
                return;
            }

            View footer = recyclerView.getLoadMoreFooterView();
            // Loading starts only when the footer is a ListFooterView and a presenter exists.
            // Otherwise the gesture ends with no request.
            if (footer != null && footer instanceof ListFooterView) {
                if (CorpusFragment.getPresenter(fragment) != null) {
                    // Both gestures are turned off before loading so that a second pull or load
                    // cannot start mid-request. stopRefresh and setHasMoreDate turn them back on.
                    CorpusFragment.getRecyclerView(fragment).setRefreshEnabled(false);
                    CorpusFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
                    ((ListFooterView) footer).setLoading();
                    CorpusFragment.getPresenter(fragment).loadMoreData();
                }
            }
        }
    }
}
