/*
 * Persists add, delete and modify record arrays through RenderCache in one string slot per type
 * and module, keyed "type-moduleId". Each slot holds the owning tid, a comma, then the array's
 * JSON text. A query reads the slot back only when it asks for that same tid, so each module keeps
 * records for one tid per type, and a save under another tid replaces them.
 */
package app.template

import cp.render.RenderCache
import org.json.JSONArray

/**
 * 操作记录存储工具类
 * 负责操作记录的持久化存储与查询
 */
object OperationRecordStore {

    /**
     * 查询操作记录
     * @param type "add"/"delete"/"modify"
     */
    fun queryRecords(type: String, moduleId: String?, tid: String?): JSONArray? {
        if (moduleId.isNullOrEmpty() || tid.isNullOrEmpty()) return null
        return try {
            val recordsById = RenderCache.getString("$type-$moduleId", "")
            // Example: slot "add-m1" holding t1,[{"a":1}] queried with tid t1 gives the text
            // [{"a":1}]; queried with t2 the text is left empty, JSONArray cannot parse it and the
            // catch returns null, as it does for any parse error.
            val recordedTid = recordsById?.split(",")?.first()
            val realRecords = if (tid == recordedTid) recordsById?.removePrefix("$tid,") else ""
            JSONArray(realRecords)
        } catch (e: Exception) {
            null
        }
    }

    fun queryAddRecords(moduleId: String?, tid: String?): JSONArray? = queryRecords("add", moduleId, tid)
    fun queryDeleteRecords(moduleId: String?, tid: String?): JSONArray? = queryRecords("delete", moduleId, tid)
    fun queryModifyRecords(moduleId: String?, tid: String?): JSONArray? = queryRecords("modify", moduleId, tid)

    /**
     * 保存操作记录
     * @param type "add"/"delete"/"modify"
     */
    fun saveRecords(type: String, moduleId: String?, tid: String?, records: JSONArray?) {
        if (moduleId.isNullOrEmpty() || tid.isNullOrEmpty()) return
        // A null or empty array is written as an empty slot, which later queries answer with null.
        val saveRecords = if (records != null && records.length() > 0) tid + "," + records.toString() else ""
        RenderCache.putString("$type-$moduleId", saveRecords)
    }

    fun saveAddRecords(moduleId: String?, tid: String?, records: JSONArray?) = saveRecords("add", moduleId, tid, records)
    fun saveDeleteRecords(moduleId: String?, tid: String?, records: JSONArray?) = saveRecords("delete", moduleId, tid, records)
    fun saveModifyRecords(moduleId: String?, tid: String?, records: JSONArray?) = saveRecords("modify", moduleId, tid, records)
}
