package app.localimport;

/**
 * 延迟导入任务：登录状态下延迟处理导入队列。
 *
 * 使用方式：配合 Handler.postDelayed 使用。
 */
public class DelayedImportTask implements Runnable {

    /** 所属的导入任务启动器 */
    public final ImportTaskLauncher owner;

    /**
     * 构造函数。
     *
     * @param owner 所属的导入任务启动器实例
     */
    public DelayedImportTask(ImportTaskLauncher owner) {
        this.owner = owner;
    }

    /**
     * 处理导入队列。
     */
    @Override
    public void run() {
        // This runs on the thread of the Handler that posted it, after the 400 ms delay.
        owner.importQueue.process();
    }
}
