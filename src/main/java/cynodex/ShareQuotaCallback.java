/*
 * Decides after a quota check whether to open the picture share screen or the VIP dialog. The
 * share screen opens on a true result, on a non-Boolean result and on an error. It also opens
 * after a false result when the fetched data is null or shows a remaining count above 0. Only a
 * remaining count of 0 or less shows the VIP dialog with the total count.
 */
package cynodex;

import android.app.Activity;

import com.baidu.datalib.paint.CPCynoDexPicShareActivity;
import com.baidu.datalib.paint.entity.GetBusinessEntity;

import stats2.ResultCallback;

public class ShareQuotaCallback extends ResultCallback {
    private final CynoDexHelper helper;
    private final String key;
    private final String value;

    public ShareQuotaCallback(final CynoDexHelper helper, final String key, final String value) {
        this.helper = helper;
        this.key = key;
        this.value = value;

    }

    @Override
    public void onSuccess(int code, Object data) {
        if (data != null && data instanceof Boolean) {
            boolean isBizSuc = (Boolean) data;
            if (isBizSuc) {
                // The activity is held weakly, so both the reference and its target may be null;
                // in either case nothing opens.
                if (helper.getActivityRef() != null) {
                    Activity activity = helper.getActivityRef().get();
                    if (activity != null) {
                        CPCynoDexPicShareActivity.start(activity);
                    }
                }
            } else {
                helper.fetchBusinessInfo(dataBean -> handleRemainCount(key, value, dataBean));
            }
        } else {
            if (helper.getActivityRef() != null) {
                Activity activity = helper.getActivityRef().get();
                if (activity != null) {
                    CPCynoDexPicShareActivity.start(activity);
                }
            }
        }
    }

    @Override
    public void onError(int code, Object data) {
        if (helper.getActivityRef() != null) {
            Activity activity = helper.getActivityRef().get();
            if (activity != null) {
                CPCynoDexPicShareActivity.start(activity);
            }
        }
    }


    private void handleRemainCount(final String aipainingId, final String uid, final GetBusinessEntity.DataBean dataBean) {
        // For example, remainCount 0 shows the dialog, while remainCount 3 or null data opens the
        // share screen.
        if (dataBean != null && dataBean.remainCount <= 0) {
            helper.showVipDialog(aipainingId, uid, dataBean.totalCount);
        } else {
            if (helper.getActivityRef() != null) {
                Activity activity = helper.getActivityRef().get();
                if (activity != null) {
                    CPCynoDexPicShareActivity.start(activity);
                }
            }
        }
    }
}
