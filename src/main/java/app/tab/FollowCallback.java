/*
 * Bridges a follow request's result to RecommendUserClickListener.updateFollowStatus. It passes
 * along the list owner given at construction, together with the success flag and the returned
 * data.
 */
package app.tab;

import app.callback.CommunityActions.FollowResultCallback;
import com.baidu.cp.tab.redesigned.RecommendUserClickListener;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;
import callback.CommunityListOwner;

/**
 * Forwards a follow result and its [DataBean] to the community list's follow handler.
 */
public final class FollowCallback implements FollowResultCallback {

    private final CommunityListOwner owner;

    public FollowCallback(CommunityListOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean success, CommunityFollowEntity.DataBean dataBean) {
        RecommendUserClickListener.updateFollowStatus(owner, success, dataBean);
    }
}
