/*
 * Click listener that closes the folder dialogs by calling the hide methods for both the
 * add-or-rename dialog and the move-or-copy dialog on every click.
 */
package com.baidu.datalib.detail.download.fragment;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final MyDownloadTabFragment fragment;

    public DialogDismissClickListener(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.hideAddOrRenameFolderDialog();
        this.fragment.hideMoveCopyFolderDialog();
    }
}
