/*
 * Gives every player event callback an empty body, so a subclass overrides only the events it
 * cares about; because the class is concrete, any new listener method needs a stub here too.
 */
package audio.player;

import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;

public class PlayerEventAdapter implements OnPlayerEventListener {
    public final static int EDGE_LEFT = 0;
    public final static int EDGE_RIGHT = 1;

    @Override
    public void onStart(AudioTile trackList) {

    }

    @Override
    public void onPlayPositionOutOfIndex(int index) {
    }

    /**
     * 暂停播放回调接口
     */
    @Override
    public void onPaused(AudioTile audioTile) {
    }

    /**
     * 停止播放回调接口
     */
    @Override
    public void onStop(AudioTile audioTile) {
    }

    @Override
    public void onTrackChange(AudioTile audioTile) {
    }

    @Override
    public void onCompletion(AudioTile audioTile) {
    }

    @Override
    public void onBufferingUpdate(AudioTile audioTile, int percent) {
    }

    /**
     * Volume arrives as current and maximum, so a subclass can form a ratio, e.g. 5 of 15 is one
     * third.
     */
    @Override
    public void onVolumeChange(AudioTile audioTile, int currentVolume, int maxVolume) {
    }

    @Override
    public void onSeekTo(AudioTile audioTile) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onDataSourceReset(String dataSource) {
    }

    @Override
    public void onRelease() {
    }

    /**
     * Position comes with its total, so progress is derivable, e.g. 30000 of 120000 is 25 percent.
     */
    @Override
    public void onProgressChange(AudioTile audioTile, int currentPosition, int totalPosition) {
    }
}
