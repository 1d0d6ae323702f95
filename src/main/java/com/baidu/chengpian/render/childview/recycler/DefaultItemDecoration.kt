/*
 * Sets the spacing around each RecyclerView item from its adapter position. A sole item gets all
 * four insets. The first and last items get outer insets only on the edge where the list starts or
 * ends, and every other item gets the plain margins. Which edge that is depends on the orientation
 * of a LinearLayoutManager. A FlowLayoutManager always gets plain margins, and any other layout
 * manager gets no offsets from this code.
 */
package com.baidu.chengpian.render.childview.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 默认分割线，通过设置items与同级item之间间隔
 *
 */
class DefaultItemDecoration(
    private val rightSpace: Int,
    private val leftMargin: Int,
    private val topMargin: Int,
    private val bottomMargin: Int,
    private val insetsArray: IntArray
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //获取item的position
        val position: Int = parent.getChildAdapterPosition(view)
        //最后一个item的索引
        val lastItemIndex = parent.adapter?.itemCount?.minus(1)
        val layoutManager = parent.layoutManager
        if (lastItemIndex != null && lastItemIndex == position && position == 0) { //只有一个元素,四个方向都使用insets
            // Kotlin's indexed assignment calls Rect.set(left, top, right, bottom). insetsArray is
            // read as left, top, right, bottom, so it needs at least four entries.
            outRect[insetsArray[0], insetsArray[1], insetsArray[2]] = insetsArray[3]
        } else if (position == 0) { //第一个元素
            if (layoutManager is LinearLayoutManager) {
                when (layoutManager.orientation) {
                    // In a vertical list only the top edge of the first item takes insetsArray[1];
                    // the sides and bottom keep the normal spacing.
                    LinearLayoutManager.VERTICAL -> outRect[leftMargin, insetsArray[1], rightSpace] =
                        bottomMargin
                    // In a horizontal list the leading edge is the left one, so insetsArray[0]
                    // replaces leftMargin.
                    LinearLayoutManager.HORIZONTAL -> outRect[insetsArray[0], topMargin, rightSpace] =
                        bottomMargin
                    else -> {
                        outRect[leftMargin, topMargin, rightSpace] = bottomMargin
                    }
                }
            } else if (layoutManager is FlowLayoutManager) {
                outRect[leftMargin, topMargin, rightSpace] = bottomMargin
            }
        } else if (lastItemIndex == null || position != lastItemIndex) { //非第一个元素
            outRect[leftMargin, topMargin, rightSpace] = bottomMargin
        } else { // 如果是最后一个元素
            if (layoutManager is LinearLayoutManager) {
                when (layoutManager.orientation) {
                    // The trailing edge takes its inset: the bottom (insetsArray[3]) when
                    // vertical, the right (insetsArray[2]) when horizontal.
                    LinearLayoutManager.VERTICAL -> outRect[leftMargin, topMargin, rightSpace] =
                        insetsArray[3]
                    LinearLayoutManager.HORIZONTAL -> outRect[leftMargin, topMargin, insetsArray[2]] =
                        bottomMargin
                    else -> {
                        outRect[leftMargin, topMargin, rightSpace] = bottomMargin
                    }
                }
            } else if (layoutManager is FlowLayoutManager) {
                outRect[leftMargin, topMargin, rightSpace] = bottomMargin
            }
        }
    }
}
