package cynodex;

import com.baidu.datalib.paint.entity.CheckBusinessEntity;

/**
 * Like CheckBusinessCallback, but the owner is a PaintAuthCallback, so results reach its
 * applyCheckResult with the captured ids.
 */
public final class NestedCheckBusinessCallback implements CynoDexHelper.BusinessCheckCallback {

    public final CynoDexHelper.PaintAuthCallback owner;
    public final String bizId;
    public final String bizType;

    public NestedCheckBusinessCallback(CynoDexHelper.PaintAuthCallback owner, String bizId, String bizType) {
        this.owner = owner;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    @Override
    public final void onBusinessChecked(CheckBusinessEntity.DataBean data) {
        CynoDexHelper.PaintAuthCallback.applyCheckResult(owner, bizId, bizType, data);
    }
}
