/*
 * Listens for the collect or download delete sent by deleteDocsRemote. Success logs statistic
 * event 7035 with the list type and notifies the view if it is still attached. Failure only shows
 * a generic server-error toast.
 */
package app.folder2;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.datalib.list.view.WkDataLibListFragment;

import component.toolkit.utils.toast.WenkuToast;

public class DocDeleteListener implements IBasicDataLoadListener<BasicErrorModel, String> {
    public final DocListPresenter presenter;

    public DocDeleteListener(DocListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String s) {
        WenkuToast.show("服务器异常，请稍后重试");
    }

    @Override
    public void onSuccess(BasicErrorModel basicErrorModel) {
        BdStatisticsService.getInstance().sendEvent("7035",
            "act_id", "7035",
            "type", WkDataLibListFragment.getStatisticType("doc", presenter.listType));
        if (presenter.view != null) {
            presenter.view.onDeleteSucceed();
        }
    }
}
