/*
 * Wraps the stored message in a new Exception and passes it with status 0 to the owning
 * CopywriterCallback's callback, skipped when that callback is null.
 */
package app.bridge2;

class NullErrorRunnable implements Runnable {

	private final String message;
	private final CopywriterCallback parent;

	NullErrorRunnable(CopywriterCallback owner, String msg) {
		this.parent = owner;
		this.message = msg;
	}

	@Override
	public void run() {
		if (parent.callback != null) {
			parent.callback.onError(0, new Exception(message));
		}
	}
}
