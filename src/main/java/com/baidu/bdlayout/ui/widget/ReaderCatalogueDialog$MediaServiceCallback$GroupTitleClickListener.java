/*
 * Handles a tap on a group row's title: it closes the catalogue dialog and passes that group's
 * page number to the dialog's item listener, if one is set. getGroupView creates one per bind with
 * the row's entity, so the page comes from the captured entity, not from a position lookup.
 */
package com.baidu.bdlayout.ui.widget;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.bean.ReaderCatalogueEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReaderCatalogueDialog$MediaServiceCallback$GroupTitleClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ReaderCatalogueDialog.MediaServiceCallback this$1;
    public ReaderCatalogueEntity val$catalogueEntity;

    public ReaderCatalogueDialog$MediaServiceCallback$GroupTitleClickListener(ReaderCatalogueDialog.MediaServiceCallback mediaServiceCallback, ReaderCatalogueEntity readerCatalogueEntity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {mediaServiceCallback, readerCatalogueEntity};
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
        this.val$catalogueEntity = readerCatalogueEntity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The dialog is dismissed even when no listener is set.
            this.this$1.getDialog().dismiss();
            if (this.this$1.getDialog().listener != null) {
                // The entity was captured when the row was bound. getGroupView binds again on
                // every redraw, so a reused row gets a fresh listener holding its new entity.
                this.this$1.getDialog().listener.onItemClick(this.val$catalogueEntity.pageNum);
            }
        }
    }
}
