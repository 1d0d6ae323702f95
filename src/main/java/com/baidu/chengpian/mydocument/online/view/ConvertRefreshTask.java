/*
 * Runs on the main thread after ConvertTask finishes and redraws the converted item's row.
 */
package com.baidu.chengpian.mydocument.online.view;

public class ConvertRefreshTask implements Runnable {

    private final ConvertTask parent;

    public ConvertRefreshTask(ConvertTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.notifyItemChanged(parent.position);
    }
}
