/*
 * Forwards each page change reported by the dialog's view switcher to the dialog's onChanged,
 * whose argument is the new page index, which the dialog uses as its page type.
 */
package com.baidu.chengpian.bdreader.ui.dialog;

import android.view.View;

import com.baidu.chengpian.bdreader.ui.widget.ReaderViewSwitcher;

public class ReaderFolderAndRecommendDialog$ViewSwitchHandler implements ReaderViewSwitcher.OnViewSwitchListener{
  private final ReaderFolderAndRecommendDialog dialog;

  public ReaderFolderAndRecommendDialog$ViewSwitchHandler(ReaderFolderAndRecommendDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onViewSwitched(View view, int index) {
    dialog.onChanged(index);
  }
}
