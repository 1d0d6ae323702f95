/*
 * Queues DanmakuData, places each item as a moving DanmakuItem on one of a fixed set of
 * DanmakuTrack lanes, and publishes the visible items, play state and active item through
 * StateFlows. Control methods move playStateFlow between Stopped, Running, Paused and Loading, and
 * reset and resume start a loop that runs about every 16 ms. Each pass of that loop emits a queued
 * item, removes expired ones and may start checkLowInventory, which pulls more data from
 * onLoadMore when the queue runs low. loopMutex guards the pending queue and eligibilityMutex
 * guards the tracks and the item map; where both are held, eligibilityMutex is taken first. Click,
 * like, width and panel updates run as coroutines on the given scope and print non-cancellation
 * errors instead of rethrowing them.
 */
package com.baidu.chengpiankmp.danmaku.manager

import analytics.AnalyticsClient
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.danmaku.nowMillis
import danmaku.DanmakuConfig
import danmaku2.DanmakuData
import danmaku3.DanmakuItem
import danmaku3.DanmakuState
import danmaku3.TrackState as DanmakuTrack
import com.baidu.chengpiankmp.danmaku.ui.codePointCount
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.random.Random

/**
 * onLoadMore is called from checkLowInventory whenever the pending queue is below
 * config.lowInventoryThreshold, and its result goes through addDanmakuData like any other input.
 */
