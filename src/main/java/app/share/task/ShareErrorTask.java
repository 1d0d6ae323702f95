package app.share.task;

import com.lorvodex.xhssharesdk.o.b_2;

/**
 * Holds a listener and an exception so the static b_2.c_2.b call can run later on whatever thread
 * executes this Runnable.
 */
public final class ShareErrorTask implements Runnable {
  public final b_2.c_2 listener;
  public final Exception error;

  public ShareErrorTask(b_2.c_2 listener, Exception error) {
    this.listener = listener;
    this.error = error;
  }

  @Override public final void run() {
    b_2.c_2.b(listener, error);
  }
}
