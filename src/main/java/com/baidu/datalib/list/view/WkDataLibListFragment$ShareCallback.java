/*
 * Handles the outcome of a share started from the fragment. When not patched, each of the three
 * methods first clears the fragment's sharing flag. onReset and onStateChanged then call
 * onShareFinished with the captured trackStat and false. onEvent maps the chosen channel name to a
 * code and reports statistics: the 8067 event always, and the 8038 event only when trackStat is
 * true.
 */
package com.baidu.datalib.list.view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.callback2.StatusCallback;

public class WkDataLibListFragment$ShareCallback implements StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibListFragment this$0;
    /**
     * When true, onEvent also sends the 8038 statistic, and onShareFinished receives true.
     */
    public boolean val$trackStat;

    public WkDataLibListFragment$ShareCallback(WkDataLibListFragment this$0, boolean trackStat) {
        // a Titan patch may take over construction here
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{this$0, Boolean.valueOf(trackStat)};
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
        this.val$trackStat = trackStat;
    }

    @Override // app.callback2.StatusCallback
    public void onReset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WkDataLibListFragment.setSharing(this.this$0, false);
            WkDataLibListFragment.onShareFinished(this.this$0, this.val$trackStat, false);
        }
    }

    @Override // app.callback2.StatusCallback
    public void onEvent(int type, String group) {
        int value;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, type, group) == null) {
            WkDataLibListFragment.setSharing(this.this$0, false);
            // The group is compared with string resources, each read through its own context
            // getter, and the first match wins.
            if (WkDataLibListFragment.getWeixinContext(this.this$0).getString(R.string.weixin).equals(group)) {
                value = 1;
            } else if (WkDataLibListFragment.getQqContext(this.this$0).getString(R.string.qq).equals(group)) {
                value = 2;
            } else if (WkDataLibListFragment.getMailContext(this.this$0).getString(R.string.mail).equals(group)) {
                value = 3;
            } else if (WkDataLibListFragment.getMoreContext(this.this$0).getString(R.string.more).equals(group)) {
                value = 4;
            } else {
                // Example: a group equal to the mail string gives 3, while a group that matches
                // none of them, or null, gives 0.
                value = 0;
            }
            if (this.val$trackStat) {
                BdStatisticsService.getInstance().sendEvent("8038", "act_id", "8038", "type", Integer.valueOf(value));
            }
            // Sent on every onEvent that runs, with the fragment's file size alongside the channel
            // code.
            BdStatisticsService.getInstance().sendEvent("8067", "act_id", "8067", "type", Integer.valueOf(value), "fileSize", WkDataLibListFragment.getFileSize(this.this$0));
        }
    }

    @Override // app.callback2.StatusCallback
    public void onStateChanged(boolean sharing, boolean success) {
        Interceptable interceptable = $ic;
        // Both arguments are ignored, so any state change is handled the same way as onReset.
        if (interceptable == null || interceptable.invokeCommon(1048578, this, new Object[]{Boolean.valueOf(sharing), Boolean.valueOf(success)}) == null) {
            WkDataLibListFragment.setSharing(this.this$0, false);
            WkDataLibListFragment.onShareFinished(this.this$0, this.val$trackStat, false);
        }
    }
}
