/*
 * Passes each speed item click, with its label and numeric value, straight to the applySpeed
 * method of the RealVideoPlayer given at construction.
 */
package app.video.speed;

import com.baidu.chengpian.base.video.adapter.SpeedAdapter;
import com.baidu.chengpian.h5module.jalvilix.player.RealVideoPlayer;

/**
 * Forwards speed item clicks to the player.
 */
public final class PlayerSpeedListener implements SpeedAdapter.OnSpeedItemClickListener {

    public final RealVideoPlayer player;

    public PlayerSpeedListener(RealVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onItemClick(String label, float value) {
        player.applySpeed(label, value);
    }
}
