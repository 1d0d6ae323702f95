/*
 * Handles the list's load-more request by showing the footer spinner and asking the fragment's
 * presenter for the next page. It reaches the fragment's fields through its static accessors and
 * starts nothing while the footer is already refreshing.
 */
package com.baidu.chengpian.documentreader.view.fragment;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LoadMoreListener implements OnLoadMoreListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final DocumentReaderFragment fragment;

    public LoadMoreListener(DocumentReaderFragment fragment) {
        this.fragment = fragment;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * The call comes from the list when the user scrolls to the footer. onDocDataReturn later
     * stops the footer spinner through onComplete.
     */
    @Override
    public void onLoadMore() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment$4", "onLoadMore", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // The check on the footer's refreshing state keeps a second scroll to the end from asking
        // for the same page twice while a load is still running. Before initViews has run, the
        // list and footer are null and the call does nothing.
        if (DocumentReaderFragment.getRecyclerView(this.fragment) != null
                && DocumentReaderFragment.getFooterView(this.fragment) != null
                && !DocumentReaderFragment.getFooterView(this.fragment).isRefreshing()) {
            DocumentReaderFragment.getFooterView(this.fragment).setVisibility(View.VISIBLE);
            DocumentReaderFragment.getFooterView(this.fragment).onStart();
            DocumentReaderFragment.getPresenter(this.fragment).loadMore();
        }
    }
}
