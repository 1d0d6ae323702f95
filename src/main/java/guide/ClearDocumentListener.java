/*
 * When a popup is dismissed, blanks the stored document reader id and title by committing empty
 * strings to the preferences store obtained from the host's application context.
 */
package guide;

import android.widget.PopupWindow;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

/**
 * 引导浮层消失时清空文档阅读记录
 */

public class ClearDocumentListener implements PopupWindow.OnDismissListener {
  public ClearDocumentListener() {
  }

  @Override public void onDismiss() {
    PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
        .commitString("document_reader_id", "");
    PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
        .commitString("document_reader_title", "");
  }
}
