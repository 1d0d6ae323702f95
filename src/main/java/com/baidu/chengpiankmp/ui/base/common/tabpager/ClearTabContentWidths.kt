/*
 * Empties the snapshot map of widths keyed by tab index, so code observing it sees no widths.
 */
package com.baidu.chengpiankmp.ui.base.common.tabpager

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp

internal fun clearTabContentWidths(tabContentWidths: SnapshotStateMap<Int, Dp>) {
    tabContentWidths.clear()
}
