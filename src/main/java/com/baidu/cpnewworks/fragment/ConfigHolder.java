package com.baidu.cpnewworks.fragment;

/**
 * Posted 1500 ms after a pull finishes: folds the layer back and tells listeners the pull is over.
 */
public class ConfigHolder implements Runnable {

    public final MyWorksTabScrollListener scrollListener;

    public ConfigHolder(MyWorksTabScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        MyWorksTabScrollListener.callResetAndNotify(scrollListener);
    }
}
