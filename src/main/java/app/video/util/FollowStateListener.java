package app.video.util;

import app.callback.CommunityActions.FollowResultCallback;
import app.callbacks.IndexCallback;

import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Hands the new follow status of a successful follow to the feed passed in at
 * construction.
 */
public final class FollowStateListener implements FollowResultCallback {
    // Titan hotfix hook; when set it may replace a method's body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final IndexCallback feed;

    public FollowStateListener(IndexCallback feed) {
        this.feed = feed;
    }

    /**
     * The dispatch runs only when no hook is set or the hook returns null; a non-null result means
     * the hook handled the call.
     */
    @Override
    public final void onResult(boolean success, CommunityFollowEntity.DataBean dataBean) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(1048576, this, success, dataBean) == null) {
            if (success && dataBean != null && feed != null) {
                feed.onIndexSelected(dataBean.followStatus);
            }
        }
    }
}
