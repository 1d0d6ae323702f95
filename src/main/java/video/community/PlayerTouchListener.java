/*
 * Routes every touch event on a view to CommunityVideoPlayer.handleTouch for the given player and
 * returns its result as the consumed flag.
 */
package video.community;

import com.baidu.cpcommunity.video.player.CommunityVideoPlayer;

public final class PlayerTouchListener implements android.view.View.OnTouchListener
{
    public PlayerTouchListener(final CommunityVideoPlayer player)
    {
        this.player = player;
    }

    @Override
    public final boolean onTouch(final android.view.View view, final android.view.MotionEvent event)
    {
        return CommunityVideoPlayer.handleTouch(player, view, event);
    }


    public final CommunityVideoPlayer player;

}
