/*
 * Defers a title bind. run calls the holder's bindTitle with the item entity captured at
 * construction, so the bind can be queued as a Runnable instead of being done at once.
 */
package app.videofeed;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cpcommunity.video.holder.CpCommunityVideoFeedViewHolder;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VideoFeedBindRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CpCommunityVideoFeedViewHolder holder;
    public final CommunityMixItemEntity item;

    public VideoFeedBindRunnable(CpCommunityVideoFeedViewHolder cpCommunityVideoFeedViewHolder, CommunityMixItemEntity communityMixItemEntity) {
        this.holder = cpCommunityVideoFeedViewHolder;
        this.item = communityMixItemEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null result from the $ic hook replaces the bindTitle call; with no hook set, the
        // call always happens.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.holder.bindTitle(this.item);
        }
    }
}
