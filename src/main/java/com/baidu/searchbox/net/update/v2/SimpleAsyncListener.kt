/*
 * Moves the synchronous listener's update handling onto a background task. saveData queues a
 * NotifyTask and returns true at once, so callers never learn whether the update was handled. The
 * task later drops incomplete arguments, locks on the listener, and calls shouldHandle and then
 * handleUpdate.
 */
package com.baidu.searchbox.net.update.v2

import android.content.Context
import executor.TaskScheduler
import org.json.JSONObject

/**
 * Description: 在子线程中处理数据更新的通用监听器
 */
abstract class SimpleAsyncListener: SimpleSyncListener() {

    /**
     * 将更新任务投递到子线程执行
     * @return 始终返回true
     */
    override fun saveData(
        context: Context?,
        module: String?,
        action: String?,
        value: VersionedData<JSONObject?>?
    ): Boolean {
        // Module "a" with action "b" gives key "a_b"; a null part shows up as "null".
        val key = module + "_" + action
        TaskScheduler.execute(
            NotifyTask(
                this,
                context,
                module,
                action,
                value
            ), key, 1
        )
        return true
    }

    /**
     * 在子线程中执行更新回调
     */
    private class NotifyTask(
        private val listener: SimpleAsyncListener,
        private val context: Context?,
        private val module: String?,
        private val action: String?,
        private val value: VersionedData<JSONObject?>?
    ) :
        Runnable {
        override fun run() {
            // Here a null argument silently skips the update, while the synchronous saveData
            // returns false for it.
            if (context != null && module != null && action != null) {
                synchronized(listener) { // 同一个Listener加锁，防止并发处理
                    if (listener.shouldHandle(context, module, action, value)) {
                        listener.handleUpdate(module, action, value?.version)
                    }
                }
            }
        }

    }
}
