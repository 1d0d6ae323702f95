/*
 * Reduces the white-user check response to a boolean for the presenter. A null body, a false flag
 * and a failed request all report false.
 */
package feed.paging;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformcomponent.model.GoodsIsHitWhiteUserInfoEntity;

public class HitWhiteUserCallback extends FormatResponseCallback<GoodsIsHitWhiteUserInfoEntity> {

    private final MelviRelPresenter presenter;

    public HitWhiteUserCallback(MelviRelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(GoodsIsHitWhiteUserInfoEntity data) {
        // The short-circuit keeps a null body from being dereferenced and treats it the same as a
        // negative answer.
        boolean isHitWhiteUser = data != null && data.isHit;
        MelviRelPresenter.deliverHitWhiteUser(presenter, isHitWhiteUser);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
        // Failures deliver false rather than nothing, so the presenter gets an answer either way.
        MelviRelPresenter.deliverHitWhiteUser(presenter, false);
    }
}
