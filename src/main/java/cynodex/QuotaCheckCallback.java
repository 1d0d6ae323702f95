/*
 * Acts on the Boolean result of a quota check for a key and value pair. True reports the VIP
 * message and business success. False fetches business info and opens the VIP dialog with its
 * total count. A non-Boolean result or an error reports failure and shows the retry toast.
 */
package cynodex;

import com.baidu.datalib.paint.entity.GetBusinessEntity;

import component.toolkit.utils.toast.WenkuToast;
import stats2.ResultCallback;

public class QuotaCheckCallback extends ResultCallback {
    private final CynoDexHelper helper;
    private final String key;
    private final String value;

    public QuotaCheckCallback(final CynoDexHelper helper, final String key, final String value) {
        this.helper = helper;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onSuccess(int code, Object data) {
        if (data != null && data instanceof Boolean) {
            boolean isBizSuc = (Boolean) data;
            if (isBizSuc) {
                helper.reportVipMessage(true);
                helper.reportBusinessResult(true, "", key, value);
            } else {
                // The dialog opens only after the fetch completes, through applyTotalCount, so the
                // VIP dialog is shown once the count is known.
                helper.fetchBusinessInfo(dataBean -> applyTotalCount(key, value, dataBean));
            }
        } else {
            helper.reportBusinessResult(false, "", key, value);
            // toast 请重试
            WenkuToast.show("请稍后重试");
        }
    }


    @Override
    public void onError(int code, Object data) {
        helper.reportBusinessResult(false, "", key, value);
        // toast 请重试
        WenkuToast.show("请稍后重试");
    }

    /**
     * When the fetched data is null, the dialog is shown with a total count of 0.
     */
    public final void applyTotalCount(final String aipainingId, final String uid, final GetBusinessEntity.DataBean dataBean) {
        if (dataBean != null) {
            helper.showVipDialog(aipainingId, uid, dataBean.totalCount);
        } else {
            helper.showVipDialog(aipainingId, uid, 0);
        }
    }
}
