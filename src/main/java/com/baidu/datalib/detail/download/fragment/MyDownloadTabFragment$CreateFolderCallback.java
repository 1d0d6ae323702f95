/*
 * Answers the tools container's make-folder request for the fragment. A logged-in user gets the
 * select dialog at once. A logged-out user instead gets a pending flag set on the fragment and is
 * sent to the folder page.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.datalib.tab.widget.WkDataLibToolsContainerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;

public class MyDownloadTabFragment$CreateFolderCallback implements WkDataLibToolsContainerView.MakeFolderListener {
    public static Interceptable $ic;
    public MyDownloadTabFragment fragment;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$CreateFolderCallback(MyDownloadTabFragment fragment) {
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
        this.fragment = fragment;
    }

    @Override // com.baidu.datalib.tab.widget.WkDataLibToolsContainerView.MakeFolderListener
    public void onDocumentRequested() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Login state is read from the protocol manager's login provider on every request, so
            // the branch follows the current session.
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                MyDownloadTabFragment.invokeShowSelectDialog(this.fragment);
                // The return keeps the logged-in path from also setting the pending flag and
                // opening the folder page.
                return;
            }
            // The flag is set before the folder page opens, so it is already in place by the time
            // that page is shown.
            MyDownloadTabFragment.setToolsPendingShow(this.fragment, true);
            MyDownloadTabFragment.invokeOpenFolderPage(this.fragment);
        }
    }
}
