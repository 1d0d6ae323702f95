/*
 * Shows a danmaku panel for one thread, with an on/off button in the bottom-end corner, and pages
 * data in through a DanmakuApi built for that thread, user and commentNid. The container hands its
 * DanmakuPanelController back through a callback, and the effects wait for it before they reload
 * or release anything. The on/off state lives in isDanmakuOn and is written through to
 * DanmakuSettings. The measured bounds of the container and the button feed a hit-test function
 * that is handed to the caller, so the caller can tell whether a point in dp falls on the panel or
 * the button.
 */
package com.baidu.chengpiankmp.danmaku.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.baidu.chengpiankmp.danmaku.network.DanmakuApi
import danmaku.DanmakuConfig
import app.danmaku.DanmakuSettings
import analytics.AnalyticsClient
import danmaku.resources.DanmakuDrawables
import resources.icDanmakuOff
import resources.icDanmakuOn
import org.jetbrains.compose.resources.painterResource

/**
 * With a null or blank threadId it draws an empty Box and runs nothing else, so the callbacks are
 * never invoked.
 */
@Composable
fun DanmakuView(
    threadId: String?,
    currentUserId: String? = null,
    commentNid: String? = null,
    modifier: Modifier = Modifier.fillMaxSize(),
    onControllerReady: ((DanmakuPanelController) -> Unit)? = null,
    onHitTestProvider: ((((Float, Float) -> Boolean)?) -> Unit)? = null,
    onDanmakuToggleChanged: ((Boolean) -> Unit)? = null
) {
    if (threadId.isNullOrBlank()) {
        Box(modifier = modifier)
        return
    }

    val density = LocalDensity.current

    // Keys container identity on thread and user, for example "t1|" when currentUserId is null; a
    // new key drops the remembered controller and rebuilds the container.
    val apiKey = remember(threadId, currentUserId) { "$threadId|${currentUserId.orEmpty()}" }
    val danmakuApi = remember(threadId, currentUserId, commentNid) { DanmakuApi(threadId, currentUserId, commentNid) }
    var danmakuController by remember(apiKey) { mutableStateOf<DanmakuPanelController?>(null) }
    // Read from the persisted setting only on first composition; later changes to the setting are
    // not picked up here.
    var isDanmakuOn by remember { mutableStateOf(DanmakuSettings.isDanmakuEnabled) }
    var toggleBoundsInDp by remember { mutableStateOf<Rect?>(null) }
    var containerBoundsInDp by remember { mutableStateOf<Rect?>(null) }

    // Re-runs whenever a bound or the controller changes, and hands the caller a new lambda that
    // captures those values as they were at that moment.
    androidx.compose.runtime.LaunchedEffect(toggleBoundsInDp, containerBoundsInDp, danmakuController) {
        val resolvedToggleBounds = toggleBoundsInDp
        val resolvedContainerBounds = containerBoundsInDp
        val resolvedController = danmakuController
        // Nothing is published until at least one of the two bounds has been measured.
        if (resolvedToggleBounds != null || resolvedContainerBounds != null) {
            onHitTestProvider?.invoke { x, y ->
                val inToggle = resolvedToggleBounds?.let {
                    x >= it.left && x <= it.right && y >= it.top && y <= it.bottom
                } ?: false
                val locallyHitInContainer = if (
                    resolvedContainerBounds != null &&
                    resolvedController != null &&
                    x >= resolvedContainerBounds.left &&
                    x <= resolvedContainerBounds.right &&
                    y >= resolvedContainerBounds.top &&
                    y <= resolvedContainerBounds.bottom
                ) {
                    // The controller expects container-local coordinates, so the container origin
                    // is subtracted; for example x 50 with container left 20 becomes 30.
                    resolvedController.hitTest(x - resolvedContainerBounds.left, y - resolvedContainerBounds.top)
                } else {
                    false
                }
                inToggle || locallyHitInContainer
            }
        }
    }

    // Also fires once on first composition, reporting the starting state.
    androidx.compose.runtime.LaunchedEffect(isDanmakuOn) {
        onDanmakuToggleChanged?.invoke(isDanmakuOn)
    }

    // Also runs when the controller first arrives, so a panel that starts switched on loads right
    // away.
    androidx.compose.runtime.LaunchedEffect(danmakuController, isDanmakuOn) {
        val ctrl = danmakuController ?: return@LaunchedEffect
        if (isDanmakuOn) {
            reportEvent("10543", mapOf("threadId" to threadId))
            ctrl.reloadDanmaku()
        } else {
            ctrl.releaseResources()
        }
    }

    // Reported once for each thread/user key, not on every recomposition.
    androidx.compose.runtime.LaunchedEffect(apiKey) {
        reportEvent("10541")
    }

    BoxWithConstraints(modifier = modifier) {
        // 宽高比不小于 4:3 时使用 2 条轨道，否则 3 条
        val tracks = if (maxWidth / maxHeight >= 4f / 3f) 2 else 3
        val baseConfig = remember(tracks) {
            DanmakuConfig(trackCount = tracks, verticalSpacing = 10)
        }
        // 使用 key 包装 DanmakuContainer，当 apiKey 改变时强制重建组件，确保 remember 状态也被重置
        key(apiKey) {
            // The bounds are converted from px to dp by dividing by density, so 300px at density 3
            // is stored as 100dp; the hit-test lambda works in the same units. An empty page with
            // no more pages left pauses the panel. The send callback passes the inverse of isUp to
            // likeComment, and updates are prepended to the API's list.
            DanmakuContainer(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .onGloballyPositioned { coords ->
                        val bounds = coords.boundsInRoot()
                        val density = density.density
                        containerBoundsInDp = Rect(
                            left = bounds.left / density,
                            top = bounds.top / density,
                            right = bounds.right / density,
                            bottom = bounds.bottom / density
                        )
                    },
                config = baseConfig,
                onLoadMore = {
                    val result = danmakuApi.loadNextPage()
                    if (!danmakuApi.hasMore() && result.isEmpty()) {
                        // 没有更多数据了，暂停弹幕
                        danmakuController?.pauseDanmaku()
                    }
                    result
                },
                controller = { ctrl ->
                    ctrl.setSendCallback { text, isUp ->
                        danmakuApi.likeComment(text, !isUp)
                    }
                    ctrl.setUpdateCallback { data ->
                        danmakuApi.danmakus.add(0, data)
                    }
                    danmakuController = ctrl
                    onControllerReady?.invoke(ctrl)
                }
            )
        }

        // Switching on first resets the cursor, so the reload triggered by the state change starts
        // paging from the beginning. The new state is then both reported and persisted.
        DanmakuToggleButton(
            isOn = isDanmakuOn,
            onClick = {
                val currentToggleState = isDanmakuOn
                val nextToggleState = !currentToggleState
                reportEvent("10542", mapOf("isOn" to nextToggleState))
                if (!currentToggleState) {
                    danmakuApi.resetCursor()
                }
                isDanmakuOn = nextToggleState
                DanmakuSettings.isDanmakuEnabled = nextToggleState
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 10.dp, bottom = 10.dp)
                .onGloballyPositioned { coords ->
                    val bounds = coords.boundsInRoot()
                    val density = density.density
                    toggleBoundsInDp = Rect(
                        left = bounds.left / density,
                        top = bounds.top / density,
                        right = bounds.right / density,
                        bottom = bounds.bottom / density
                    )
                }
        )
    }
}

/**
 * Draws a 40dp icon that shows the on or off image and description for isOn, and calls onClick
 * with no ripple indication; the caller owns and flips the state.
 */
@Composable
fun DanmakuToggleButton(
    isOn: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val painter = painterResource(if (isOn) DanmakuDrawables.icDanmakuOn else DanmakuDrawables.icDanmakuOff)
    val contentDescription = if (isOn) "关闭弹幕" else "开启弹幕"
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .size(40.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    )
}

// 上报打点事件，统一附带 type=pic
private fun reportEvent(eventId: String, params: Map<String, Any> = emptyMap()) {
    // With Map plus, entries on the right win, so a "type" key in params overrides "pic".
    AnalyticsClient.tracker().onEvent(eventId, mapOf("type" to "pic") + params)
}
