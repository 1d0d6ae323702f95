/*
 * Sends an order's signing data and content through the token client, creating a new callback for
 * each call. That callback reports the outcome to the view held here and reads it back through the
 * static getView.
 */
package app.h5;

import app.lottery.vip.WkVipTokenClient;

public class ExtraUploadPresenter {

    public app.classify.view.ExtraUploadCallback view;
    public WkVipTokenClient model;

    public ExtraUploadPresenter(app.classify.view.ExtraUploadCallback view) {
        this.view = view;
        model = new WkVipTokenClient();
    }

    public static app.classify.view.ExtraUploadCallback getView(ExtraUploadPresenter presenter) {
        return presenter.view;
    }

    public void uploadExtraInfo(String orderId, String signData, String signNo, String content) {
        model.sendWkVipToken(orderId, signData, signNo, content, new ExtraUploadCallback(this));
    }
}
