/*
 * Sends taps on the folder detail toolbar to fragment actions by item index: share, a stat plus
 * download action, download, VIP conversion, print, the delete dialog, two folder menus and PPT
 * conversion. Indices not handled below, such as 0, 9 and 10, do nothing.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.datalib.detail.adapter.DataLibFolderDetailToolAdapter;

public class ToolItemClickListener implements DataLibFolderDetailToolAdapter.OnItemClickListener {
    public final MyDownloadTabFragment fragment;

    public ToolItemClickListener(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.baidu.datalib.detail.adapter.DataLibFolderDetailToolAdapter.OnItemClickListener
    public void onItemClick(int index) {
        // Share works on exactly one selected document; with zero or several selected, the tap is
        // ignored.
        if (index == 1) {
            if (this.fragment.getDataHelper().getSelectedCount() != 1) {
                return;
            }
            // Dimming is turned on before sharing and turned off again by ShareDismissCallback
            // when the share is dismissed.
            MyDownloadTabFragment.invokeSetDimmed(this.fragment, true);
            this.fragment.shareSingleDoc(new ShareDismissCallback(this));
        } else if (index == 2) {
            // Index 2 also needs exactly one selection, and it logs the delete stat before the
            // download action.
            if (this.fragment.getDataHelper().getSelectedCount() != 1) {
                return;
            }
            MyDownloadTabFragment.invokeStatDelete(this.fragment);
            MyDownloadTabFragment.invokeDownloadAction(this.fragment);
        } else if (index == 3) {
            // Items 3, 4, 5 and 11 are guarded by ClickUtils.isFastClick, so a tap it reports as a
            // fast repeat is dropped.
            if (!ClickUtils.isFastClick()) {
                MyDownloadTabFragment.invokeDownloadClick(this.fragment);
            }
        } else if (index == 4) {
            if (!ClickUtils.isFastClick()) {
                MyDownloadTabFragment.invokeConvertVipClick(this.fragment);
            }
        } else if (index == 5) {
            if (!ClickUtils.isFastClick()) {
                MyDownloadTabFragment.invokePrintClick(this.fragment);
            }
        } else if (index == 6) {
            MyDownloadTabFragment.invokeShowDeleteDialog(this.fragment);
        } else if (index == 7) {
            // Items 7 and 8 open the same folder menu and differ only in the last flag, true for 7
            // and false for 8; each logs its own event with the current page type as text.
            this.fragment.showSelectFolderMenu(true, false, true);
            BdStatisticsService.getInstance().logEvent("7556", "act_id", "7556", "type", MyDownloadTabFragment.getPageTypeStr(MyDownloadTabFragment.getPageType(this.fragment)));
        } else if (index == 8) {
            this.fragment.showSelectFolderMenu(true, false, false);
            BdStatisticsService.getInstance().logEvent("7558", "act_id", "7558", "type", MyDownloadTabFragment.getPageTypeStr(MyDownloadTabFragment.getPageType(this.fragment)));
        } else if (index == 11) {
            if (!ClickUtils.isFastClick()) {
                this.fragment.convPpt();
            }
        }
    }
}
