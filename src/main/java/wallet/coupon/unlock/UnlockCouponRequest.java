package wallet.coupon.unlock;

import android.content.Context;

import com.baidu.apollon.beans.IBeanResponseCallback;

/**
 * The request that claims a coupon before use. Claiming needs the wallet service and a signed-in
 * wallet user; neither is present in this app, so every request ends in onBeanExecFailure with
 * ERROR_NOT_LOGIN.
 */
public class UnlockCouponRequest {
    /** The bean id the result callbacks carry. */
    public static final int BEAN_ID = 620;
    /** Error code for a user who is not signed in to the wallet. */
    public static final int ERROR_NOT_LOGIN = 5003;

    private final Context context;
    private String couponNum;
    private IBeanResponseCallback callback;

    public UnlockCouponRequest(Context context) {
        this.context = context;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setResponseCallback(IBeanResponseCallback callback) {
        this.callback = callback;
    }

    public void execBean() {
        if (callback != null) {
            callback.onBeanExecFailure(BEAN_ID, ERROR_NOT_LOGIN, "未登录");
        }
    }
}
