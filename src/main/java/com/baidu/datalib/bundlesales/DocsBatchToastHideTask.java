/*
 * Runnable that the fragment posts with a 2000 ms delay after showing the batch-download success
 * toast; when it runs, it hides that toast on the fragment it holds.
 */
package com.baidu.datalib.bundlesales;

public class DocsBatchToastHideTask implements Runnable{

    final WKDataLibBundleSalesDocsFragment fragment;

    public DocsBatchToastHideTask(WKDataLibBundleSalesDocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideBatchDownloadSuccessToast();
    }
}
