/*
 * Turns a coupon-list response into a single count for the presenter. Success reports the entity's
 * total, while a null body or a failed request reports 0, so every outcome ends in a delivered
 * count.
 */
package feed.paging;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformcomponent.model.CouponListEntity;

public class CouponCountCallback extends FormatResponseCallback<CouponListEntity> {
    private final MelviRelPresenter presenter;

    public CouponCountCallback(MelviRelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(CouponListEntity data) {
        int size = data != null ? data.total : 0;
        MelviRelPresenter.deliverCouponCount(presenter, size);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
        // Runs after the base failure handling, so the presenter still gets a count of 0 when the
        // request fails.
        MelviRelPresenter.deliverCouponCount(presenter, 0);
    }
}
