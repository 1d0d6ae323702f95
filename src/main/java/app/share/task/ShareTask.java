package app.share.task;

import com.lorvodex.xhssharesdk.o.b_2;

import java.util.Map;

/**
 * Captures a target, a parameter map, a callback and a listener so the static b_2.a call can run
 * later on whatever thread executes this Runnable; run passes them through unchanged.
 */
public final class ShareTask implements Runnable {
  public final String target;
  public final Map params;
  public final b_2.b_3 callback;
  public final b_2.c_2 listener;

  public ShareTask(String target, Map params, b_2.b_3 callback, b_2.c_2 listener) {
    this.target = target;
    this.params = params;
    this.callback = callback;
    this.listener = listener;
  }

  @Override public final void run() {
    b_2.a(target, params, callback, listener);
  }
}
