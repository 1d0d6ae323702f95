@file:OptIn(InternalResourceApi::class)

package resources

import danmaku.resources.DanmakuDrawables
import danmaku.resources.StableMarker
import danmaku.resources.actionLikeRes
import danmaku.resources.actionLikeSelectedRes
import danmaku.resources.actionReplyRes
import danmaku.resources.startRes
import danmaku.resources.stopRes
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val RESOURCE_DIR = "composeResources/chengpiankmp.resources/drawable/"

/** A drawable packaged as one file that serves every configuration. */
internal fun composeDrawable(name: String, file: String = "$name.webp"): DrawableResource =
    DrawableResource("drawable:$name", setOf(ResourceItem(emptySet(), RESOURCE_DIR + file, -1L, -1L)))

/** The shared Compose resources of the app's multiplatform screens; accessors are extensions below. */
object Res {
    object drawable
}

private val icDanmakuLike by lazy { composeDrawable("ic_danmaku_like") }
private val icDanmakuLiked by lazy { composeDrawable("ic_danmaku_liked") }
private val iconJRes by lazy { composeDrawable("iconJ") }

val Res.drawable.ic_danmaku_like: DrawableResource get() = icDanmakuLike
val Res.drawable.ic_danmaku_liked: DrawableResource get() = icDanmakuLiked
val Res.drawable.iconJ: DrawableResource get() = iconJRes

/** The toggle icon while danmaku are shown, and while they are off. */
val DanmakuDrawables.icDanmakuOn: DrawableResource get() = StableMarker.startRes
val DanmakuDrawables.icDanmakuOff: DrawableResource get() = StableMarker.stopRes
val DanmakuDrawables.actionLike: DrawableResource get() = StableMarker.actionLikeRes
val DanmakuDrawables.actionReply: DrawableResource get() = StableMarker.actionReplyRes
val DanmakuDrawables.actionLikeSelected: DrawableResource get() = StableMarker.actionLikeSelectedRes
