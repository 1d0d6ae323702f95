// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.utils.compress.VideoBase64Utils (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.utils.compress;


public class VideoBase64Utils {
    public static void video2base64(String text0, VideoBase64Listener videoBase64SuccessListener1) {
    }

    public interface VideoBase64Listener {
        void onBase64Result(String videoBase64);
    }
}
