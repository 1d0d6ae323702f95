/*
 * Listener for the upload button on the empty-folder view. Each click forwards straight to the
 * fragment's invokeUploadFile with no checks of its own.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.datalib.detail.view.FolderDetailEmptyView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MyDownloadTabFragment$UploadButtonListener implements FolderDetailEmptyView.UploadFileBtnClickListener {
    public static Interceptable $ic;
    public MyDownloadTabFragment fragment;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$UploadButtonListener(MyDownloadTabFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {fragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // a patched constructor body replaces the original one
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Without this assignment, a click would pass a null fragment to invokeUploadFile.
        this.fragment = fragment;
    }

    @Override // com.baidu.datalib.detail.view.FolderDetailEmptyView.UploadFileBtnClickListener
    public void onUploadClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Clicks are not debounced here, so repeated taps each reach invokeUploadFile.
            MyDownloadTabFragment.invokeUploadFile(this.fragment);
        }
    }
}
