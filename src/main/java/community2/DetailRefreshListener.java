/*
 * Handles a post-detail result by calling the detail activity's updateSameStatus. Unlike
 * DetailPageRefreshListener, it carries no extra flag and targets a different activity method.
 */
package community2;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.callback.CommunityActions;

public final class DetailRefreshListener implements CommunityActions.PostDetailResultCallback {
    // Titan hotfix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityPlainTextDetailActivity activity;

    public DetailRefreshListener(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean result, CommunityMixItemEntity entity) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeZL stops the update; otherwise the success flag and entity
        // reach updateSameStatus unchanged.
        if (interceptable == null || interceptable.invokeZL(1048576, this, result, entity) == null) {
            activity.updateSameStatus(result, entity);
        }
    }
}
