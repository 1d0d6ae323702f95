package app.player.speed;

import com.baidu.chengpian.base.video.adapter.SpeedAdapter;
import com.baidu.chengpian.h5module.vedio.player.RealVideoPlayer;

/**
 * Forwards each speed choice from the SpeedAdapter list to the wrapped RealVideoPlayer, passing
 * both the label and the numeric speed unchanged.
 */
public final class SpeedItemClickHandler implements SpeedAdapter.OnSpeedItemClickListener {
    public final RealVideoPlayer player;

    public SpeedItemClickHandler(RealVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onItemClick(String speedLabel, float speedValue) {
        player.setSpeed(speedLabel, speedValue);
    }
}
