/*
 * Extends ProducerListener2 with request-level callbacks for start, success, cancellation and
 * failure, each receiving the request's ProducerContext.
 */
package app.producer;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener2;

public interface RequestListener2 extends ProducerListener2 {

	void onRequestStarted(ProducerContext request);

	void onRequestSucceeded(ProducerContext request);

	void onRequestCancelled(ProducerContext request);

	void onRequestFailed(ProducerContext request, Throwable throwable);

}
