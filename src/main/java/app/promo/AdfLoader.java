/*
 * Builds a ChargeDownloadInfo request from the three ids and posts its JSON as a raw body. The
 * response is handled asynchronously by AdfLoadCallback, which reports to the given listener.
 */
package app.promo;

import app.ai.api.ChargeDownloadInfo;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.h5module.model.bean.AdfEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

public class AdfLoader {
    public void loadAdf(String commodityId, String activityId, String pid, IBasicDataLoadListener<AdfEntity, String> listener) {
        ChargeDownloadInfo chargeDownloadInfo = new ChargeDownloadInfo(commodityId, activityId, pid);
        HttpClientManager2.getInstance().postRawBody(chargeDownloadInfo.getUrl(), chargeDownloadInfo.toJson(), new AdfLoadCallback(this, listener));
    }

}
