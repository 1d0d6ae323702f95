/*
 * Result callback for a load made with a request code. On success it first broadcasts event 152
 * with true. Then, only if refresh is enabled, it refreshes the fragment and, for a logged-in user
 * on the doc tab in browse mode, reloads recent items and adds a folder when the fragment's
 * shouldAddFolder flag is set. Last, it may broadcast event 151 naming the tab.
 */
package com.baidu.datalib.list.view;

import android.text.TextUtils;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.datalib.list.entity.DataLibTabEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;
import stats2.ResultCallback;

public class WkDataLibListFragment$LoadCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibListFragment this$0;
    public int val$requestCode;

    public WkDataLibListFragment$LoadCallback(WkDataLibListFragment this$0, int requestCode) {
        // a Titan patch may take over construction here
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{this$0, Integer.valueOf(requestCode)};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$0 = this$0;
        this.val$requestCode = requestCode;
    }

    @Override // stats2.ResultCallback
    public void onError(int errorCode, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errorCode, result) == null) {
        }
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int successCode, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, successCode, result) == null) {
            // Sent before the refresh-enabled check, so listeners get it even when the fragment
            // skips the rest.
            EventDispatcher.getInstance().sendEvent(new Event(152, true));
            // With refresh disabled, neither the recent list nor event 151 is handled.
            if (!WkDataLibListFragment.isRefreshEnabled(this.this$0)) {
                return;
            }
            this.this$0.refresh();
            // All three must hold: tab type doc, mode browse, and a logged-in user according to
            // the login provider.
            if (TextUtils.equals(WkDataLibListFragment.getTabType(this.this$0), "doc") && "browse".equals(WkDataLibListFragment.getTabMode(this.this$0)) && ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                WkDataLibListFragment.getListPresenter(this.this$0).loadRecentFromDb();
                if (WkDataLibListFragment.shouldAddFolder(this.this$0)) {
                    this.this$0.addFolderToList();
                    // Reset right after adding so a later successful load does not add the folder
                    // again.
                    WkDataLibListFragment.setShouldAddFolder(this.this$0, false);
                }
            }
            // The result must be a Boolean; a null result throws at booleanValue.
            Boolean flag = (Boolean) result;
            // Example: a false result for request code 112 on the doc tab sends event 151 with a
            // DataLibTabEntity of the tab type and mode; a true result, another code or another
            // tab sends nothing.
            if (!flag.booleanValue() && this.val$requestCode == 112 && TextUtils.equals(WkDataLibListFragment.getTabType(this.this$0), "doc")) {
                EventDispatcher.getInstance().sendEvent(new Event(151, new DataLibTabEntity(WkDataLibListFragment.getTabType(this.this$0), WkDataLibListFragment.getTabMode(this.this$0))));
            }
        }
    }
}
