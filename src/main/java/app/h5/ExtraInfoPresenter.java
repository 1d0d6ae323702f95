/*
 * Connects an extra-info view to an order query client: loadExtraInfo passes the order id to the
 * client with a new callback, which later reports to the view through getView.
 */
package app.h5;

import app.lottery.vip.UnionVipOrderClient;

public class ExtraInfoPresenter {

    public app.classify.view.ExtraInfoCallback view;
    public UnionVipOrderClient model;

    public ExtraInfoPresenter(app.classify.view.ExtraInfoCallback view) {
        this.view = view;
        model = new UnionVipOrderClient();
    }

    public static app.classify.view.ExtraInfoCallback getView(ExtraInfoPresenter presenter) {
        return presenter.view;
    }

    public void loadExtraInfo(String mOrderId) {
        model.queryUnionVipOrder(mOrderId, new ExtraInfoCallback(this));
    }
}
