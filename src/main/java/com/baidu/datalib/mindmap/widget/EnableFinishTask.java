/*
 * Runnable that ends the finish-button throttle, setting the bar's flag back to true and restoring
 * the button to full opacity.
 */
package com.baidu.datalib.mindmap.widget;

public class EnableFinishTask implements Runnable {
  public final MindMapTopBar topBar;

  public EnableFinishTask(MindMapTopBar topBar) {
    this.topBar = topBar;
  }

  @Override
  public void run() {
    MindMapTopBar.setFinishBtnEnable(topBar, true);
    if (MindMapTopBar.getFinishBtn(topBar) != null) {
      MindMapTopBar.getFinishBtn(topBar).setAlpha(1.0f);
    }
  }
}
