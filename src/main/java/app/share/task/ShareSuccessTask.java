package app.share.task;

import com.lorvodex.xhssharesdk.o.b_2;

/**
 * Holds a listener and a share id so the static b_2.c_2.a call can run later on whatever thread
 * executes this Runnable.
 */
public final class ShareSuccessTask implements Runnable {
  public final b_2.c_2 listener;
  public final String shareId;

  public ShareSuccessTask(b_2.c_2 listener, String shareId) {
    this.listener = listener;
    this.shareId = shareId;
  }

  @Override public final void run() {
    b_2.c_2.a(listener, shareId);
  }
}
