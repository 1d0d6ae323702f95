/*
 * Loads type-four info for a pay channel, page type and business type through a loader, then
 * reports either the data or a failure to the view. A reply counts as success only when it is a
 * ValviRexTypeFourInfo with status code 0 and non-null data; a bad status or missing data is
 * routed through onError. The view is checked for null before each call.
 */
package pay;

import stats2.ResultCallback;
import app.valvirex.callback.ValviRexTypeFourCallback;
import app.pay.valvirex.ValviRexTypeFourLoader;

import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexTypeFourInfo;

public class TypeFourPresenter {

    public ValviRexTypeFourLoader repository;
    public ValviRexTypeFourCallback view;

    public TypeFourPresenter(ValviRexTypeFourCallback view) {
        this.view = view;
        repository = new ValviRexTypeFourLoader();
    }

    public void requestValviRexTypeFour(String payChannel, String payPageType, String businessType) {
        // A new callback instance is created for each request; it reads the presenter's current
        // view when the reply arrives.
        repository.fetch(payChannel, payPageType, businessType,
                new TypeFourCallback());
    }

    public class TypeFourCallback extends ResultCallback {

        @Override
        public void onSuccess(int method, Object result) {
            // A result of any other type, or null, produces no view callback at all.
            if (result != null && result instanceof ValviRexTypeFourInfo) {
                ValviRexTypeFourInfo info = (ValviRexTypeFourInfo) result;
                ValviRexTypeFourInfo.StatusBean status = info.mStatus;
                // A missing status or any nonzero code is reported to the view as a failure.
                if (status != null && status.mCode == 0) {
                    if (info.mData != null) {
                        if (view != null) {
                            view.getValviRexTypeFourSuccess(info.mData);
                        }
                    } else {
                        onError(-1, null);
                    }
                } else {
                    onError(-1, null);
                }
            }
        }

        @Override
        public void onError(int method, Object result) {
            if (view != null) {
                view.getValviRexTypeFourFail();
            }
        }
    }
}
