/*
 * Keeps per-scene templates and their three change-record arrays in memory, and falls back to
 * RenderTemplateCache and OperationRecordStore when memory has nothing. A lookup tries the
 * numeric-id map first, then the templates map, then RenderTemplateCache's cached JSON, then a
 * local load. Each template found is rebuilt from its JSON text before CvJsonMerger applies the
 * list, header and footer arrays for the chosen template id. The put and apply methods write
 * change arrays both to memory and to OperationRecordStore, while cacheTemplate and applyReplace
 * fill the templates map only when forced. Merged results are also kept by numeric id, and those
 * entries win over every later lookup until clear().
 */
package app.template

import android.content.Context
import app.image2.CvJsonMerger
import app.image2.DebugLogger
import app.image2.RenderTemplateCache
import org.json.JSONArray
import org.json.JSONObject

/**
 * businessId is only passed to TemplateIdResolver, together with the scene id, to pick the
 * selected template id.
 */
class TemplateStore(
    private var businessId: String?
) {

    /**
     * Maps scene id (logId) to template id to template JSON; mutableMapOf keeps each inner map in
     * insertion order, which cacheTemplate relies on when it evicts.
     */
    private var templates =
        mutableMapOf<String, MutableMap<String, JSONObject>>()

    /**
     * Holds the arrays per scene and template id that getListArray returns and that are saved as
     * modify records.
     */
    private var listArrays =
        mutableMapOf<String, MutableMap<String, JSONArray?>>()

    /**
     * Holds the arrays per scene and template id that are saved and queried as add records.
     */
    private var headerArrays =
        mutableMapOf<String, MutableMap<String, JSONArray?>>()

    /**
     * Holds the arrays per scene and template id that are saved and queried as delete records.
     */
    private var footerArrays =
        mutableMapOf<String, MutableMap<String, JSONArray?>>()

    /**
     * Holds finished, merged templates keyed by render id; a hit is returned as the same object
     * and skips every other source.
     */
    private var templatesById =
        mutableMapOf<Long, JSONObject>()

    /**
     * Only read, for a scene's default template id; clear() does not reset it.
     */
    private var metaStore = SelectionTracker()

    /**
     * Empties memory only: records saved to OperationRecordStore stay, so the array getters reload
     * them from there afterwards.
     */
    fun clear() {
        templates.clear()
        listArrays.clear()
        headerArrays.clear()
        footerArrays.clear()
        templatesById.clear()
    }

    fun getHeaderArray(
        logId: String?,
        select: String?
    ): JSONArray? {

        if (logId.isNullOrEmpty() || select.isNullOrEmpty()) return null

        val inRuntime = headerArrays[logId]?.get(select)

        // A null or empty in-memory array counts as absent and falls through to the persisted
        // records.
        if (inRuntime != null && inRuntime.length() != 0) {
            return inRuntime
        }

        return OperationRecordStore.queryAddRecords(logId, select)
    }

    fun getFooterArray(
        logId: String?,
        select: String?
    ): JSONArray? {

        if (logId.isNullOrEmpty() || select.isNullOrEmpty()) return null

        val inRuntime = footerArrays[logId]?.get(select)

        if (inRuntime != null && inRuntime.length() != 0) {
            return inRuntime
        }

        return OperationRecordStore.queryDeleteRecords(logId, select)
    }

    fun getListArray(
        logId: String?,
        select: String?
    ): JSONArray? {

        if (logId.isNullOrEmpty() || select.isNullOrEmpty()) return null

        val inRuntime = listArrays[logId]?.get(select)

        if (inRuntime != null && inRuntime.length() != 0) {
            return inRuntime
        }

        return OperationRecordStore.queryModifyRecords(logId, select)
    }

    /**
     * Picks the template id itself, taking the resolver's id first and the tracker's default
     * second, then searches memory, RenderTemplateCache and finally the scene's local file.
     */
    fun getSelectedTemplateJson(
        context: Context,
        logId: String?,
        cId: Long,
        forceCache: Boolean
    ): JSONObject? {

        if (logId.isNullOrEmpty()) return null

        if (cId != 0L && templatesById[cId] != null) {
            return templatesById[cId]
        }

        val selection = metaStore.getDefaultTid(logId)
        val selectedInfo = templates[logId]

        val resolvedId = TemplateIdResolver.resolveSelectedId(businessId, logId)

        // Example: tracker default "t1" and resolver "t1" give true; an empty resolver id gives
        // selectId "t1" but false, so a locally loaded template then gets no change lists.
        val isDefaultTemplate =
            !selection.isNullOrEmpty() &&
                    selection == resolvedId

        val selectId =
            resolvedId
                .let {
                    if (it.isNullOrEmpty()) {
                        selection ?: ""
                    } else {
                        it
                    }
                }

        DebugLogger.logEvent("getSelectedTemplateJson:selectId:$selectId-defaultTid:$selection")

        if (!selectedInfo.isNullOrEmpty()) {

            val obj = selectedInfo[selectId]

            if (obj != null) {

                DebugLogger.logEvent("getSelectedTemplateJson-runtime-cache")

                // Rebuilt from its text so that merging change lists never alters the stored
                // template.
                val result = JSONObject(obj.toString())

                CvJsonMerger.applyChangeLists(
                    result,
                    getListArray(logId, selectId),
                    getHeaderArray(logId, selectId),
                    getFooterArray(logId, selectId)
                )

                cacheById(cId, result)

                return result
            }
        }

        val cached =
            RenderTemplateCache.getCachedJson(logId, selectId)

        if (cached != null) {

            // The unmerged cached JSON goes into memory, not the merged copy.
            cacheTemplate(logId, selectId, cached, forceCache)

            val result = JSONObject(cached.toString())

            CvJsonMerger.applyChangeLists(
                result,
                getListArray(logId, selectId),
                getHeaderArray(logId, selectId),
                getFooterArray(logId, selectId)
            )

            cacheById(cId, result)

            return result
        }

        // Loaded by scene id alone, whatever selectId is.
        val json =
            RenderTemplateCache.loadRenderJsonByName(
                context,
                logId
            )

        DebugLogger.logEvent("getSelectedTemplateJson-local-default")

        // Returns null when no source has the template, and nothing is cached by id.
        val result = JSONObject((json ?: return null).toString())

        // With an empty selectId, cacheTemplate ignores this.
        json?.let { cacheTemplate(logId, selectId, it, forceCache) }

        if (isDefaultTemplate) {

            CvJsonMerger.applyChangeLists(
                result,
                getListArray(logId, selectId),
                getHeaderArray(logId, selectId),
                getFooterArray(logId, selectId)
            )
        }

        cacheById(cId, result)

        return result
    }

    /**
     * Works like getSelectedTemplateJson, but the caller supplies the fallback id, and the local
     * load tries the selected id before defaultTid.
     */
    fun getTemplateJson(
        context: Context,
        logId: String?,
        defaultTid: String?,
        cId: Long,
        forceCache: Boolean
    ): JSONObject? {

        if (logId.isNullOrEmpty()) return null

        if (cId != 0L && templatesById[cId] != null) {
            return templatesById[cId]
        }

        val selectedInfo = templates[logId]

        val selectId =
            TemplateIdResolver.resolveSelectedId(businessId, logId)
                .let {
                    if (it.isNullOrEmpty()) {
                        defaultTid ?: ""
                    } else {
                        it
                    }
                }

        // This becomes the id used below for caching and merging the locally loaded template.
        var defaultTidFinal = defaultTid

        DebugLogger.logEvent("getSelectedTemplateJson:selectId:$selectId-defaultTid:$defaultTidFinal")

        if (!selectedInfo.isNullOrEmpty()) {

            val obj = selectedInfo[selectId]

            if (obj != null) {

                DebugLogger.logEvent("getSelectedTemplateJson-runtime-cache")

                val result = JSONObject(obj.toString())

                CvJsonMerger.applyChangeLists(
                    result,
                    getListArray(logId, selectId),
                    getHeaderArray(logId, selectId),
                    getFooterArray(logId, selectId)
                )

                cacheById(cId, result)

                return result
            }
        }

        val cached =
            RenderTemplateCache.getCachedJson(logId, selectId)

        if (cached != null) {

            cacheTemplate(logId, selectId, cached, forceCache)

            val result = JSONObject(cached.toString())

            CvJsonMerger.applyChangeLists(
                result,
                getListArray(logId, selectId),
                getHeaderArray(logId, selectId),
                getFooterArray(logId, selectId)
            )

            cacheById(cId, result)

            return result
        }

        var json =
            RenderTemplateCache.loadRenderJson(
                context,
                logId,
                selectId
            )

        if (json != null) {
            DebugLogger.logEvent("getSelectedTemplateJson-local-select")
            // The selected template was found locally, so it is the one used from here on
            defaultTidFinal = selectId
        } else {

            // Example: the resolver gives "t2" with no local file and defaultTid is "t1". The "t1"
            // file is loaded, cached and merged under "t1", although the memory and cache lookups
            // above used "t2".
            json =
                RenderTemplateCache.loadRenderJson(
                    context,
                    logId,
                    defaultTidFinal
                )

            DebugLogger.logEvent("getSelectedTemplateJson-local-default")
        }

        // A null json or an empty defaultTidFinal leaves memory untouched.
        json?.let { cacheTemplate(logId, defaultTidFinal, it, forceCache) }

        val result = JSONObject((json ?: return null).toString())

        // Unlike getSelectedTemplateJson, the local result is always merged here.
        CvJsonMerger.applyChangeLists(
            result,
            getListArray(logId, defaultTidFinal),
            getHeaderArray(logId, defaultTidFinal),
            getFooterArray(logId, defaultTidFinal)
        )

        cacheById(cId, result)

        return result
    }

    /**
     * Stores json unmerged under scene and template id, but only when forceCache is true;
     * otherwise it does nothing.
     */
    fun cacheTemplate(
        logId: String?,
        tid: String?,
        json: JSONObject?,
        forceCache: Boolean
    ) {

        if (logId.isNullOrEmpty() || tid.isNullOrEmpty() || json == null) {
            return
        }

        val maxSize = 5

        if (!forceCache) return

        val map =
            templates.getOrPut(logId) { mutableMapOf() }

        // Make room for a new template by dropping the last inserted one
        if (!map.containsKey(tid)) {

            // Eviction starts only once six entries exist. The sixth new id is added freely, a
            // seventh replaces the newest, so each scene keeps at most six templates.
            if (map.size > maxSize) {

                val lastKey = map.keys.last()

                map.remove(lastKey)
            }
        }

        // Re-putting an existing id keeps that key's original place in the insertion order.
        map[tid] = json
    }

    /**
     * Writes the array to memory, null included, and saves it as add records in
     * OperationRecordStore.
     */
    fun putHeaderArray(
        logId: String?,
        select: String?,
        array: JSONArray?
    ) {

        if (logId.isNullOrEmpty() || select.isNullOrEmpty()) return

        val map =
            headerArrays.getOrPut(logId) { mutableMapOf() }

        map[select] = array

        OperationRecordStore.saveAddRecords(logId, select, array)
    }

    /**
     * Writes the array to memory and saves it as delete records.
     */
    fun putFooterArray(
        logId: String?,
        select: String?,
        array: JSONArray?
    ) {

        if (logId.isNullOrEmpty() || select.isNullOrEmpty()) return

        val map =
            footerArrays.getOrPut(logId) { mutableMapOf() }

        map[select] = array

        OperationRecordStore.saveDeleteRecords(logId, select, array)
    }

    /**
     * Writes the array to memory and saves it as modify records.
     */
    fun putListArray(
        logId: String?,
        select: String?,
        array: JSONArray?
    ) {

        if (logId.isNullOrEmpty() || select.isNullOrEmpty()) return

        val map =
            listArrays.getOrPut(logId) { mutableMapOf() }

        map[select] = array

        OperationRecordStore.saveModifyRecords(logId, select, array)
    }

    /**
     * Id 0 is never cached, and the first template stored for an id is kept even when later calls
     * pass another.
     */
    fun cacheById(
        id: Long,
        json: JSONObject
    ) {

        if (id != 0L && templatesById[id] == null) {
            templatesById[id] = json
        }
    }

    /** A replace-all answer: kept in memory only for core templates. */
    fun applyReplace(scene: String?, tid: String?, json: JSONObject?, isCore: Boolean) {
        cacheTemplate(scene, tid, json, isCore)
    }

    /**
     * Modify, add and delete answers go to the list, header and footer arrays respectively.
     */
    fun applyModify(scene: String?, tid: String?, records: JSONArray?) = putListArray(scene, tid, records)

    fun applyAdd(scene: String?, tid: String?, records: JSONArray?) = putHeaderArray(scene, tid, records)

    fun applyDelete(scene: String?, tid: String?, records: JSONArray?) = putFooterArray(scene, tid, records)

    /** The layout of a component looked up by its id alone. */
    fun find(context: Context, componentId: String?, renderId: Long, isCore: Boolean): JSONObject? =
        getSelectedTemplateJson(context, componentId, renderId, isCore)

    /** The layout of a component with cacheKey as its default template id. */
    fun findByName(context: Context, componentId: String?, cacheKey: String?, renderId: Long, isCore: Boolean): JSONObject? =
        getTemplateJson(context, componentId, cacheKey, renderId, isCore)

    companion object

}
