/*
 * Moves the pager to the given page with animation, suspending until the scroll finishes.
 */
package com.baidu.chengpiankmp.ui.base.common.tabpager

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
