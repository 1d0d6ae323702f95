/*
 * Routes clicks from the five views that bindViews registers, telling them apart by view id. The
 * back text runs the same sequence as the system back key, and the title's right view toggles
 * scan-all-folders before dropping invalid selections. The cancel area only clears selections, the
 * import area imports the selected files into the activity's folder, and the back button closes
 * the screen.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import android.view.View;

import com.baidu.chengpian.importmodule.R;

/**
 *  页面按钮的点击处理
 */
class ClickListener implements View.OnClickListener {
    private final ImportBooksActivity activity;

    ClickListener(ImportBooksActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.mywenku_import_backbtn) {
            activity.mPresenter.goBackOrExit();
            activity.mPresenter.clearInvalidSelections();
        } else if (id == com.baidu.chengpian.uniformcomponent.R.id.title_right_view) {
            activity.mPresenter.toggleScanAllFolders();
            activity.mPresenter.clearInvalidSelections();
        } else if (id == com.baidu.chengpian.uniformcomponent.R.id.backbutton) {
            activity.animOut();
        } else if (id == R.id.edit_cancel_ly) {
            activity.mPresenter.clearInvalidSelections();
        } else if (id == R.id.edit_import_ly) {
            activity.mPresenter.importSelected(ImportBooksActivity.getFolder(activity));
        }
    }
}
