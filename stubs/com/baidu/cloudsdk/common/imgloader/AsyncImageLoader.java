// Stands in for the image loader of the maker's cloud SDK (cloudsdk), which no registry serves: only the
// listener that ImageManager answers through.
package com.baidu.cloudsdk.common.imgloader;

import android.graphics.Bitmap;

public class AsyncImageLoader {
    public interface IAsyncImageLoaderListener {
        void onComplete(Bitmap bitmap);
    }
}
