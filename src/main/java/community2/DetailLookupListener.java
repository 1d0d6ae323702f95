/*
 * Serves key lookups for a danmaku session by asking the detail activity to resolve the key as an
 * emoji.
 */
package community2;

import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.danmaku.compose.DanmakuSession;

public final class DetailLookupListener implements DanmakuSession {
    // Titan hotfix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityPlainTextDetailActivity activity;

    public DetailLookupListener(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object lookup(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // If the interceptor returns a result, its objValue is used as the lookup value and
            // resolveEmoji is not called.
            InterceptResult result = interceptable.invokeL(1048576, this, key);
            if (result != null) {
                return result.objValue;
            }
        }
        // Whatever resolveEmoji returns, null included, goes back unchanged.
        return activity.resolveEmoji(key);
    }
}
