/*
 * Runnable posted to the main thread when no SD card is available for the update download; it
 * shows a short toast with the missing-card message.
 */
package app.actions;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;

import component.toolkit.utils.toast.WenkuToast;

public class SdcardMissingToast implements Runnable {
    private final UpdateManager manager;
    public SdcardMissingToast(UpdateManager manager){
        this.manager=manager;
    }
    @Override
    public void run() {
        WenkuToast.showShort(WKApplication.instance(), R.string.wenku_sdcard_not_exist);
    }
}
