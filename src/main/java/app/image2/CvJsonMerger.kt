/*
 * Edits a tree of JSON nodes in place, where each node may hold child nodes in a "cv" array and
 * nodes are matched by comparing the values NameIdResolver.getNameOrId returns. Every search is
 * depth-first from the given node and stops at the first match, so each source entry changes at
 * most one node. applyChangeLists drives the edits: matchAndCopyFields overwrites a match's fields
 * through copyFields, matchAndMerge inserts the source's first "cv" child through appendCvEntry,
 * and removeMatched deletes a match from the array that holds it.
 */
package app.image2

import android.text.TextUtils
import app.config.NameIdResolver
import org.json.JSONArray
import org.json.JSONObject

object CvJsonMerger {

    /**
     * Returns true as soon as any node in the subtree matches, even if appendCvEntry then inserts
     * nothing because either side lacks a usable "cv" array.
     */
    fun matchAndMerge(targetNode: JSONObject?, sourceNode: JSONObject?): Boolean {
        if (targetNode == null || sourceNode == null) return false
        val targetName = NameIdResolver.getNameOrId(targetNode)
        val sourceName = NameIdResolver.getNameOrId(sourceNode)
        if (targetName == sourceName) {
            appendCvEntry(targetNode, sourceNode)
            return true
        }
        val cvArray = targetNode.optJSONArray("cv")
        if (cvArray != null && cvArray.length() > 0) {
            for (i in 0 until cvArray.length()) {
                if (matchAndMerge(cvArray.optJSONObject(i), sourceNode)) {
                    return true
                }
            }
        }
        return false
    }

    fun removeMatched(array: JSONArray?, target: JSONObject?): Boolean {
        if (array == null || array.length() == 0 || target == null) return false
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i)
            if (NameIdResolver.getNameOrId(target) == NameIdResolver.getNameOrId(item)) {
                // Returning right after the removal keeps the loop from reading the shifted
                // indices that follow.
                array.remove(i)
                return true
            }
            // When an entry does not match, its own children are searched before the next sibling,
            // so a shallower match later in the array can lose to a deeper earlier one.
            val nested = item?.optJSONArray("cv")
            if (removeMatched(nested, target)) {
                return true
            }
        }
        return false
    }

    fun matchAndCopyFields(targetNode: JSONObject?, sourceNode: JSONObject?): Boolean {
        if (targetNode == null || sourceNode == null) return false
        val targetName = NameIdResolver.getNameOrId(targetNode)
        val sourceName = NameIdResolver.getNameOrId(sourceNode)
        if (targetName == sourceName) {
            copyFields(targetNode, sourceNode)
            return true
        }
        val cvArray = targetNode.optJSONArray("cv")
        if (cvArray != null && cvArray.length() > 0) {
            for (i in 0 until cvArray.length()) {
                if (matchAndCopyFields(cvArray.optJSONObject(i), sourceNode)) {
                    return true
                }
            }
        }
        return false
    }

    // Applies field changes, then insertions, then removals (removals search the root's "cv" tree).
    fun applyChangeLists(root: JSONObject?, cList: JSONArray?, aList: JSONArray?, rList: JSONArray?) {
        // getJSONObject throws if an entry is not an object, which aborts the remaining entries
        // and lists.
        cList?.let {
            for (i in 0 until it.length()) {
                matchAndCopyFields(root, it.getJSONObject(i))
            }
        }
        aList?.let {
            for (i in 0 until it.length()) {
                matchAndMerge(root, it.getJSONObject(i))
            }
        }
        rList?.let {
            for (i in 0 until it.length()) {
                val cvArray = root?.optJSONArray("cv")
                removeMatched(cvArray, it.getJSONObject(i))
            }
        }
    }

    /**
     * Strips every "@" and then treats all but the last dot-separated segment as nested object
     * keys, so "a.b@.c" stores value under "c" inside root["a"]["b"]. If an intermediate key is
     * missing or is not an object, current becomes null and nothing is written.
     */
    fun putByDottedPath(path: String?, root: JSONObject?, value: String?) {
        if (path == null || root == null || value == null) return
        var pathToUse = path
        if (path.contains("@")) {
            pathToUse = path.replace("@", "")
        }
        val segments = pathToUse.split(".")
        var current = root
        for (i in segments.indices) {
            val key = segments[i]
            if (i == segments.size - 1) {
                current?.put(key, value)
            } else {
                current = current?.optJSONObject(key)
            }
        }
    }

    fun appendCvEntry(targetNode: JSONObject?, sourceNode: JSONObject?) {
        if (targetNode == null || sourceNode == null) return
        // A missing "index" gives -1, which falls through to appending at the end.
        val index = sourceNode.optInt("index", -1)
        val targetCv = targetNode.optJSONArray("cv")
        val sourceCv = sourceNode.optJSONArray("cv")
        if (targetCv == null || sourceCv == null || sourceCv.length() == 0) return
        // Rebuilds the array one slot longer with the new child at index. For example, target
        // [A,B,C] with index 1 and source cv [X] gives [A,X,B,C]. An index equal to the length, or
        // outside the range, appends instead.
        if (index >= 0 && index < targetCv.length()) {
            val newArray = JSONArray()
            for (i in 0..targetCv.length()) {
                when {
                    i == index -> newArray.put(sourceCv.get(0))
                    i > index -> newArray.put(targetCv.get(i - 1))
                    else -> newArray.put(targetCv.get(i))
                }
            }
            targetNode.put("cv", newArray)
        } else {
            targetCv.put(sourceCv.get(0))
        }
    }

    fun copyFields(target: JSONObject?, source: JSONObject?) {
        if (target == null || source == null) return
        // Only the source's keys are touched; target keys absent from the source are kept.
        val names = source.names() ?: return
        for (i in 0 until names.length()) {
            val key = names.optString(i)
            // Name/id keys are never removed here nor copied below, so the target keeps its own
            // identity even though the rest of its matching fields are replaced.
            if (!NameIdResolver.isNameOrIdKey(key) && target.has(names.optString(i))) {
                target.remove(names.optString(i))
            }
        }
        val keys = source.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (TextUtils.isEmpty(key) || NameIdResolver.isNameOrIdKey(key)) continue
            // If put rejects a value, for example a non-finite number, the key stays absent
            // because it was already removed above.
            try {
                target.put(key, source.opt(key))
            } catch (_: Exception) {
            }
        }
    }
}
