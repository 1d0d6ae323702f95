/*
 * Adapts a BusinessCheckCallback onto a PaintAuthCallback. Each checked DataBean goes to the
 * owner's onCheckResult together with the bizId and bizType captured at construction; the data,
 * null included, is passed on unchanged.
 */
package cynodex;

import com.baidu.datalib.paint.entity.CheckBusinessEntity;

public final class NestedCheckBusinessCallback implements CynoDexHelper.BusinessCheckCallback {

    public final PaintAuthCallback owner;
    public final String bizId;
    public final String bizType;

    public NestedCheckBusinessCallback(PaintAuthCallback owner, String bizId, String bizType) {
        this.owner = owner;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    @Override
    public final void onBusinessChecked(CheckBusinessEntity.DataBean data) {
        owner.onCheckResult(bizId, bizType, data);
    }
}