class DanmakuManager(
    private var config: DanmakuConfig,
    private var coroutineScope: CoroutineScope,
    private var onLoadMore: suspend () -> List<DanmakuData>
) {
    companion object

    // 状态
    private val _playStateFlow = MutableStateFlow<DanmakuState>(DanmakuState.Stopped)
    /**
     * Starts as Stopped; reset, pause, resume, stop and the inventory check are what change it.
     */
    val playStateFlow: StateFlow<DanmakuState> = _playStateFlow.asStateFlow()

    private val _danmakuListFlow = MutableStateFlow<List<DanmakuItem>>(emptyList())
    /**
     * Holds every item on every track in track order, rebuilt by publishDanmakuList or emptied
     * directly by stop, reset and a track-count change.
     */
    val danmakuListFlow: StateFlow<List<DanmakuItem>> = _danmakuListFlow.asStateFlow()

    private val _pausedFlow = MutableStateFlow(false)
    /**
     * Set to true by reset and to false by stop; nothing shown reads it back.
     */
    val pausedFlow: StateFlow<Boolean> = _pausedFlow.asStateFlow()

    private val _activeIdFlow = MutableStateFlow<String?>(null)
    /**
     * Id of the item whose action panel is open; onDanmakuItemClicked sets and toggles it, and
     * dismissActionPanel clears it.
     */
    val activeIdFlow: StateFlow<String?> = _activeIdFlow.asStateFlow()

    // 舞台宽度（px）：弹幕起始位置与轨道可用判断的基础参数，未设置时不发射弹幕
    var baseSpeed: Float = 0f
        /**
         * Read as the X position where new items start and the width passed to track.isAvailable;
         * while it is 0 or below, tryEmitDanmaku and sendDanmakuImmediately do nothing.
         */
        private set
    /**
     * When null, item heights and random start padding both come out as 0 px.
     */
    var density: Density? = null
    /**
     * FIFO of data waiting to be shown, guarded by loopMutex; tryEmitDanmaku removes from the
     * front.
     */
    private val pendingQueue = ArrayDeque<DanmakuData>()
    /**
     * Ids already emitted from the queue, used to drop repeats on add and on removal; only stop
     * and reset clear it.
     */
    private val enqueuedIds = mutableSetOf<String>()
    private val loopMutex = Mutex()
    private val eligibilityMutex = Mutex()

    /**
     * Total stage height in the same units as the config, e.g. 3 tracks of height 30 with spacing
     * 8 give 8 + 3 × 38 = 122, with spacing above the first track and below each track.
     */
    val capacity: Int
        get() = config.verticalSpacing + config.trackCount * (config.trackHeight + config.verticalSpacing)

    // 轨道数组
    private var tracks = Array(config.trackCount) { DanmakuTrack(it) }
    /**
     * Round-robin cursor for pickTrack, so successive emissions spread across tracks.
     */
    private var nextTrackIndex = 0
    /**
     * Maps spec id to the live item for click, like and width lookups; entries are dropped when
     * cleanup expires them.
     */
    private val itemsById = mutableMapOf<String, DanmakuItem>()

    // 协程 Job
    private var animationJob: Job? = null
    private var resumeJob: Job? = null
    private var inventoryJob: Job? = null
    
    /**
     * Keeps one checkLowInventory run at a time, even if a second coroutine starts before the
     * first finishes.
     */
    private var isCheckingInventory = false
    /**
     * Once true, the animation loop stops launching inventory checks; stop and reset clear it.
     */
    private var pendingRefill = false
    private var retryCount = 0
    /**
     * Earliest time the next inventory check may run; 0 means no backoff.
     */
    private var nextCheckTime = 0L
    
    // 动画暂停/继续相关
    private var pausedAt: Long = 0L
    /**
     * When false, resume does nothing and reset leaves the manager Paused.
     */
    private var autoPlay = true

    // --- Callbacks ---
    private var onDanmakuSent: ((DanmakuData) -> Unit)? = null
    private var onInventoryChanged: ((Int) -> Unit)? = null
    var onDanmakuClicked: ((DanmakuData) -> Unit)? = null
    var onLikeToggle: (suspend (String, Boolean) -> Boolean)? = null
    var onDanmakuExposed: ((DanmakuData) -> Unit)? = null
    var onDanmakuLongPressed: ((DanmakuData) -> Unit)? = null
    
    
    fun getDanmakuById(id: String): DanmakuItem? {
        return itemsById[id]
    }

    fun getConfig(): DanmakuConfig = config

    /**
     * Items whose id was already emitted or is already queued are dropped; duplicates inside one
     * list are both queued, but tryEmitDanmaku skips the second once the first id is recorded.
     */
    suspend fun addDanmakuData(list: List<DanmakuData>) {
        loopMutex.withLock {
            val uniqueNewItems = list.filter { newItem ->
                // 检查是否在已发送列表中，或者是否已在待播放队列中
                newItem.id !in enqueuedIds && pendingQueue.none { it.id == newItem.id }
            }

            pendingQueue.addAll(uniqueNewItems)
        }
    }


    /**
     * Returns early while another check runs or during backoff; otherwise, if the queue is short,
     * it loads a batch, flipping Running to Loading for the duration.
     */
    private suspend fun checkLowInventory() {
        if (isCheckingInventory) return
        if (nowMillis() < nextCheckTime) return
        isCheckingInventory = true
        try {
            // Only the size read takes the lock, so the queue may change again before the load
            // returns.
            val currentCount = loopMutex.withLock { pendingQueue.size }
            if (currentCount < config.lowInventoryThreshold) {
                onInventoryChanged?.invoke(currentCount)

                // Only a Running manager shows Loading; a Paused one keeps its state during the
                // load.
                val wasRunning = _playStateFlow.value == DanmakuState.Running
                if (wasRunning) _playStateFlow.value = DanmakuState.Loading

                try {
                    // A load that returns an empty list still counts as success and resets the
                    // backoff.
                    val newDanmakus = onLoadMore()
                    addDanmakuData(newDanmakus)
                    // 成功执行后重置重试状态
                    retryCount = 0
                    nextCheckTime = 0L
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Backoff doubles from 2 s: failures 1, 2 and 3 wait 2000, 4000 and 8000 ms,
                    // and the fourth failure marks a pending refill, which stops the loop from
                    // checking again until stop or reset.
                    retryCount++
                    if (retryCount > 3) {
                        markPendingRefill()
                    } else {
                        // 指数退避后再重试
                        nextCheckTime = nowMillis() + (2000L shl (retryCount - 1))
                    }
                } finally {
                    // 仍处于 Loading 时短暂延迟，再恢复为 Running
                    if (_playStateFlow.value == DanmakuState.Loading) {
                        // After the delay the state is checked again, so a pause or stop during
                        // the delay is not overwritten with Running.
                        delay(50L)
                        if (_playStateFlow.value == DanmakuState.Loading) {
                            _playStateFlow.value = DanmakuState.Running
                        }
                    }
                }
            }
        } finally {
            // Cleared in finally, so a failure or cancellation cannot leave later checks blocked.
            isCheckingInventory = false
        }
    }
    

    /**
     * stop returns early when already Stopped, but the callbacks are cleared either way.
     */
    fun release() {
        stop()
        onDanmakuSent = null
        onInventoryChanged = null
        onDanmakuClicked = null
        onLikeToggle = null
        onDanmakuExposed = null
        onDanmakuLongPressed = null
    }

    /**
     * Drops expired items from each track and from itemsById, and republishes the list only when
     * at least one was removed.
     */
    private suspend fun cleanupFinishedDanmaku(currentTime: Long) = eligibilityMutex.withLock {
        var listChanged = false
        tracks.forEach { track ->
            val removed = track.removeExpired(currentTime)
            if (removed.isNotEmpty()) {
                removed.forEach { itemsById.remove(it.spec.id) }
                listChanged = true
            }
        }
        
        if (listChanged) publishDanmakuList()
    }
    

    /**
     * Returns the starting X for a new item on this track: the larger of baseSpeed and the last
     * item's current X, plus a random gap converted from dp to px.
     */
    private fun computeStartOffset(track: DanmakuTrack, now: Long): Float {
        val (spacingA, spacingB) = if (track.danmakuList.isEmpty()) {
            config.firstTrackSpacingMin to config.firstTrackSpacingMax
        } else {
            config.trackInnerSpacingMin to config.trackInnerSpacingMax
        }
        // Swapped or negative bounds are normalized, e.g. min 40 and max 20 give the range 20..40,
        // and a negative bound becomes 0.
        val low = minOf(spacingA, spacingB).coerceAtLeast(0)
        val high = maxOf(spacingA, spacingB).coerceAtLeast(low)

        // The range is inclusive, so both bounds can be picked.
        val randomIndent = if (low == high) low else (low..high).random(Random)

        // e.g. a 20 dp gap at density 2 gives 40 px, and with an empty track the result is
        // baseSpeed + 40.
        val paddingPx = density?.run { randomIndent.dp.toPx() } ?: 0f
        // An empty track falls back to baseSpeed, so its first item starts at the stage edge plus
        // padding.
        val lastX = track.danmakuList.lastOrNull()?.currentX(now) ?: baseSpeed

        // 起点设置逻辑：(屏幕宽度与上条弹幕当前位置较大者) + 随机间距
        return maxOf(baseSpeed, lastX) + paddingPx
    }

    /**
     * Scans every track once, starting at nextTrackIndex, and returns the first available one;
     * null means none can take an item this frame.
     */
    private fun pickTrack(now: Long): DanmakuTrack? {
        val trackCount = config.trackCount
        // e.g. with 3 tracks and the cursor at 2 it checks 2, 0, 1, and if track 0 is chosen the
        // cursor moves to 1.
        repeat(trackCount) { i ->
            val idx = (nextTrackIndex + i) % config.trackCount
            val track = tracks[idx]
            if (track.isAvailable(baseSpeed, now)) {
                nextTrackIndex = (idx + 1) % config.trackCount
                return track
            }
        }
        return null
    }


    /**
     * Stops the loop, the inventory check and any pending resume, and closes the action panel;
     * items are not moved.
     */
    fun pause() {
        // Only a Running or Loading manager pauses.
        if (_playStateFlow.value != DanmakuState.Running && _playStateFlow.value != DanmakuState.Loading) return
        resumeJob?.cancel()
        resumeJob = null
        // resume uses this time to shift items by the length of the pause.
        pausedAt = nowMillis()
        _playStateFlow.value = DanmakuState.Paused
        // The inventory job is cancelled too, so a load in flight is dropped and its Loading state
        // is not restored.
        cancelJobs()
        dismissActionPanel()
    }


    /**
     * Does nothing unless Paused with autoPlay on; the actual restart runs after a 50 ms delay
     * inside resumeJob.
     */
    fun resume() {
        if (_playStateFlow.value != DanmakuState.Paused) return
        if (!autoPlay) return
        
        resumeJob?.cancel()
        // Cancelling an earlier resumeJob keeps the time shift from being applied twice.
        resumeJob = coroutineScope.launch {
            try {
                // 短暂缓冲，避免突然跳变
                delay(50L)
                if (_playStateFlow.value == DanmakuState.Paused && autoPlay) {
                    // 补偿因为暂停导致的舞台时钟空洞
                    val pausedDuration = nowMillis() - pausedAt
                    // Each item on the tracks gets the same shift, so it goes on from where it was
                    // when paused.
                    tracks.forEach { t ->
                        t.danmakuList.forEach { item ->
                            item.applyTimeShift(pausedDuration)
                        }
                    }
                    _playStateFlow.value = DanmakuState.Running
                    // Restarts emission, cleanup and inventory checks.
                    startAnimationLoop()
                    resumeJob = null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                println("[Danmaku] resume error: ${e.message}")
            }
        }
    }

    /**
     * Has no effect while Stopped, so a failed load after stop cannot block checks once playing
     * again.
     */
    fun markPendingRefill() {
        if (_playStateFlow.value == DanmakuState.Stopped) return
        pendingRefill = true
    }

    /**
     * Shows the item at once, bypassing the queue; if no track is free it goes on track 0 anyway,
     * and its id is not recorded in enqueuedIds.
     */
    fun sendDanmakuImmediately(data: DanmakuData) {
        if (baseSpeed <= 0f) return
        coroutineScope.launch {
            try {
                eligibilityMutex.withLock {
                    val now = nowMillis()
                    // This runs even when not Running, so an item can be added while paused.
                    val track = pickTrack(now) ?: tracks[0]
                    // Fixed 30 dp height, e.g. 90 px at density 3, or 0 when density is unset.
                    val itemHeight = density?.run { 30.dp.toPx() } ?: 0f
                    val item = DanmakuItem(data, track.index, height = itemHeight)
                    item.startAnimation(computeStartOffset(track, now), config.speedPxPerSecond)
                    track.add(item)
                    itemsById[item.spec.id] = item
                    publishDanmakuList()
                    reportDanmakuExposure(data)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                println("[Danmaku] sendDanmakuImmediately error: ${e.message}")
            }
        }
    }

    // --- Control Methods ---

    fun setSpeed(danmakuSpeed: Float, speedLevelIface: Float) {
        // Only the first argument is stored.
        this.baseSpeed = danmakuSpeed
    }

    /**
     * Turning autoPlay on resumes a Paused manager; turning it off pauses a Running or Loading
     * one.
     */
    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        if (autoPlay) resume() else pause()
    }

    /**
     * Ids with a like request in flight, used to ignore repeated taps until the request ends.
     */
    private val likedIds = mutableSetOf<String>()
    
    /**
     * Treats item.isVisible as the current like state and asks onLikeToggle to flip it; only a
     * true result updates the item.
     */
    fun toggleLike(danmakuId: String, actionLocation: String) {
        // add returns false when the id is already present, so a second tap during a request is
        // ignored.
        if (!likedIds.add(danmakuId)) return
        coroutineScope.launch {
            try {
                val item = itemsById[danmakuId] ?: run {
                    likedIds.remove(danmakuId)
                    return@launch
                }
                dismissActionPanel()
                // The report below is sent before the login check, so it fires even when the like
                // does not go through.
                val wasLiked = item.isVisible
                val newLikeState = !wasLiked
                reportLikeAction(actionLocation, newLikeState)

                // Without login the like is dropped after login is requested and must be tapped
                // again.
                if (!AnalyticsClient.account.isLogin()) {
                    AnalyticsClient.account.login()
                    likedIds.remove(danmakuId)
                    return@launch
                }

                // A missing callback or any throwable counts as failure, leaving the item as it
                // was.
                val executeLike = try {
                    onLikeToggle?.invoke(danmakuId, newLikeState) ?: false
                } catch (e: Throwable) {
                    println("[Danmaku] toggleLike failed: ${e.message}")
                    false
                }
                if (executeLike) {
                    item.setVisible(newLikeState)
                    // laneState moves by one with the like state and is never set below 0, e.g. 0
                    // after an unlike stays 0.
                    item.setLaneState((item.laneState.intValue + if (wasLiked) -1 else 1).coerceAtLeast(0))
                }
                likedIds.remove(danmakuId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                println("[Danmaku] toggleLike error: ${e.message}")
                likedIds.remove(danmakuId)
            }
        }
    }

    /**
     * Runs once per frame and emits at most one queued item, only while Running with a positive
     * baseSpeed and a free track.
     */
    private suspend fun tryEmitDanmaku(now: Long) {
        if (baseSpeed <= 0f) return
        if (_playStateFlow.value != DanmakuState.Running) return

        // The track is picked before the queue is read, so with no free track the queue keeps its
        // items.
        eligibilityMutex.withLock {
            val track = pickTrack(now) ?: return
            // Ids already emitted are dropped from the front until a fresh one or an empty queue
            // is reached.
            val data = loopMutex.withLock {
                var nextData: DanmakuData? = null
                do {
                    if (pendingQueue.isEmpty()) {
                        nextData = null
                        break
                    }
                    nextData = pendingQueue.removeFirst()
                } while (nextData.id in enqueuedIds)
                nextData
            } ?: return

            // Recording the id stops later copies in the queue or in addDanmakuData from being
            // shown again.
            enqueuedIds.add(data.id)
            val itemHeight = density?.run { 30.dp.toPx() } ?: 0f
            val item = DanmakuItem(data, track.index, height = itemHeight)
            item.startAnimation(computeStartOffset(track, now), config.speedPxPerSecond)
            track.add(item)
            itemsById[item.spec.id] = item
            publishDanmakuList()
            reportDanmakuExposure(data)
        }
    }

    /**
     * Read under loopMutex so it does not overlap add or emit.
     */
    suspend fun getPendingCount(): Int = loopMutex.withLock { pendingQueue.size }

    /**
     * A new track count rebuilds the tracks in a coroutine under eligibilityMutex and drops every
     * shown item; any other change replaces config at once.
     */
    fun updateConfig(newConfig: DanmakuConfig) {
        if (newConfig.trackCount != config.trackCount) {
            coroutineScope.launch {
                try {
                    eligibilityMutex.withLock {
                        tracks.forEach { it.clear() }
                        _danmakuListFlow.value = emptyList()
                        itemsById.clear()
                        // New tracks are indexed from 0, and the cursor is reset so it stays
                        // within the new count.
                        tracks = Array(newConfig.trackCount) { DanmakuTrack(it) }
                        nextTrackIndex = 0
                        // config is swapped inside the lock, so pickTrack never reads a track
                        // count that differs from the array size.
                        config = newConfig
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    println("[Danmaku] updateConfig error: ${e.message}")
                }
            }
        } else {
            // The pending queue and enqueuedIds are kept in both branches.
            config = newConfig
        }
    }

    /**
     * Flattens all tracks in index order into a new list.
     */
    private fun publishDanmakuList() { 
        _danmakuListFlow.value = tracks.flatMap { it.danmakuList }.toList()
    }

    /**
     * Ids not in itemsById, such as expired items, are ignored.
     */
    fun updateDanmakuWidth(danmakuId: String, width: Float) {
        coroutineScope.launch {
            try {
                eligibilityMutex.withLock {
                    itemsById[danmakuId]?.setWidth(width)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                println("[Danmaku] updateDanmakuWidth error: ${e.message}")
            }
        }
    }
    
    /**
     * Resumes the item with the open panel, if it is still present, and clears the active id; a
     * null active id finds no item.
     */
    fun dismissActionPanel() {
        coroutineScope.launch {
            try {
                eligibilityMutex.withLock {
                    val activeId = _activeIdFlow.value
                    itemsById[activeId]?.resume()
                    _activeIdFlow.value = null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                println("[Danmaku] dismissActionPanel error: ${e.message}")
            }
        }
    }
    
    // --- Lifecycle Methods ---

    fun reset() {
        // Does nothing while Running; from Stopped, Paused or Loading it clears shown items and
        // retry state, keeping the pending queue.
        if (_playStateFlow.value == DanmakuState.Running) return
        resumeJob?.cancel()
        resumeJob = null
        // reset sets this to true even when it goes on to Running.
        _pausedFlow.value = true
        pendingRefill = false
        tracks.forEach { it.clear() }
        _danmakuListFlow.value = emptyList()
        enqueuedIds.clear()
        itemsById.clear()
        nextTrackIndex = 0
        retryCount = 0
        nextCheckTime = 0L
        // With autoPlay off the manager ends up Paused with no loop, waiting for
        // setAutoPlay(true).
        if (!autoPlay) {
            pausedAt = nowMillis()
            _playStateFlow.value = DanmakuState.Paused
            cancelJobs()
            return
        }
        // The loop started here begins emitting from whatever data is still queued.
        _playStateFlow.value = DanmakuState.Running
        startAnimationLoop()
    }

    /**
     * Cancels any previous loop first, so only one loop emits at a time.
     */
    private fun startAnimationLoop() {
        animationJob?.cancel()
        // 逐帧发射、清理弹幕，并按需补充待播放队列
        animationJob = coroutineScope.launch {
            // Each pass emits, then cleans up, using the same timestamp.
            while (isActive) {
                val now = nowMillis()
                tryEmitDanmaku(now)
                cleanupFinishedDanmaku(now)
                // A new check starts only when no refill is pending and the previous check job has
                // ended.
                if (!pendingRefill && inventoryJob?.isActive != true) {
                    // The check is launched on the outer scope rather than inside the loop, so
                    // cancelJobs cancels it separately through inventoryJob.
                    inventoryJob = coroutineScope.launch { checkLowInventory() }
                }
                delay(16L)
            }
        }
    }

    /**
     * Cancels all jobs and clears tracks, the list, the queue, enqueuedIds and itemsById; a second
     * call while Stopped returns at once.
     */
    fun stop() {
        // Leaves the pending refill flag alone when already Stopped.
        if (_playStateFlow.value == DanmakuState.Stopped) return
        resumeJob?.cancel()
        resumeJob = null
        pendingRefill = false
        _pausedFlow.value = false
        _playStateFlow.value = DanmakuState.Stopped
        cancelJobs()

        tracks.forEach { it.clear() }
        _danmakuListFlow.value = emptyList()
        pendingQueue.clear()
        enqueuedIds.clear()
        itemsById.clear()
    }
    
    /**
     * Cancels and forgets the loop, resume and inventory jobs so later starts launch fresh ones.
     */
    private fun cancelJobs() {
        animationJob?.cancel()
        animationJob = null
        resumeJob?.cancel()
        resumeJob = null
        inventoryJob?.cancel()
        inventoryJob = null
    }

    // --- Reporting Methods ---

    private fun reportPanelShown() {
        AnalyticsClient.tracker.track("10554")
    }

    /**
     * Flags are sent as 1 or 0: text longer than config.maxTextLength in code points, and
     * likeCount above config.likeThreshold.
     */
    private fun reportDanmakuExposure(data: DanmakuData) {
        AnalyticsClient.tracker.track("10553", mapOf(
            "isLimitExceeded" to if (data.text.codePointCount() > config.maxTextLength) 1 else 0,
            "isHighLike" to if (data.likeCount > config.likeThreshold) 1 else 0
        ))
    }

    private fun reportLikeAction(actionLocation: String, likeType: Boolean) {
        AnalyticsClient.tracker.track("10555", mapOf(
            "actionLocation" to actionLocation,
            "likeType" to if(likeType) 1 else 0
        ))
    }
    

    /**
     * Tapping the open item again closes its panel and resumes it; tapping another item resumes
     * the old one, pauses the new one, calls onDanmakuClicked and reports the panel.
     */
    fun onDanmakuItemClicked(danmakuId: String) {
        coroutineScope.launch {
            try {
                eligibilityMutex.withLock {
                    val currentId = _activeIdFlow.value
                    // A null current id never equals a real id, so the first tap always opens a
                    // panel.
                    if (currentId == danmakuId) {
                        itemsById[currentId]?.resume()
                        _activeIdFlow.value = null
                    } else {
                        // The previous item may have expired already, in which case only the new
                        // one changes.
                        itemsById[currentId]?.resume()
                        _activeIdFlow.value = danmakuId
                        itemsById[danmakuId]?.pause()
                        itemsById[danmakuId]?.spec?.let { data ->
                            onDanmakuClicked?.invoke(data)
                        }
                        reportPanelShown()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                println("[Danmaku] onDanmakuItemClicked error: ${e.message}")
            }
        }
    }

    // Access for the frame-driven loop in DanmakuManagerAnimationLoop.kt.
    internal suspend fun cleanupFinishedDanmakuOf(manager: DanmakuManager, now: Long) = manager.cleanupFinishedDanmaku(now)
    /**
     * These accessors give same-module code access to another manager's private state and steps;
     * the job pair reads and replaces inventoryJob.
     */
    internal fun hasPendingRefillOf(manager: DanmakuManager): Boolean = manager.pendingRefill
    internal fun listMutexOf(manager: DanmakuManager): Mutex = manager.loopMutex
    internal fun pendingQueueOf(manager: DanmakuManager): ArrayDeque<DanmakuData> = manager.pendingQueue
    internal fun tracksOf(manager: DanmakuManager): Array<DanmakuTrack> = manager.tracks
    internal suspend fun tryEmitDanmakuOf(manager: DanmakuManager, now: Long) = manager.tryEmitDanmaku(now)
    internal fun dismissJobOf(manager: DanmakuManager): Job? = manager.inventoryJob
    internal fun setDismissJobOf(manager: DanmakuManager, job: Job?) {
        manager.inventoryJob = job
    }
    internal fun scopeOf(manager: DanmakuManager): CoroutineScope = manager.coroutineScope
    internal suspend fun checkLowInventoryOf(manager: DanmakuManager) = manager.checkLowInventory()
}
