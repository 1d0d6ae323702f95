/*
 * Serves template layout JSON per module and template id, layering in-memory maps over
 * RenderTemplateCache, and keeps add, delete and modify records both in memory and through
 * OperationRecordStore. Both lookup methods first return any result already held for a nonzero
 * render id, then try the in-memory base template, then RenderTemplateCache.getCachedJson, then a
 * local load, caching whatever base they find. They return a reparsed copy of that base with the
 * module's records passed to CvJsonMerger.applyChangeLists; in the last fallback of
 * getSelectedTemplateJson this merge is conditional. The apply and find methods are thin aliases
 * over the put and get methods.
 */
package app.template

import android.content.Context
import app.image2.CvJsonMerger
import app.image2.DebugLogger
import app.image2.RenderTemplateCache
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 模板缓存管理器
 * 职责：管理所有缓存数据，读写缓存数据。
 */
class TemplateCacheManager(private val businessId: String?) {

    /**
     * Base templates as loaded, keyed by module id then template id; lookups merge records into
     * copies, not into these.
     */
    private val templateCache = mutableMapOf<String, MutableMap<String, JSONObject>?>()
    /**
     * Record arrays keyed by module id then template id; they shadow OperationRecordStore only
     * while non-empty.
     */
    private val modifyRecords = mutableMapOf<String, MutableMap<String, JSONArray?>?>()
    private val addRecords = mutableMapOf<String, MutableMap<String, JSONArray?>?>()
    private val deleteRecords = mutableMapOf<String, MutableMap<String, JSONArray?>?>()
    /**
     * Merged results by render id; an entry is returned as is without re-merging, so later record
     * changes reach that id only after clearAll or clearRecordCaches.
     */
    private val idCache = mutableMapOf<Long, JSONObject?>()
    private val selectionTracker = SelectionTracker()

    /**
     * Clears templates, records and id results but leaves selectionTracker's preset tids in place.
     */
    fun clearAll() {
        templateCache.clear()
        modifyRecords.clear()
        addRecords.clear()
        deleteRecords.clear()
        idCache.clear()
    }

    /**
     * Drops records, id results and preset tids while keeping loaded base templates; persisted
     * records remain in OperationRecordStore and are read again on the next lookup.
     */
    fun clearRecordCaches() {
        modifyRecords.clear()
        addRecords.clear()
        deleteRecords.clear()
        idCache.clear()
        selectionTracker.clear()
    }

    @Throws(JSONException::class)
    fun getTemplateJson(context: Context, moduleId: String?, defaultTid: String?, id: Long): JSONObject? {
        if (moduleId.isNullOrEmpty()) return null
        // Render id 0 neither reads nor fills idCache.
        if (id != 0L && idCache[id] != null) {
            return idCache[id]
        }
        val currentTemplates = templateCache[moduleId]
        // The resolved tid wins; defaultTid is used only when resolution gives null or empty.
        var selectedTid = TemplateIdResolver.resolve(businessId, moduleId) ?: ""
        if (selectedTid.isEmpty()) selectedTid = defaultTid ?: ""
        DebugLogger.logEvent("getSelectedTemplateJson:selectId:$selectedTid-defaultTid:$defaultTid")
        if (!currentTemplates.isNullOrEmpty()) {
            if (currentTemplates[selectedTid] != null) {
                DebugLogger.logEvent("getSelectedTemplateJson-runtime-cache")
                // Reparsing the cached text makes a separate object, so merging records does not
                // alter the cached base.
                val jsonResult = JSONObject(currentTemplates[selectedTid].toString())
                CvJsonMerger.applyChangeLists(jsonResult, getModifyRecords(moduleId, selectedTid), getAddRecords(moduleId, selectedTid), getDeleteRecords(moduleId, selectedTid))
                putIdCache(id, jsonResult)
                return jsonResult
            }
        }
        val jsonDataById = RenderTemplateCache.getCachedJson(moduleId, selectedTid)
        if (jsonDataById != null) {
            // Caching the base first means the next call for this tid takes the in-memory branch.
            putTemplateJson(moduleId, selectedTid, jsonDataById)
            val jsonResult = JSONObject(jsonDataById.toString())
            CvJsonMerger.applyChangeLists(jsonResult, getModifyRecords(moduleId, selectedTid), getAddRecords(moduleId, selectedTid), getDeleteRecords(moduleId, selectedTid))
            putIdCache(id, jsonResult)
            return jsonResult
        }
        // Fall back to the default template when the selected one is not available locally
        var loadTid = defaultTid
        // loadTid tracks which tid actually loaded, so the base is cached and its records looked
        // up under that tid: for example, selected t2 missing locally with default t1 present
        // gives loadTid t1.
        var loadedJsonData = RenderTemplateCache.loadRenderJson(context, moduleId, selectedTid)
        if (loadedJsonData != null) {
            DebugLogger.logEvent("getSelectedTemplateJson-local-select")
            loadTid = selectedTid
        } else {
            loadedJsonData = RenderTemplateCache.loadRenderJson(context, moduleId, defaultTid)
            DebugLogger.logEvent("getSelectedTemplateJson-local-default")
        }
        if (loadedJsonData != null) {
            putTemplateJson(moduleId, loadTid, loadedJsonData)
        }
        val jsonResult = JSONObject(loadedJsonData.toString())
        CvJsonMerger.applyChangeLists(jsonResult, getModifyRecords(moduleId, loadTid), getAddRecords(moduleId, loadTid), getDeleteRecords(moduleId, loadTid))
        putIdCache(id, jsonResult)
        return jsonResult
    }

