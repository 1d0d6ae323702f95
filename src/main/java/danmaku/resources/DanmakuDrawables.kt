/*
 * Exposes seven danmaku drawables as extension properties on StableMarker, covering the item
 * action like and reply icons, their selected states, and start and stop icons. Each property
 * reads a private lazy value. That value's initializer is a provider object that calls a build
 * function. The build function constructs a DrawableResource from an id and one file path under
 * the generated resources directory. Because of the lazy delegation, each resource is created once
 * and then shared by every read.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package danmaku.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Each drawable resource is built on first access.
private val actionLike by lazy(ActionLikeProvider())
/**
 * Like the value above, this uses lazy's default synchronized mode, so concurrent first reads
 * still run the provider once and all receive the same instance.
 */
private val actionReply by lazy(ActionReplyProvider())
private val actionLikeSelected by lazy(ActionLikeSelectedProvider())
private val stop by lazy(StopProvider())
private val likeSelected by lazy(LikeSelectedProvider())
private val like by lazy(LikeProvider())
private val start by lazy(StartProvider())

/**
 * Reading the property forces the lazy value, and later reads return that cached object instead of
 * building a new DrawableResource.
 */
val StableMarker.actionLikeRes: DrawableResource get() = actionLike

val StableMarker.actionReplyRes: DrawableResource get() = actionReply

val StableMarker.actionLikeSelectedRes: DrawableResource get() = actionLikeSelected

val StableMarker.stopRes: DrawableResource get() = stop

val StableMarker.likeSelectedRes: DrawableResource get() = likeSelected

val StableMarker.likeRes: DrawableResource get() = like

val StableMarker.startRes: DrawableResource get() = start

/**
 * Passed to lazy as its initializer, so invoke runs at most once for its delegate, on the first
 * read of the matching property.
 */
private class ActionLikeProvider : () -> DrawableResource {
    public override fun invoke(): DrawableResource = buildActionLike()
}

private class ActionReplyProvider : () -> DrawableResource {
    public override fun invoke(): DrawableResource = buildActionReply()
}

private class ActionLikeSelectedProvider : () -> DrawableResource {
    public override fun invoke(): DrawableResource = buildActionLikeSelected()
}

private class StopProvider : () -> DrawableResource {
    public override fun invoke(): DrawableResource = buildStop()
}

private class LikeSelectedProvider : () -> DrawableResource {
    public override fun invoke(): DrawableResource = buildLikeSelected()
}

private class LikeProvider : () -> DrawableResource {
    public override fun invoke(): DrawableResource = buildLike()
}

private class StartProvider : () -> DrawableResource {
    public override fun invoke(): DrawableResource = buildStart()
}

/**
 * The resource has one ResourceItem with an empty qualifier set, so this single file is its only
 * variant and serves every configuration. This path points at a PNG, while the other build
 * functions point at WebP files.
 */
private fun buildActionLike(): DrawableResource = DrawableResource("drawable:ic_danmaku_item_action_like", setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_danmaku.generated.resources/drawable/ic_danmaku_item_action_like.png", -1L, -1L)))

private fun buildActionLikeSelected(): DrawableResource = DrawableResource("drawable:ic_danmaku_item_action_like_selected", setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_danmaku.generated.resources/drawable/ic_danmaku_item_action_like_selected.png", -1L, -1L)))

private fun buildActionReply(): DrawableResource = DrawableResource("drawable:ic_danmaku_item_action_reply", setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_danmaku.generated.resources/drawable/ic_danmaku_item_action_reply.webp", -1L, -1L)))

private fun buildLike(): DrawableResource = DrawableResource("drawable:ic_danmaku_item_like", setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_danmaku.generated.resources/drawable/ic_danmaku_item_like.webp", -1L, -1L)))

private fun buildLikeSelected(): DrawableResource = DrawableResource("drawable:ic_danmaku_item_like_selected", setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_danmaku.generated.resources/drawable/ic_danmaku_item_like_selected.webp", -1L, -1L)))

private fun buildStart(): DrawableResource = DrawableResource("drawable:ic_danmaku_start", setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_danmaku.generated.resources/drawable/ic_danmaku_start.webp", -1L, -1L)))

/**
 * The file name and extension in this path must match the generated drawable exactly, so renaming
 * the file requires changing both this path and the id.
 */
private fun buildStop(): DrawableResource = DrawableResource("drawable:ic_danmaku_stop", setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_danmaku.generated.resources/drawable/ic_danmaku_stop.webp", -1L, -1L)))

/** Receiver for the danmaku drawables under the names the danmaku screens use. */
object DanmakuDrawables
