package com.baidu.cpnewworks.fragment;

/**
 * Posted to the fragment container once the tab layout is set up: shows the default sub-tab.
 */
public class TabContentInitTask implements Runnable {

    public final NewMyWorksTabWorksFragment fragment;

    public TabContentInitTask(NewMyWorksTabWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NewMyWorksTabWorksFragment.triggerLoadDefaultTab(fragment);
    }
}
