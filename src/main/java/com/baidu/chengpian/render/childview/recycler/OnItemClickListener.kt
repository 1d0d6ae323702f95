/*
 * Callbacks from JsonViewHolder when a row is bound and when it is clicked.
 */
package com.baidu.chengpian.render.childview.recycler

import android.view.View

interface OnItemClickListener {

    fun onItemClick(adapter: JsonRecyclerAdapter?, jsonViewHolder: View?, position: Int, actionId: String?)

    fun onItemBind(adapter: JsonRecyclerAdapter?, jsonViewHolder: View?, position: Int, actionId: String?)
}
