/*
 * Posted runnable that dismisses the shared share-loading dialog when it runs.
 */
package app.share4;

public class DismissLoadingTask implements Runnable {
    @Override
    public void run() {
        ShareLoadingDialog.dismissLoading();
    }
}
