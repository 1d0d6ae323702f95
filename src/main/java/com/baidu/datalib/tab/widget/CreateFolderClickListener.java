/*
 * Forwards a tap to the dialog's onCreateDocumentClicked, which logs the click, calls
 * onDocumentRequested and closes the dialog.
 */
package com.baidu.datalib.tab.widget;

import android.view.View;

public class CreateFolderClickListener implements View.OnClickListener {
    final WkDataLibToolsContainerView owner;

    public CreateFolderClickListener(WkDataLibToolsContainerView o) {
        this.owner = o;
    }

    @Override
    public void onClick(View view) {
        WkDataLibToolsContainerView.dispatchCreateDocumentClick(owner);
    }
}
