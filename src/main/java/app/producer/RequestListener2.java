package app.producer;

import com.facebook.imagepipeline.producers.q0_2;
import com.facebook.imagepipeline.producers.s0_2;

public interface RequestListener2 extends s0_2 {

	void onRequestStarted(q0_2 request);

	void onRequestSucceeded(q0_2 request);

	void onRequestCancelled(q0_2 request);

	/**
	 * Failure callback; the throwable carries the cause of the failure for this request.
	 */
	void onRequestFailed(q0_2 request, Throwable throwable);

}
