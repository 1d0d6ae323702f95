/*
 * Advances the pager one page per delay tick, skipping any tick where a scroll is already running.
 */
package com.baidu.wkcoil

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CarouselAutoPlay(
    private val autoPlayDelay: Long,
    private val pagerState: PagerState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs until its coroutine is cancelled; delay then throws and ends the loop.
        while (true) {
            delay(autoPlayDelay)
            if (!pagerState.isScrollInProgress) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
