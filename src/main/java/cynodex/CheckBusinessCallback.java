package cynodex;

import com.baidu.datalib.paint.entity.CheckBusinessEntity;

/**
 * Keeps the owner, bizId and bizType from construction so the check result is handled with them.
 */
public final class CheckBusinessCallback implements CynoDexHelper.BusinessCheckCallback {

    public final CynoDexHelper owner;
    public final String bizId;
    public final String bizType;

    public CheckBusinessCallback(CynoDexHelper owner, String bizId, String bizType) {
        this.owner = owner;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    @Override
    public final void onBusinessChecked(CheckBusinessEntity.DataBean data) {
        CynoDexHelper.handleBusinessCheck(owner, bizId, bizType, data);
    }
}
