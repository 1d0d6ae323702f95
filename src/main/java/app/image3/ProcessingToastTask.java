/*
 * A Runnable that shows a short toast with a fixed message, using the host application context.
 */
package app.image3;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

public class ProcessingToastTask implements Runnable{
    @Override
    public void run() {
        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),"图像处理中");
    }
}
