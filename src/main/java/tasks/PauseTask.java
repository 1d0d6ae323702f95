package tasks;

import com.baidu.chengpian.uniformcomponent.utils.AppStateHolder;

/**
 * Posted when the reader screen pauses: it is no longer in the foreground.
 */
public class PauseTask implements Runnable {
    @Override
    public void run() {
        AppStateHolder.getInstance().readerVisible = false;
    }
}
