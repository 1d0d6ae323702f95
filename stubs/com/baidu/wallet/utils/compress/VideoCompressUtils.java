// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.utils.compress.VideoCompressUtils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.utils.compress;

public class VideoCompressUtils {
    public interface ProgressListener {
        void onFinish(boolean isFinish);

        void onStart();

        void onProgress(float progress);
    }
}
