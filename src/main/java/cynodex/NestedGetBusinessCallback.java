/*
 * Adapts a BusinessInfoCallback onto a PaintAuthCallback. Each fetched DataBean goes to the
 * owner's onGetResult together with the bizId and bizType captured at construction; the data, null
 * included, is passed on unchanged.
 */
package cynodex;

import com.baidu.datalib.paint.entity.GetBusinessEntity;

public final class NestedGetBusinessCallback implements CynoDexHelper.BusinessInfoCallback {

    public final PaintAuthCallback owner;
    public final String bizId;
    public final String bizType;

    public NestedGetBusinessCallback(PaintAuthCallback owner, String bizId, String bizType) {
        this.owner = owner;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    @Override
    public final void onBusinessFetched(GetBusinessEntity.DataBean data) {
        owner.onGetResult(bizId, bizType, data);
    }
}
