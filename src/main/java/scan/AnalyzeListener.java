/*
 * Callback for the outcome of a scan analysis: a bitmap on success, nothing on failure.
 */
package scan;

import android.graphics.Bitmap;

public interface AnalyzeListener {
    /**
     * 扫描解析成功
     * @param cropFilePathBitmap 解析得到的bitmap
     */
    void analyzeMessageSucceed(Bitmap cropFilePathBitmap);

    /**
     * 扫描解析失败
     */
    void analyzeMessageFailed();
}
