package app.callback;

import android.app.Activity;

import com.baidu.cpcommunity.common.entity.CommunityPostShareInfoEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Share entity callback
 */
public final class ShareEntityCallback implements CommunityActions.ShareInfoResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShareHandler helper;
    public final int position;
    public final Activity activity;

    public ShareEntityCallback(ShareHandler helper, int position, Activity activity) {
        this.helper = helper;
        this.position = position;
        this.activity = activity;
    }

    /**
     * Forwarding is skipped only when $ic is set and returns a non-null result; otherwise the
     * position and activity fixed at construction go to shareWithInfo with the outcome.
     */
    @Override
    public final void onResult(boolean success, CommunityPostShareInfoEntity entity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(1048576, this, success, entity) == null) {
            helper.shareWithInfo(position, activity, success, entity);
        }
    }
}
