/*
 * Renders a clipped strip of horizontal danmaku tracks driven by a remembered DanmakuManager, plus
 * a floating action panel for whichever item is selected. The manager exposes the list, a
 * visibility flag, the play state and the selected id as flows; the composable collects them and
 * calls back into the manager for width, speed, clicks, likes, lifecycle pause/resume and release.
 * A frame counter ticks while the strip is shown and not paused, and each DanmakuItem reads it to
 * advance. Selecting an item shows a like/reply panel below its track, which closes itself after
 * three seconds.
 */
package com.baidu.chengpiankmp.danmaku.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import danmaku.DanmakuConfig
import danmaku.resources.DanmakuDrawables
import resources.actionLike
import resources.actionLikeSelected
import resources.actionReply
import danmaku2.DanmakuData
import danmaku3.DanmakuState
import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun DanmakuContainer(
    modifier: Modifier = Modifier,
    config: DanmakuConfig = DanmakuConfig(),
    onLoadMore: suspend () -> List<DanmakuData>,
    controller: ((DanmakuPanelController) -> Unit)? = null,
) {
    val density = LocalDensity.current

    val coroutineScope = rememberCoroutineScope()

    // The manager is remembered without keys, so it is built once with the first config, scope and
    // onLoadMore. Later config values reach it only through updateConfig below, and later
    // onLoadMore lambdas are never passed in.
    val danmakuManager = remember { DanmakuManager(config, coroutineScope, onLoadMore) }

    LaunchedEffect(density) {
        danmakuManager.density = density
    }
    LaunchedEffect(config) {
        danmakuManager.updateConfig(config)
    }

    val danmakuList by danmakuManager.danmakuListFlow.collectAsState()
    val visible by danmakuManager.pausedFlow.collectAsState()
    val controllerState by danmakuManager.playStateFlow.collectAsState()
    val selectedDanmakuId by danmakuManager.activeIdFlow.collectAsState()


    var containerWidth by remember { mutableFloatStateOf(0f) }

    val danmakuController = remember(danmakuManager) {
        DanmakuPanelController(danmakuManager)
    }

    // Keyed on the selected id, so choosing another item cancels the pending wait and starts a
    // fresh three-second timer for the new selection.
    LaunchedEffect(selectedDanmakuId) {
        if (selectedDanmakuId != null) {
            delay(3000)
            // 再次检查，如果用户没有手动关闭，就自动关闭
            if (selectedDanmakuId == danmakuManager.activeIdFlow.value) {
                danmakuManager.dismissActionPanel()
            }
        }
    }

    // Runs once per composition lifetime, so only the first controller callback receives the panel
    // controller.
    LaunchedEffect(Unit) {
        controller?.invoke(danmakuController)
    }


    // Speed is set only once a real width has been measured and the strip is shown; it is
    // re-applied whenever either value changes.
    LaunchedEffect(containerWidth, visible) {
        if (containerWidth > 0 && visible) {
            danmakuManager.setSpeed(containerWidth, 0f)
        }
    }

    // Releases the manager when this composable leaves composition, since the manager outlives
    // individual recompositions.
    DisposableEffect(danmakuManager) {
        onDispose {
            danmakuManager.release()
        }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        danmakuManager.pause()
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        danmakuManager.resume()
    }

    // Each DanmakuItem receives this counter, and bumping it every frame is what drives their
    // motion.
    val frameSignal = remember { mutableIntStateOf(0) }
    // The loop is cancelled when either key changes, so frames stop ticking as soon as the strip
    // is hidden or the play state becomes Paused, and restart when both allow it again.
    LaunchedEffect(visible, controllerState) {
        if (visible && controllerState != DanmakuState.Paused) {
            while (true) {
                withFrameMillis { frameSignal.intValue++ }
            }
        }
    }

    // For example, with verticalSpacing 4, trackCount 3, trackHeight 30 and actionPanelHeight 40,
    // the height is 4 + 3 × 34 + 40 = 146 dp, leaving room under the last track for the panel.
    val containerHeight = config.verticalSpacing + config.trackCount * (config.trackHeight + config.verticalSpacing) + config.actionPanelHeight

    if (visible) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(containerHeight.dp)
                .clipToBounds()
                .onGloballyPositioned { coordinates ->
                    val newWidth = coordinates.size.width.toFloat()
                    // Writes only a positive, changed width, so layout passes with the same size
                    // do not cause extra recompositions or re-trigger the speed effect.
                    if (newWidth > 0f && containerWidth != newWidth) {
                        containerWidth = newWidth
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // key ties each item's composition state to its id, so items keep their own state when
            // the list is reordered or shortened.
            danmakuList.forEach { item ->
                key(item.spec.id) {
                    // Each item sits in its track at verticalSpacing + index × (trackHeight +
                    // verticalSpacing) dp; with spacing 4 and height 30, index 2 lands at 72 dp.
                    // The selected item is lifted above its neighbours.
                    Box(
                        modifier = Modifier
                            .offset(
                                x = 0.dp,
                                y = (config.verticalSpacing + item.index * (config.trackHeight + config.verticalSpacing)).dp,
                            )
                            .zIndex(if (item.spec.id == selectedDanmakuId) 1f else 0f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        DanmakuItem(
                            state = item,
                            config = config,
                            screenWidthPx = containerWidth,
                            laneCount = item.index,
                            frameSignal = frameSignal,
                            onMeasured = { width -> danmakuManager.updateDanmakuWidth(item.spec.id, width) },
                            onClick = { danmakuManager.onDanmakuItemClicked(item.spec.id) },
                            onLikeClick = { danmakuManager.toggleLike(item.spec.id, "danmaku") },
                            onBoundsChanged = null,
                        )
                    }
                }
            }

            // The panel is drawn only while an id is selected and the manager can still resolve
            // it; a null lookup draws nothing.
            selectedDanmakuId?.let { danmakuId ->
                val danmaku = danmakuManager.getDanmakuById(danmakuId)
                danmaku?.let {
                    val xPx = it.offsetAt()

                    val panelWidthPx = with(density) { config.actionPanelWith.dp.toPx() }
                    val panelHeightPx = with(density) { config.actionPanelHeight.dp.toPx() }
                    val trackHeightPx = with(density) { config.trackHeight.dp.toPx() }
                    val verticalSpacingPx = with(density) { 5.dp.toPx() }

                    // For example, with offsetAt() returning 100, x of 200 and a 120 px panel,
                    // panelX is 100 + 100 − 60 = 140. It is then clamped to the left edge and to
                    // containerWidth − panelWidthPx on the right.
                    var panelX = xPx + danmaku.x / 2f - panelWidthPx / 2f

                    if (panelX < 0) panelX = 0f
                    if (panelX + panelWidthPx > containerWidth) {
                        panelX = containerWidth - panelWidthPx
                    }

                    // Uses the same track formula as the items, converted to pixels, and then
                    // places the panel 5 dp under the bottom of that track.
                    val yPx = with(density) { (config.verticalSpacing + danmaku.index * (config.trackHeight + config.verticalSpacing)).dp.toPx() }
                    val panelY = yPx + trackHeightPx + verticalSpacingPx

                    val interactionSource = remember { MutableInteractionSource() }

                    // The empty clickable with no indication swallows taps on the panel background
                    // so they do not reach the danmaku drawn beneath it.
                    Box(
                        modifier = Modifier
                            .offset(x = with(density) { (panelX + 20).toDp() }, y = with(
                                density
                            ) { panelY.toDp() })
                            .width(config.actionPanelWith.dp)
                            .height(config.actionPanelHeight.dp)
                            .background(Color(0x99000000), RoundedCornerShape(12.dp))
                            .clickable(interactionSource = interactionSource, indication = null, onClick = { }),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The like action tags the toggle with "actionPanel", where a tap on
                            // the item itself passes "danmaku".
                            ActionButton(
                                resource = if (danmaku.isVisible) DanmakuDrawables.actionLikeSelected else DanmakuDrawables.actionLike,
                                label = danmaku.laneCount.toString(),
                                onClick = { danmakuManager.toggleLike(danmaku.spec.id, "actionPanel") }
                            )
                            // The reply action passes the item's spec to the manager's
                            // onDanmakuExposed callback, if one is set, and then closes the panel.
                            ActionButton(
                                resource = DanmakuDrawables.actionReply,
                                label = "回复",
                                onClick = {
                                    danmakuManager.onDanmakuExposed?.invoke(danmaku.spec)
                                    danmakuManager.dismissActionPanel()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a 20 dp icon over a 10 sp bold white label as one tappable unit. It has no ripple,
 * matching the panel.
 */
@Composable
private fun ActionButton(resource: DrawableResource, label: String, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                onClick()
            },
        ),
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(resource), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = label, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
        }

    }
}
