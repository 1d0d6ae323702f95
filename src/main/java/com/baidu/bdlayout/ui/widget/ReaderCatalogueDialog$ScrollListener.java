/*
 * Remembers where the catalogue list was scrolled to, so the dialog can reopen at the same spot.
 * When scrolling comes to rest, it stores the first visible row's adapter position and that row's
 * top offset in the dialog's mFirstVisiblePosition and mFirstVisibleTop. showAtCurrentPosition
 * passes these to setSelectionFromTop on the next showing. onScroll does nothing unless the static
 * $ic hook is set.
 */
package com.baidu.bdlayout.ui.widget;

import android.view.View;
import android.widget.AbsListView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReaderCatalogueDialog$ScrollListener implements AbsListView.OnScrollListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ReaderCatalogueDialog this$0;

    public ReaderCatalogueDialog$ScrollListener(ReaderCatalogueDialog readerCatalogueDialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {readerCatalogueDialog};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = readerCatalogueDialog;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIII(1048576, this, absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        Interceptable interceptable = $ic;
        // Only state 0, the idle state of AbsListView, saves the position, so the values are
        // written once each time scrolling stops, not on every frame.
        if ((interceptable == null || interceptable.invokeLI(1048577, this, absListView, scrollState) == null) && scrollState == 0) {
            this.this$0.mFirstVisiblePosition = this.this$0.listView.getFirstVisiblePosition();
            View childAt = this.this$0.listView.getChildAt(0);
            // The offset is zero or negative for a partly hidden row. A first row scrolled 12
            // pixels above the list edge stores -12, and a list with no child view stores 0.
            this.this$0.mFirstVisibleTop = childAt != null ? childAt.getTop() : 0;
        }
    }
}
