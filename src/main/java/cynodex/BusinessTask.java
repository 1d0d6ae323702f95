package cynodex;

import com.baidu.datalib.paint.entity.CheckBusinessEntity;

import component.toolkit.utils.toast.WenkuToast;
import stats2.ResultCallback;

/**
 * The business check said no. A VIP has used up this month's rights, so the failure is reported
 * with a toast; anyone else is offered the VIP dialog. An unknown status or an error reports the
 * failure and asks the user to retry.
 */
public class BusinessTask extends ResultCallback {
    private final CynoDexHelper helper;
    private final String source;
    private final String action;
    private final String ext;
    private final CheckBusinessEntity.DataBean data;

    public BusinessTask(CynoDexHelper helper, String source, String action, String ext, CheckBusinessEntity.DataBean data) {
        this.helper = helper;
        this.source = source;
        this.action = action;
        this.ext = ext;
        this.data = data;
    }

    @Override
    public void onSuccess(int code, Object result) {
        if (result instanceof Boolean) {
            if ((Boolean) result) {
                helper.syncBusinessResult(false, "", source, action, ext);
                if (data.totalCount > 0) {
                    WenkuToast.show("本月" + data.totalCount + "次会员权益已用完");
                } else {
                    WenkuToast.show("本月会员权益次数已用完");
                }
            } else {
                helper.showVipDialog(source, action, data.totalCount);
            }
        } else {
            onError(code, result);
        }
    }

    @Override
    public void onError(int code, Object result) {
        helper.reportBusinessResult(false, "", source, action);
        WenkuToast.show("请稍后重试");
    }
}
