package tasks;

import com.baidu.chengpian.uniformcomponent.utils.AppStateHolder;

/**
 * Posted when the reader screen is brought back with a new document: it is in the foreground.
 */
public class NewIntentTask implements Runnable {
    @Override
    public void run() {
        AppStateHolder.getInstance().readerVisible = true;
    }
}
