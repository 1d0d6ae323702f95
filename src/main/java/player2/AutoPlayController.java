package player2;

import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.App;

/**
 * Decides whether a prepared ppt video starts on its own: only on Wi-Fi, and never once the
 * player has been released.
 */
public class AutoPlayController {

    public final PptVideoPlayer player;
    public boolean released;

    public AutoPlayController(PptVideoPlayer player) {
        this.player = player;
    }

    public boolean isAutoPlay() {
        return !released && NetworkUtils2.isWifi(App.getInstance().app);
    }

    public void release() {
        released = true;
    }
}
