/*
 * Does follow-up work when called as a LoginResult. It refreshes the root view held by MenuManager
 * after a folder is added, signals a "note" change on the data service, and sets two preference
 * flags for a logged-in account. As with the other flow bar helpers, call first offers itself to
 * $ic and then to MagiRain, and does its own work only if neither takes it.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.PreferenceHelper;

import account.AccountManager;
import account.LoginResult;

import services.ServiceLocator;

import com.baidu.chengpian.bdreader.menu.MenuManager;

public class BDReaderSelectFlowBar$FolderUpdateTask implements LoginResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$FolderUpdateTask(BDReaderSelectFlowBar bDReaderSelectFlowBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {bDReaderSelectFlowBar};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // On an early return here flowBar stays unset. call never reads flowBar and acts only
            // through static services, so an early return does not change what call does.
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.flowBar = bDReaderSelectFlowBar;
    }

    @Override // service.LoginResult
    public void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$1", "call", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The root view may be absent. The footer is refreshed only when MenuManager currently holds
            // one.
            BusinessRootView businessRootView = MenuManager.rootView;
            if (businessRootView != null) {
                businessRootView.onFolderAdded();
            }
            // This runs whether or not a root view exists, and before the login check, so even
            // logged-out users trigger the change notice.
            ServiceLocator.getInstance().getDataService().notifyChanged("note");
            // Both flags are written only while the account service reports a login, the folder
            // flag first. A logged-out user leaves the stored values as they were.
            if (AccountManager.getInstance().getAccountService().isLogin()) {
                PreferenceHelper.getInstance().putBoolean("key_data_lib_doc_folder_updated", true);
                PreferenceHelper.getInstance().putBoolean("key_data_lib_bottom_bar_dot", true);
            }
        }
    }
}
