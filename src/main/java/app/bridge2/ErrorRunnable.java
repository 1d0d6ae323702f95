/*
 * Delivers a parse exception to the copywriter callback with status 0, and does nothing when that
 * callback is null.
 */
package app.bridge2;

class ErrorRunnable implements Runnable {

	private final Exception error;
	private final ParseRunnable parent;

	ErrorRunnable(ParseRunnable owner, Exception ex) {
		this.parent = owner;
		this.error = ex;
	}

	@Override
	public void run() {
		if (parent.parent.callback != null) {
			parent.parent.callback.onError(0, error);
		}
	}
}
