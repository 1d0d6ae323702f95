/*
 * Runnable that the event handler posts with a delay; it consumes the fragment's editing flag
 * once, so add-folder fires only if nothing cleared the flag in the meantime.
 */
package com.baidu.datalib.tab.view;

/**
 * <p>延迟执行的任务：若待处理标记仍为真，则清除标记并触发添加文件夹。
 */
public class DelayedRefreshTask implements Runnable {

    private final FragmentEventHandler owner;

    public DelayedRefreshTask(FragmentEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (WkDataLibTabFragment.isEditing(owner.fragment)) {
            WkDataLibTabFragment.setEditing(owner.fragment, false);
            WkDataLibTabFragment.triggerAddFolder(owner.fragment);
        }
    }
}
