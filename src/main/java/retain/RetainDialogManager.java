package retain;

import android.app.Activity;

import com.baidu.chengpian.h5module.model.bean.RecallPopInfoBean;
import com.baidu.chengpian.h5module.view.protocol.OnRefreshPageListener;
import com.baidu.chengpian.h5module.view.viprecall.VipRecallDefaultDialog;

import app.promo.RecallPopApi;
import stats2.ResultCallback;

/**
 * Asks the server for the recall layer of a page and shows it as a retain dialog. The listener
 * hears onPageRefresh(true) when the dialog is shown and onPageRefresh(false) when there is none.
 */
public class RetainDialogManager {

    private static final RetainDialogManager INSTANCE = new RetainDialogManager();

    public static RetainDialogManager getInstance() {
        return INSTANCE;
    }

    public void showRetainDialog(Activity activity, String type, boolean fromReader, OnRefreshPageListener listener) {
        new RecallPopApi().fetchRecallPop(type, new ResultCallback() {
            @Override
            public void onSuccess(int code, Object data) {
                RecallPopInfoBean.DataBean.LayerBean layer = null;
                if (data instanceof RecallPopInfoBean && ((RecallPopInfoBean) data).data != null) {
                    layer = ((RecallPopInfoBean) data).data.layer;
                }
                if (layer == null || layer.res == null || activity == null || activity.isFinishing()) {
                    notifyListener(listener, false);
                    return;
                }
                new VipRecallDefaultDialog(activity, layer, listener).show();
                notifyListener(listener, true);
            }

            @Override
            public void onError(int code, Object data) {
                notifyListener(listener, false);
            }
        });
    }

    private static void notifyListener(OnRefreshPageListener listener, boolean shown) {
        if (listener != null) {
            listener.onPageRefresh(shown);
        }
    }
}
