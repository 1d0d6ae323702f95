// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.utils.ImageBase64Utils (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.utils;

public class ImageBase64Utils {
    private static final ImageBase64Utils INSTANCE = new ImageBase64Utils();

    public void getImageBase64(String text0, int value1, Object value2) {
    }

    public static ImageBase64Utils getInstance() {
        return INSTANCE;
    }

    public interface ImageBase64Listener {
        void onBase64Result(String str);
    }
}