    @Throws(JSONException::class)
    fun getSelectedTemplateJson(context: Context, moduleId: String?, id: Long): JSONObject? {
        if (moduleId.isNullOrEmpty()) return null
        if (id != 0L && idCache[id] != null) {
            return idCache[id]
        }
        // There is no caller default here: the preset tid from applyPreset stands in when
        // resolution gives nothing.
        val targetTid = selectionTracker.getDefaultTid(moduleId)
        val currentTemplates = templateCache[moduleId]
        val selectedTid = TemplateIdResolver.resolve(businessId, moduleId) ?: ""
        // This flag gates only the name-based fallback at the end; both cache branches merge
        // records regardless. Example: preset t1 with resolved t1 merges, while preset t1 with
        // resolved t2 leaves the loaded layout unmerged.
        val shouldApplyChanges = !targetTid.isNullOrEmpty() && targetTid == selectedTid
        val loadTid = if (selectedTid.isNotEmpty()) selectedTid else targetTid ?: ""
        DebugLogger.logEvent("getSelectedTemplateJson:selectId:$loadTid-defaultTid:$targetTid")
        if (!currentTemplates.isNullOrEmpty()) {
            if (currentTemplates[loadTid] != null) {
                DebugLogger.logEvent("getSelectedTemplateJson-runtime-cache")
                val jsonResult = JSONObject(currentTemplates[loadTid].toString())
                CvJsonMerger.applyChangeLists(jsonResult, getModifyRecords(moduleId, loadTid), getAddRecords(moduleId, loadTid), getDeleteRecords(moduleId, loadTid))
                putIdCache(id, jsonResult)
                return jsonResult
            }
        }
        val jsonDataById = RenderTemplateCache.getCachedJson(moduleId, loadTid)
        if (jsonDataById != null) {
            putTemplateJson(moduleId, loadTid, jsonDataById)
            val jsonResult = JSONObject(jsonDataById.toString())
            CvJsonMerger.applyChangeLists(jsonResult, getModifyRecords(moduleId, loadTid), getAddRecords(moduleId, loadTid), getDeleteRecords(moduleId, loadTid))
            putIdCache(id, jsonResult)
            return jsonResult
        }
        // Loads by module name alone, with no tid, yet caches the result under loadTid; with an
        // empty loadTid, putTemplateJson stores nothing.
        val loadedJsonData = RenderTemplateCache.loadRenderJsonByName(context, moduleId)
        DebugLogger.logEvent("getSelectedTemplateJson-local-default")
        val jsonResult = JSONObject("$loadedJsonData")
        if (loadedJsonData != null) {
            putTemplateJson(moduleId, loadTid, loadedJsonData)
        }
        if (shouldApplyChanges) {
            CvJsonMerger.applyChangeLists(jsonResult, getModifyRecords(moduleId, loadTid), getAddRecords(moduleId, loadTid), getDeleteRecords(moduleId, loadTid))
        }
        putIdCache(id, jsonResult)
        return jsonResult
    }

    /**
     * An in-memory array wins only when non-empty; an empty or missing one falls through to the
     * persisted copy, which is returned only if it was saved under the same tid.
     */
    fun getAddRecords(moduleId: String?, srcFileId: String?): JSONArray? {
        if (moduleId.isNullOrEmpty() || srcFileId.isNullOrEmpty()) return null
        val localRecords = addRecords[moduleId]?.get(srcFileId)
        if (localRecords != null && localRecords.length() != 0) return localRecords
        return OperationRecordStore.queryAddRecords(moduleId, srcFileId)
    }

