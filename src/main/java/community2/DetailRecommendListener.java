/*
 * Passes the recommended-comment result, a success flag and its data, to the detail activity's
 * bindRecComments.
 */
package community2;

import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.cpcommunity.common.entity.CommunityRecCommentListEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.callback.CommunityActions;

public final class DetailRecommendListener implements CommunityActions.RecCommentResultCallback {
    // Titan hotfix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityPlainTextDetailActivity activity;

    public DetailRecommendListener(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean result, CommunityRecCommentListEntity.DataBean response) {
        Interceptable interceptable = $ic;
        // The activity is updated only when no interceptor is set or the interceptor returns null.
        // The response is passed through without a null check, so bindRecComments sees whatever
        // arrived.
        if (interceptable == null || interceptable.invokeZL(1048576, this, result, response) == null) {
            activity.bindRecComments(result, response);
        }
    }
}
