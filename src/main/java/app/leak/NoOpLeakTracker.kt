/*
 * Meets Fresco's CloseableReferenceLeakTracker contract while discarding every leak report and
 * every listener passed in.
 */
package app.leak

import com.facebook.common.references.SharedReference
import com.facebook.imagepipeline.debug.CloseableReferenceLeakTracker

/**
 * CloseableReferenceLeakTracker which doesn't track anything.
 */
class NoOpLeakTracker : CloseableReferenceLeakTracker {
    override fun trackCloseableReferenceLeak(
        reference: SharedReference<Any?>,
        stacktrace: Throwable?,
    ) = Unit

    override fun setListener(listener: CloseableReferenceLeakTracker.Listener?) = Unit

    /**
     * Always false, since setListener drops its argument and no listener is ever kept.
     */
    override val isSet: Boolean = false
}
