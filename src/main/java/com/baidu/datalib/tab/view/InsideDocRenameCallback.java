/*
 * Handles the document rename menu opened from the bottom bar and reaches the fragment through the
 * handler's host.
 */
package com.baidu.datalib.tab.view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.DocRenameListener;

public class InsideDocRenameCallback implements DocRenameListener {

    private final EditBottomClickHandler handler;

    public InsideDocRenameCallback(final EditBottomClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onRename(final String oldName, final String newName) {
        BdStatisticsService.getInstance().logEvent("7781");
        // The event above is logged before this check, so it is recorded even without a presenter.
        // The third argument is true when newName equals the current book's title.
        if (WkDataLibTabFragment.getPresenter(handler.host) != null) {
            WkDataLibTabFragment.getPresenter(handler.host).renameDoc(
                    oldName, newName, WkDataLibTabFragment.getCurrentBook(handler.host).mTitle.equals(newName));
        }
    }

    @Override
    public void onDismiss() {
        this.handler.host.hideDocRenameInputMenu();
    }
}
