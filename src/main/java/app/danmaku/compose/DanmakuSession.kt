package app.danmaku.compose

/** Resolves an emoji token of danmaku text to the drawable shown in its place, or null when unknown. */
fun interface DanmakuSession {
    fun lookup(key: String): Any?
}
