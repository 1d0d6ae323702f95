/*
 * Routes each button of the edit bottom bar to the host fragment. Most actions fetch the pager
 * adapter and pass it the view pager's current page index, so the action applies to the visible
 * tab. Share and rename hand over callback objects that hold this handler, and those callbacks
 * read its host field to reach the fragment again when the share UI or dialog closes. Some actions
 * also log a statistics event.
 */
package com.baidu.datalib.tab.view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

/**
 * 底部点击事件处理
 *
 */
public class EditBottomClickHandler implements
        WkDataLibEditBottomView.EditBottomViewClickListener {
    /**
     * Package-visible because the share and rename callbacks read it directly.
     */
    final WkDataLibTabFragment host;

    public EditBottomClickHandler(final WkDataLibTabFragment host) {
        this.host = host;
    }

    @Override
    public void onShare() {
        // The mask stays up until ShareDoneCallback.onDismiss hides it.
        this.host.showMask(true);
        WkDataLibTabFragment.getPagerAdapter(this.host).shareSingleDoc(new ShareDoneCallback(this));
    }

    public void onFormatClick() {
        // Format is the one page action here that checks both the adapter and the pager for null,
        // and it does nothing when either is missing.
        if (WkDataLibTabFragment.getPagerAdapter(this.host) != null && WkDataLibTabFragment.getViewPager(this.host) != null) {
            WkDataLibTabFragment.getPagerAdapter(this.host).format(WkDataLibTabFragment.getViewPager(this.host).getCurrentItem());
        }
    }

    @Override
    public void onDelete() {
        // Delete goes to the fragment itself rather than to the adapter.
        WkDataLibTabFragment.triggerDelete(this.host);
    }

    @Override
    public void onExportPdf() {
        WkDataLibTabFragment.getPagerAdapter(this.host).export(WkDataLibTabFragment.getViewPager(this.host).getCurrentItem());
    }

    @Override
    public void onAdd() {
        // Takes no page index, unlike the page actions; event 7125 is logged after the folder is
        // added.
        WkDataLibTabFragment.getPagerAdapter(this.host).addFolderToList();
        BdStatisticsService.getInstance().logEvent("7125");
    }

    public void onPrintClick() {
        WkDataLibTabFragment.getPagerAdapter(this.host).print(WkDataLibTabFragment.getViewPager(this.host).getCurrentItem());
    }

    @Override
    public void onConvertToPpt() {
        WkDataLibTabFragment.getPagerAdapter(this.host).convPpt(WkDataLibTabFragment.getViewPager(this.host).getCurrentItem());
    }

    @Override
    public void onSend() {
        WkDataLibTabFragment.getPagerAdapter(this.host).send(WkDataLibTabFragment.getViewPager(this.host).getCurrentItem());
    }

    @Override
    public void onRename() {
        // The current page's inside tab type picks the path. "folder" opens the folder dialog with
        // the stored pair's first and second values. Any other type renames the current book if
        // one is set. If neither applies, nothing happens.
        if ("folder".equals(WkDataLibTabFragment.getPagerAdapter(this.host)
                .getCurrentInsideTabType(WkDataLibTabFragment.getViewPager(this.host).getCurrentItem()))) {
            if (WkDataLibTabFragment.getPair(this.host) != null) {
                this.host.showAddOrRenameFolderDialog(WkDataLibTabFragment.getPair(this.host).first, WkDataLibTabFragment.getPair(this.host).second, false, false, new InsideFolderRenameCallback(this));
            }
            // Logged even when no pair is set and no dialog opens.
            BdStatisticsService.getInstance().logEventWithParams("7124", "act_id", "7124", "type", "d_folder");
        } else if (WkDataLibTabFragment.getCurrentBook(this.host) != null) {
            this.host.showDocRenameInputMenu(WkDataLibTabFragment.getCurrentBook(this.host), new InsideDocRenameCallback(this));
            BdStatisticsService.getInstance().logEventWithParams("7789", "act_id", "7789", "type", "d_edit");
        }
    }
}
