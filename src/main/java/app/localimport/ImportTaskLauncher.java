package app.localimport;

import android.os.Handler;
import android.text.TextUtils;

import importtask.ImportFilesTask;
import importtask.ImportQueue;

import app.util5.TaskExecutor2;

import importbook.TxtWakeUpHandlerHolder;

import java.util.ArrayList;

import stats2.ProtocolManager;

/**
 * 本地导入任务启动器。
 *
 * 职责：
 *   1. 提交单个文件的导入任务
 *   2. 已登录时延迟 400ms 后处理导入队列
 */
public class ImportTaskLauncher {

    /** 导入队列 */
    public ImportQueue importQueue;

    /** 持有 Handler 的宿主 */
    public TxtWakeUpHandlerHolder owner;

    /**
     * 构造函数。
     *
     * @param owner  持有 Handler 的宿主
     */
    public ImportTaskLauncher(TxtWakeUpHandlerHolder owner) {
        // This launcher owns its own ImportQueue, separate from the one in ImportBrowserPresenter.
        this.importQueue = new ImportQueue();
        this.owner = owner;
    }

    /**
     * 入队导入。接收文件路径，创建 ImportFilesTask 并提交执行。
     *
     * @param filePath  待导入文件的路径
     */
    public void enqueueImport(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        ArrayList<String> paths = new ArrayList<String>();
        paths.add(filePath);

        // The target folder is null, and the list always holds exactly one path.
        ImportFilesTask importTask = new ImportFilesTask(owner.getHandler(), null, paths);
        TaskExecutor2.execute(importTask);

        // 若已登录，延迟 400ms 后处理队列
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new DelayedImportTask(this), 400L);
        }
    }
}
