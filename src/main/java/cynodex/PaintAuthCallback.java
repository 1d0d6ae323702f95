package cynodex;

import com.baidu.datalib.paint.entity.CheckBusinessEntity;
import com.baidu.datalib.paint.entity.GetBusinessEntity;

import component.toolkit.utils.toast.WenkuToast;
import stats2.ResultCallback;

/**
 * Handles a boolean result for the given business id and type.
 * <p>
 * On true, checks the business quota and reports the outcome.
 * On false, loads the business info and shows the VIP dialog.
 * Any other result or an error reports a failed result.
 */
public class PaintAuthCallback extends ResultCallback {

    private final CynoDexHelper helper;
    private final String bizId;
    private final String bizType;

    public PaintAuthCallback(CynoDexHelper helper, String bizId, String bizType) {
        this.helper = helper;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    @Override
    public void onSuccess(int code, Object result) {
        if (result != null && result instanceof Boolean) {
            if ((Boolean) result) {
                // Check the business quota before reporting the result
                helper.requestCheckBusiness(new NestedCheckBusinessCallback(this, bizId, bizType));
            } else {
                // Load the business info for the VIP dialog
                helper.fetchBusinessInfo(new NestedGetBusinessCallback(this, bizId, bizType));
            }
        } else {
            helper.reportBusinessResult(false, "", bizId, bizType);
            WenkuToast.show("请稍后重试");
        }
    }

    @Override
    public void onError(int code, Object result) {
        helper.reportBusinessResult(false, "", bizId, bizType);
        WenkuToast.show("请稍后重试");
    }

    public final void onCheckResult(String bizId, String bizType, CheckBusinessEntity.DataBean dataBean) {
        if (dataBean != null) {
            if (dataBean.status == 1) {
                helper.syncBusinessResult(true, dataBean.actId, bizId, bizType, dataBean.ext);
            } else {
                helper.syncBusinessResult(false, "", bizId, bizType, dataBean.ext);
                if (dataBean.totalCount > 0) {
                    WenkuToast.show("本月" + dataBean.totalCount + "次会员权益已用完");
                } else {
                    WenkuToast.show("本月会员权益次数已用完");
                }
            }
        } else {
            helper.reportBusinessResult(false, "", bizId, bizType);
            WenkuToast.show("请稍后重试");
        }
    }

    public final void onGetResult(String bizId, String bizType, GetBusinessEntity.DataBean dataBean) {
        if (dataBean != null) {
            helper.showVipDialog(bizId, bizType, dataBean.totalCount);
        } else {
            helper.showVipDialog(bizId, bizType, 0);
        }
    }

    /**
     * Nested callback: business check result.
     * Passes it on to onCheckResult.
     */
    private static class NestedCheckBusinessCallback implements CynoDexHelper.BusinessCheckCallback {
        private final PaintAuthCallback outer;
        private final String bizId;
        private final String bizType;

        NestedCheckBusinessCallback(PaintAuthCallback outer, String bizId, String bizType) {
            this.outer = outer;
            this.bizId = bizId;
            this.bizType = bizType;
        }

        @Override
        public void onBusinessChecked(CheckBusinessEntity.DataBean dataBean) {
            outer.onCheckResult(bizId, bizType, dataBean);
        }
    }

    /**
     * Nested callback: business info result.
     * Passes it on to onGetResult.
     */
    private static class NestedGetBusinessCallback implements CynoDexHelper.BusinessInfoCallback {
        private final PaintAuthCallback outer;
        private final String bizId;
        private final String bizType;

        NestedGetBusinessCallback(PaintAuthCallback outer, String bizId, String bizType) {
            this.outer = outer;
            this.bizId = bizId;
            this.bizType = bizType;
        }

        @Override
        public void onBusinessFetched(GetBusinessEntity.DataBean dataBean) {
            outer.onGetResult(bizId, bizType, dataBean);
        }
    }
}