    fun getDeleteRecords(moduleId: String?, srcFileId: String?): JSONArray? {
        if (moduleId.isNullOrEmpty() || srcFileId.isNullOrEmpty()) return null
        val localRecords = deleteRecords[moduleId]?.get(srcFileId)
        if (localRecords != null && localRecords.length() != 0) return localRecords
        return OperationRecordStore.queryDeleteRecords(moduleId, srcFileId)
    }

    fun getModifyRecords(moduleId: String?, srcFileId: String?): JSONArray? {
        if (moduleId.isNullOrEmpty() || srcFileId.isNullOrEmpty()) return null
        val localRecords = modifyRecords[moduleId]?.get(srcFileId)
        if (localRecords != null && localRecords.length() != 0) return localRecords
        return OperationRecordStore.queryModifyRecords(moduleId, srcFileId)
    }

    fun putTemplateJson(moduleId: String?, srcFileId: String?, json: JSONObject?) {
        if (moduleId.isNullOrEmpty() || srcFileId.isNullOrEmpty() || json == null) return
        // Creates the per-module map on first use and writes it back, so later puts for this
        // module share it.
        val moduleCache = templateCache[moduleId] ?: mutableMapOf()
        moduleCache[srcFileId] = json
        templateCache[moduleId] = moduleCache
    }

    /**
     * Updates memory and persistence together; because the store keeps one tid per module and
     * type, putting records for another tid replaces the persisted records of the previous tid
     * while memory keeps both.
     */
    fun putAddRecords(moduleId: String?, srcFileId: String?, records: JSONArray?) {
        if (moduleId.isNullOrEmpty() || srcFileId.isNullOrEmpty()) return
        val moduleMap = addRecords[moduleId] ?: mutableMapOf()
        moduleMap[srcFileId] = records
        addRecords[moduleId] = moduleMap
        OperationRecordStore.saveAddRecords(moduleId, srcFileId, records)
    }

    fun putDeleteRecords(moduleId: String?, srcFileId: String?, records: JSONArray?) {
        if (moduleId.isNullOrEmpty() || srcFileId.isNullOrEmpty()) return
        val moduleMap = deleteRecords[moduleId] ?: mutableMapOf()
        moduleMap[srcFileId] = records
        deleteRecords[moduleId] = moduleMap
        OperationRecordStore.saveDeleteRecords(moduleId, srcFileId, records)
    }

    fun putModifyRecords(moduleId: String?, srcFileId: String?, records: JSONArray?) {
        if (moduleId.isNullOrEmpty() || srcFileId.isNullOrEmpty()) return
        val moduleMap = modifyRecords[moduleId] ?: mutableMapOf()
        moduleMap[srcFileId] = records
        modifyRecords[moduleId] = moduleMap
        OperationRecordStore.saveModifyRecords(moduleId, srcFileId, records)
    }

    fun removeSelection(moduleId: String?, srcFileId: String?) {
        selectionTracker.remove(moduleId, srcFileId)
    }

    fun applyReplace(scene: String?, tid: String?, json: JSONObject?) = putTemplateJson(scene, tid, json)

    fun applyModify(scene: String?, tid: String?, records: JSONArray?) = putModifyRecords(scene, tid, records)

    fun applyAdd(scene: String?, tid: String?, records: JSONArray?) = putAddRecords(scene, tid, records)

    fun applyDelete(scene: String?, tid: String?, records: JSONArray?) = putDeleteRecords(scene, tid, records)

    /** The preset template of a scene, used while the server has bound none. */
    fun applyPreset(scene: String?, presetTid: String?) = selectionTracker.setDefaultTid(scene, presetTid)

    /** The layout of a component looked up by its id alone. */
    @Throws(JSONException::class)
    fun find(context: Context, componentId: String?, renderId: Long): JSONObject? =
        getSelectedTemplateJson(context, componentId, renderId)

    /** The layout of a component with cacheKey as its default template id. */
    @Throws(JSONException::class)
    fun findByName(context: Context, componentId: String?, cacheKey: String?, renderId: Long): JSONObject? =
        getTemplateJson(context, componentId, cacheKey, renderId)

    /**
     * The first merged result for an id is kept and later ones for that id are ignored, so callers
     * see a stable object per render id.
     */
    private fun putIdCache(id: Long, json: JSONObject) {
        if (id != 0L && idCache[id] == null) {
            idCache[id] = json
        }
    }
}
