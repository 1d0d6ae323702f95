/*
 * Logs a statistics event each time a group row of the catalogue list is tapped, then leaves the
 * tap to the list's own handling. setupViews registers it on the dialog's ExpandableListView. When
 * the static $ic hook returns a result, that result decides whether the tap counts as handled, and
 * the event is not logged.
 */
package com.baidu.bdlayout.ui.widget;

import android.view.View;
import android.widget.ExpandableListView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReaderCatalogueDialog$GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ReaderCatalogueDialog this$0;

    public ReaderCatalogueDialog$GroupClickListener(ReaderCatalogueDialog readerCatalogueDialog) {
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

    @Override // android.widget.ExpandableListView.OnGroupClickListener
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{expandableListView, view, Integer.valueOf(groupPosition), Long.valueOf(id)})) == null) {
            BdStatisticsService.getInstance().logEvent("7613");
            // Returning false tells ExpandableListView the click was not consumed, so it still
            // expands or collapses the group. Returning true would freeze every group in whatever
            // state ExpandAllTask left it.
            return false;
        }
        return invokeCommon.booleanValue;
    }
}
