// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.utils.ImageBase64Utils
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

public class ImageBase64Utils {
    public interface ImageBase64Listener {
        void onBase64Result(String base64);
    }
}
