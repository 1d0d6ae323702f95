package com.baidu.searchbox.net.update.v2

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import postdata.PostData

/**
 * Description: 在调用线程中同步处理数据更新的通用监听器
 */
abstract class SimpleSyncListener : JSONObjectCommandListener() {

    /**
     * 将当前的Version添加进请求参数中
     */
    @Throws(JSONException::class)
    override fun addData(context: Context?, module: String?, action: String?, postData: PostData?) {
        // Skipped when params or action is null; the action name keys the current version.
        if (postData?.versionObject != null && action != null) {
            postData.versionObject.put(action, getVersion(context, module, action))
        }
    }

    /**
     * 参数不完整时返回false，否则加锁后按需回调handleUpdate并返回true
     * @param context
     * @param module
     * @param action
     * @param value
     * @return
     */

    override fun saveData(
        context: Context?,
        module: String?,
        action: String?,
        value: VersionedData<JSONObject?>?
    ): Boolean {
        // Incomplete arguments return false without calling shouldHandle or handleUpdate.
        if (context == null || module == null || action == null) {
            return false
        }
        synchronized(this) { // 加锁，保证业务层的更新存储顺序执行
            // Check and update run under one lock, so no other save interleaves between them.
            if (shouldHandle(context, module, action, value)) {
                // Version is null whenever value is null.
                handleUpdate(module, action, value?.version)
            }
        }

        // True only means the arguments were complete, not that handleUpdate ran.
        return true
    }

    /**
     * 告诉业务方是否继续处理数据的更新
     * @param context 上下文
     * @param module  模块
     * @param action  命令
     * @param value  返回内容
     * @return  true---如果业务层需要继续返回数据进行处理，false---停止处理
     */
    abstract fun shouldHandle(
        context: Context,
        module: String,
        action: String,
        value: VersionedData<JSONObject?>?
    ): Boolean

    /**
     * 业务层通用统一通知，方便使用
     * @param module 模块
     * @param action 命令
     * @param version 版本号，返回内容为空时为null
     */
    abstract fun handleUpdate(module: String, action: String, version: String?)

    companion object
}
