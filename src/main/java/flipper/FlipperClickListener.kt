/*
 * Routes each click on a flipper item to the static FlipperAdapter.onItemClick, with the adapter,
 * fixed position, item reference and clicked view.
 */
package flipper

import android.view.View

import com.baidu.chengpian.render.childview.flipper.FlipperAdapter

import kotlin.jvm.internal.Ref

class FlipperClickListener(
    private val flipperAdapter: FlipperAdapter,
    private val position: Int,
    private val itemRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(v: View) {
        FlipperAdapter.onItemClick(flipperAdapter, position, itemRef, v)
    }
}
