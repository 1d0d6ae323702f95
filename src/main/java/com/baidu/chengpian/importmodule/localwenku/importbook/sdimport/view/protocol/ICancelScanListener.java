/*
 * Callback the scan dialog invokes when the user cancels a scan.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.protocol;

public interface ICancelScanListener {
    void cancelScan();
}
