/*
 * Reacts to the select-folder menu reporting that a move or a copy succeeded. Both paths show a
 * toast, log a statistics event tagged with the fragment's page type string, call
 * showSelectFolderMenu with all false and load the next page. A move also schedules a refresh of
 * the fragment 500 ms later on the UI thread.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.detail.view.selectforlder.DataLibSelectFolderMenu;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

public class MyDownloadTabFragment$MoveCopyResultListener implements DataLibSelectFolderMenu.OnGetDataSuccessListener {
    public static Interceptable $ic;
    public MyDownloadTabFragment fragment;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$MoveCopyResultListener(MyDownloadTabFragment fragment, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The three flags are boxed so the interceptor can see them alongside the fragment.
            context.initArgs = new Object[] {fragment, Boolean.valueOf(firstFlag), Boolean.valueOf(secondFlag), Boolean.valueOf(thirdFlag)};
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
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override // com.baidu.datalib.detail.view.selectforlder.DataLibSelectFolderMenu.OnGetDataSuccessListener
    public void onDataSuccess(boolean isMove) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, isMove) == null) {
            // isMove picks the branch: true shows "移动成功" (move succeeded), false shows "复制成功"
            // (copy succeeded).
            if (isMove) {
                WenkuToast.show("移动成功");
                // Because of the 500 ms delay, the refresh runs only after this method has also
                // called showSelectFolderMenu and started the next-page load below.
                TaskExecutor2.runOnUiThreadDelayed(new MyDownloadTabFragment$MoveCopyResultListener$FolderMoveDelayTask(this), 500L);
                // The event ids differ by branch. The type value is the fragment's page type
                // turned into a string by getPageTypeStr.
                BdStatisticsService.getInstance().logEvent("7557", "act_id", "7557", "type", MyDownloadTabFragment.getPageTypeStr(MyDownloadTabFragment.getPageType(this.fragment)));
            } else {
                WenkuToast.show("复制成功");
                BdStatisticsService.getInstance().logEvent("7559", "act_id", "7559", "type", MyDownloadTabFragment.getPageTypeStr(MyDownloadTabFragment.getPageType(this.fragment)));
            }
            // Runs in both branches, after the toast and the log call and before the next-page
            // load.
            this.fragment.showSelectFolderMenu(false, false, false);
            MyDownloadTabFragment.invokeLoadNextPage(this.fragment);
        }
    }
}
