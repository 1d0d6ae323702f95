/*
 * Requests items for a pay channel and page type and passes their title, description and item list
 * to the view when the reply is a ValviRexInfo with status code 0. Loader errors tell the view
 * that the fetch failed.
 */
package pay;

import stats2.ResultCallback;
import app.valvirex.callback.ValviRexCallback;
import app.pay.valvirex.ValviRexInfoLoader;

import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexInfo;

public class ValviRexPresenter {

    public ValviRexInfoLoader repository;
    public ValviRexCallback view;

    public ValviRexPresenter(ValviRexCallback view) {
        this.view = view;
        repository = new ValviRexInfoLoader();
    }

    public void requestValviRex(String payChannel, String payPageType) {
        // A fresh callback is created per request and reads the presenter's view field when the
        // reply arrives.
        repository.fetch(payChannel, payPageType, new ValviRexRequestCallback());
    }

    public class ValviRexRequestCallback extends ResultCallback {

        @Override
        public void onSuccess(int method, Object result) {
            // A reply of another type, a null status or a nonzero code triggers no view call,
            // unlike the error path.
            if (result != null && result instanceof ValviRexInfo) {
                ValviRexInfo info = (ValviRexInfo) result;
                ValviRexInfo.StatusBean status = info.mStatus;
                if (status != null && status.mCode == 0) {
                    if (view != null) {
                        // The title and description are refreshed before the item list is
                        // delivered.
                        view.refreshTitle(info.mData.mTitle, info.mData.mDesc);
                        view.getValviRexSuccess(info.mData.mItems);
                    }
                }
            }
        }

        @Override
        public void onError(int method, Object result) {
            if (view != null) {
                view.getValviRexFail();
            }
        }
    }
}
