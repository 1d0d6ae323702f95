/*
 * Runs one delayed batch retry by calling translateImages on the callback's model with the
 * original image list and caller callback.
 */
package translate.model;

class RetryBatchRunnable implements Runnable {
    private final BatchTranslateCallback batchCallback;

    RetryBatchRunnable(BatchTranslateCallback batchCallback) {
        this.batchCallback = batchCallback;
    }

    @Override
    public void run() {
        BatchTranslateCallback batch = this.batchCallback;
        batch.model.translateImages(batch.images, batch.callback);
    }
}
