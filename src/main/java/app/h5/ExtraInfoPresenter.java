package app.h5;

import app.classify.view.ExtraInfoView;
import app.lottery.vip.UnionVipOrderClient;

public class ExtraInfoPresenter {

    public ExtraInfoView view;
    public UnionVipOrderClient model;

    public ExtraInfoPresenter(ExtraInfoView view) {
        this.view = view;
        model = new UnionVipOrderClient();
    }

    public static ExtraInfoView getView(ExtraInfoPresenter presenter) {
        return presenter.view;
    }

    public void loadExtraInfo(String mOrderId) {
        // The callback looks up the view through this presenter when the result arrives.
        model.queryUnionVipOrder(mOrderId, new ExtraInfoCallback(this));
    }
}
