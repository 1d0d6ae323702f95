/*
 * Expands every group of the catalogue dialog's list in one pass. setupViews posts it to the list
 * after giving the list its adapter, so it runs later on the UI thread and reads the group count
 * from that adapter at run time. When the static $ic hook is set and returns a result, that result
 * stands in for the expansion.
 */
package com.baidu.bdlayout.ui.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReaderCatalogueDialog$ExpandAllTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ReaderCatalogueDialog this$0;

    public ReaderCatalogueDialog$ExpandAllTask(ReaderCatalogueDialog readerCatalogueDialog) {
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

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // A null catalogue list makes the adapter report zero groups, so the loop does
            // nothing.
            int groupCount = this.this$0.listView.getExpandableListAdapter().getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                this.this$0.listView.expandGroup(i);
            }
        }
    }
}
