/*
 * Reports each new current page of a pager to a callback held in State, and suspends until its
 * coroutine is cancelled.
 */
package com.baidu.chengpiankmp.ui.base.common.tabpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observePageChanges(
    pagerState: PagerState,
    currentOnPageChanged: State<((Int) -> Unit)?>
) {
    // The callback is read again at every emission, so a replaced callback takes effect at once;
    // repeated pages are skipped, and a null callback drops the page.
    snapshotFlow { currentPageOf(pagerState) }
        .distinctUntilChanged()
        .collect { page ->
            StateCallbackUtils.currentCallback(currentOnPageChanged)?.invoke(page)
        }
}

private fun currentPageOf(state: PagerState): Int = state.currentPage
