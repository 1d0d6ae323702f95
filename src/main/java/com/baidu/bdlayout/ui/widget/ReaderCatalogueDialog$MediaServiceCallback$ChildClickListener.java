/*
 * Handles a tap on a child row's title: it closes the catalogue dialog, then reports that child's
 * page number to the dialog's item listener. getChildView creates one of these per bind, holding
 * the group and child positions of the row, and reaches the outer dialog through the adapter's
 * getDialog.
 */
package com.baidu.bdlayout.ui.widget;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReaderCatalogueDialog$MediaServiceCallback$ChildClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ReaderCatalogueDialog.MediaServiceCallback this$1;
    public int val$childPosition;
    public int val$groupPosition;

    public ReaderCatalogueDialog$MediaServiceCallback$ChildClickListener(ReaderCatalogueDialog.MediaServiceCallback mediaServiceCallback, int groupPosition, int childPosition) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {mediaServiceCallback, Integer.valueOf(groupPosition), Integer.valueOf(childPosition)};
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
        this.this$1 = mediaServiceCallback;
        this.val$groupPosition = groupPosition;
        this.val$childPosition = childPosition;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Dismissal comes first, so the dialog is already closing when the listener runs.
            this.this$1.getDialog().dismiss();
            // With no listener set, the tap only closes the dialog.
            if (this.this$1.getDialog().listener != null) {
                // Looks the entry up by position at click time. For example, positions 2 and 0
                // read the first child of the third group in the dialog's current list.
                this.this$1.getDialog().listener.onItemClick(this.this$1.getDialog().mCatalogueList.get(this.val$groupPosition).childCatalogueList.get(this.val$childPosition).pageNum);
            }
        }
    }
}
