/*
 * Holds one track's items in insertion order, and only the last added item decides whether the
 * track is free.
 */
package danmaku3

/**
 * 弹幕轨道和轨道上的弹幕
 */
internal data class TrackState(val index: Int, val danmakuList: MutableList<DanmakuItem> = mutableListOf()) {

    fun add(danmaku: DanmakuItem) {
        danmakuList.add(danmaku)
    }

    /**
     * 是否可用
     *
     * @param x 轨道的起始 x 坐标
     */
    fun isAvailable(x: Float, now: Long): Boolean {
        val item = danmakuList.lastOrNull() ?: return true
        // A last item with base x at or below zero keeps the track busy. Otherwise the track is
        // free once that item's current x is at or left of x.
        return if (item.x <= 0) false else item.xAt(now) <= x
    }

    fun clear() {
        danmakuList.forEach { it.finish() }
        danmakuList.clear()
    }

    fun removeExpired(now: Long): List<DanmakuItem> = buildList {
        // Walks backward so removeAt never shifts indexes still to visit.
        for (j in danmakuList.lastIndex downTo 0) {
            val danmaku = danmakuList[j]
            if (danmaku.isExpired(now)) {
                add(danmaku)
                danmakuList.removeAt(j)
            }
        }
    }
}
