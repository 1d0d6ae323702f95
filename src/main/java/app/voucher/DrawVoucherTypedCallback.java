/*
 * Parses, with fastjson, the reply to VoucherApi.drawVoucher, whose request carries the extra
 * argument "7". It reports either the voucher id or an error to the stored ResultCallback.
 */
package app.voucher;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DrawVoucherEntity;

import stats2.ResultCallback;

public class DrawVoucherTypedCallback extends StatusCallback {
    public final VoucherApi voucherApi;

    public final ResultCallback callback;

    public DrawVoucherTypedCallback(VoucherApi api, ResultCallback callback) {
        this.voucherApi = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(int status, String errMsg) {
        if (this.callback != null) {
            this.callback.onError(status, errMsg);
        }
    }

    @Override
    public void onSuccess(int status, String rawData) {
        try {
            DrawVoucherEntity voucherEntity = JSON.parseObject(rawData, DrawVoucherEntity.class);
            // Only status code 0 counts as success. For example, a reply parsed with code 1 goes
            // to onFailure with the HTTP status and an empty message.
            if (voucherEntity != null && voucherEntity.mStatus != null && voucherEntity.mStatus.mCode == 0) {
                if (this.callback != null && voucherEntity.mData != null) {
                    this.callback.onSuccess(voucherEntity.mStatus.mCode, voucherEntity.mData.mVoucherId);
                }
            } else {
                onFailure(status, "");
            }
        } catch (Throwable ex) {
            // The try also covers the listener's own onSuccess. If the listener throws there,
            // onFailure still runs, so the listener receives onError after onSuccess.
            ex.printStackTrace();
            onFailure(status, "");
        }
    }
}
