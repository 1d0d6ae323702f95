/*
 * Renders JSON objects from a JSONArray as RecyclerView rows. Each row's list_type value selects a
 * template taken from parentInfo's child view infos. When templates for type 100 or 101 exist,
 * bindData edits the caller's array in place to add a header marker at the front and a footer
 * marker at the end. Marker rows are bound to the footer source's root instead of their own JSON.
 * Holders are built with a NativeViewBuilder per view type, wired for clicks on each bind, and
 * told to render again on attach.
 */
package com.baidu.chengpian.render.childview.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.JsonPathReader
import app.render2.ComponentController
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.layout.JsonRelativeLayout
import com.baidu.chengpian.render.model.NativeViewInfo
import org.json.JSONArray
import org.json.JSONObject

class JsonRecyclerAdapter constructor(
    context: Context,
    private val parentInfo: NativeViewInfo?,
    private val clickListener: NativeViewBuilder.NativeEventListener?
) : RecyclerView.Adapter<JsonViewHolder>() {
    private var context: Context? = null
    private var dataArray: JSONArray? = null
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Keyed by view type; if two child infos share a view type, the later one wins.
     */
    private val viewTemplates: MutableMap<Int, JSONObject?> = mutableMapOf()
    /**
     * Its root JSON is bound to both the header (100) and the footer (101) rows.
     */
    private var footerSource: JsonPathReader? = null

    init {
        this.context = context;
        rebuildTemplates()
    }

    /**
     * Marker rows bind null when no footer source was given.
     */
    override fun onBindViewHolder(holder: JsonViewHolder, position: Int) {
        holder.bindItemClickEvent(this, holder)
        // 100: 头部占位, 101: 尾部占位
        if (dataArray?.optJSONObject(position)?.optInt(
                KEY_LISTTYPE
            ) == 100
            || dataArray?.optJSONObject(position)?.optInt(KEY_LISTTYPE) == 101
        ) {
            holder.bindData(footerSource?.root)
        } else {
            holder.bindData(dataArray?.optJSONObject(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JsonViewHolder {
        // viewTemplates has no entry for an unregistered view type, so the builder then gets a
        // null template. defView is used only if the builder yields no view.
        return JsonViewHolder(
            createViewBuilder(viewTemplates[viewType]),
            JsonRelativeLayout(context, parentInfo)
        )
    }

    override fun onViewAttachedToWindow(holder: JsonViewHolder) {
        super.onViewAttachedToWindow(holder)
        val viewBuilder: NativeViewBuilder? = holder.getViewBuilder() as? NativeViewBuilder
        // Runs on every attach, so a recycled holder renders again each time it comes back on
        // screen.
        viewBuilder?.getRenderer()?.bindData()
    }

    /**
     * Rebuilds the map from parentInfo; with no parentInfo it stays empty.
     */
    open fun rebuildTemplates() {
        viewTemplates.clear()
        val childViewInfos = parentInfo?.childViewInfos()
        childViewInfos?.let {
            for (i in 0 until it.size) {
                val info = it[i]
                val template = it[i].viewTemplate()
                val viewType = template.viewType()
                viewTemplates[viewType] = info.templateJson()
            }
        }
    }

    // 检查首个元素是否已是头部占位(100)，或末尾元素是否已是尾部占位(101)
    private fun hasEdgeMarker(array: JSONArray, isHeader: Boolean): Boolean {
        val size = array.length()
        if (size < 1) {
            return false
        }
        if (isHeader) {
            if (array[0] !is JSONObject || !(array[0] as JSONObject).has(KEY_LISTTYPE)) {
                return false
            }
            if ((array[0] as JSONObject).getInt(KEY_LISTTYPE)
                != 100
            ) {
                return false
            }
        } else {
            if (array[array.length() - 1] !is JSONObject || !(array[array.length() - 1] as JSONObject).has(
                    KEY_LISTTYPE
                )
            ) {
                return false
            }
            if ((array[array.length() - 1] as JSONObject).getInt(KEY_LISTTYPE)
                != 101
            ) {
                return false
            }
        }
        return true
    }

    fun bindData(array: JSONArray?, footer: JsonPathReader?) {
        footerSource = footer
        // The header is added before the footer check. An empty array with both templates becomes
        // [header, footer].
        if (viewTemplates.containsKey(100) && array != null) {
            val header = JSONObject().put(KEY_LISTTYPE, 100)
            if (array.length() > 0) {
                // Skips insertion if index 0 is already a 100 marker, so binding the same array
                // again adds no second header.
                if (!hasEdgeMarker(array, true)) {
                    var lastJson: JSONObject? = header
                    // Shifts the array right by one: for [A,B], i=0 writes header and carries A,
                    // i=1 writes A and carries B, i=2 writes B at the new end. optJSONObject gives
                    // null for entries that are not objects, so such entries are not carried over
                    // unchanged.
                    for (i in 0 until array.length() + 1) {
                        val oldObject = array.optJSONObject(i)
                        array.put(i, lastJson)
                        lastJson = oldObject
                    }
                }
            } else {
                array.put(header)
            }
        }

        if (viewTemplates.containsKey(101) && array != null) {
            // A trailing 101 marker already present is kept, so no footer is duplicated.
            if (hasEdgeMarker(array, false)) {
                dataArray = array
            } else {
                val none = JSONObject().put(KEY_LISTTYPE, 101)
                array.put(none)
                dataArray = array
            }
        } else {
            dataArray = array
        }

        this.notifyDataSetChanged()
    }

    /**
     * Missing parentInfo values default to an empty string and false. Views are built at once with
     * the stored context.
     */
    private fun createViewBuilder(template: JSONObject?): ComponentController {
        val businessId: String = parentInfo?.businessId() ?: ""
        val containerSource: String = parentInfo?.containerSource() ?: ""
        val parentEventPropagation: Boolean = parentInfo?.eventPropagation() ?: false
        val viewBuilder = NativeViewBuilder(
            template,
            businessId,
            containerSource,
            parentEventPropagation
        )
        viewBuilder.buildViewWithListener(context, clickListener)
        return viewBuilder
    }

    override fun getItemCount(): Int {
        return dataArray?.length() ?: 0
    }

    /**
     * Indices cover the padded array, so marker objects can be returned too.
     */
    fun getItemJsonByIndex(index: Int): JSONObject? {
        return dataArray?.optJSONObject(index)
    }

    override fun getItemViewType(position: Int): Int {
        // Entries that are not objects, or that lack the key, report type 0 and use the template
        // registered for 0.
        return dataArray?.optJSONObject(position)?.optInt(KEY_LISTTYPE) ?: 0
    }

    companion object {
        const val KEY_LISTTYPE = "list_type"
    }
}
