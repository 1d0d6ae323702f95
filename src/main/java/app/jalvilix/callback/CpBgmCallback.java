/*
 * Callback that receives a chosen BgmData and supplies the document id it belongs to.
 */
package app.jalvilix.callback;

import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;

public interface CpBgmCallback {
    void onBgmSelected(CpImgVideoBean.BgmData bgm);
    String getDocId();
}
