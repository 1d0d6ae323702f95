/*
 * Defines the drawable resources for an input layout and its panels, each a DrawableResource that
 * pairs an id with one webp path under composeResources. Each resource has three parts: a private
 * init function that builds it, a private Lazy that calls that function on the first read of value
 * and then caches the result, and, for most resources, an internal extension property on
 * DrawableScope that returns that value. Callers write DrawableScope.sendIcon and similar, so no
 * resource object is created until it is first used. The file-wide opt-in is needed because these
 * DrawableResource and ResourceItem constructors are marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package app.drawables

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Each drawable resource is built on first access.
private val accompanyIconLazy: Lazy<DrawableResource> = lazy { initAccompanyIcon() }

/**
 * Builds a resource with exactly one ResourceItem that has no qualifiers, so this single webp path
 * serves every lookup. The id suffix and the file name must match the asset under
 * composeResources, or loading fails at runtime.
 */
private fun initAccompanyIcon(): DrawableResource = DrawableResource("drawable:ic_input_layout_accompany", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/ic_input_layout_accompany.webp",
    -1L, -1L)))

/**
 * Each read goes through the Lazy, so initFunctionIcon runs at most once and later reads return
 * the same instance. Kotlin's default lazy is synchronized, so concurrent first reads also share
 * one instance.
 */
internal val DrawableScope.functionIcon: DrawableResource
    get() = functionIconLazy.value

/**
 * The Lazy is declared after the getter that uses it, and that is fine: the getter runs only when
 * called, and all top-level initializers in this file have run by then.
 */
private val functionIconLazy: Lazy<DrawableResource> = lazy { initFunctionIcon() }

private fun initFunctionIcon(): DrawableResource = DrawableResource("drawable:ic_input_layout_function", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/ic_input_layout_function.webp",
    -1L, -1L)))

internal val DrawableScope.sendIcon: DrawableResource
    get() = sendIconLazy.value

private val sendIconLazy: Lazy<DrawableResource> = lazy { initSendIcon() }

private fun initSendIcon(): DrawableResource = DrawableResource("drawable:ic_input_layout_send", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/ic_input_layout_send.webp",
    -1L, -1L)))

internal val DrawableScope.voiceIcon: DrawableResource
    get() = voiceIconLazy.value

private val voiceIconLazy: Lazy<DrawableResource> = lazy { initVoiceIcon() }

private fun initVoiceIcon(): DrawableResource = DrawableResource("drawable:ic_input_layout_voice", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/ic_input_layout_voice.webp",
    -1L, -1L)))

internal val DrawableScope.keyboardIcon: DrawableResource
    get() = keyboardIconLazy.value

private val keyboardIconLazy: Lazy<DrawableResource> = lazy { initKeyboardIcon() }

private fun initKeyboardIcon(): DrawableResource = DrawableResource("drawable:ic_input_layout_keyboard", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/ic_input_layout_keyboard.webp",
    -1L, -1L)))

internal val DrawableScope.inspirationIcon: DrawableResource
    get() = inspirationIconLazy.value

private val inspirationIconLazy: Lazy<DrawableResource> = lazy { initInspirationIcon() }

private fun initInspirationIcon(): DrawableResource = DrawableResource("drawable:ic_input_layout_inspiration", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/ic_input_layout_inspiration.webp",
    -1L, -1L)))

internal val DrawableScope.inspirationHighlightIcon: DrawableResource
    get() = inspirationHighlightIconLazy.value

private val inspirationHighlightIconLazy: Lazy<DrawableResource> = lazy { initInspirationHighlightIcon() }

/**
 * The id and the path differ from the plain inspiration icon only by the _highlight suffix, so the
 * two resources stay separate entries.
 */
private fun initInspirationHighlightIcon(): DrawableResource = DrawableResource("drawable:ic_input_layout_inspiration_highlight",
    setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/ic_input_layout_inspiration_highlight.webp",
        -1L, -1L)))

internal val DrawableScope.inspirationRefreshIcon: DrawableResource
    get() = inspirationRefreshIconLazy.value

private val inspirationRefreshIconLazy: Lazy<DrawableResource> = lazy { initInspirationRefreshIcon() }

private fun initInspirationRefreshIcon(): DrawableResource = DrawableResource("drawable:ic_input_layout_inspiration_refresh",
    setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/ic_input_layout_inspiration_refresh.webp",
        -1L, -1L)))

internal val DrawableScope.inspirationPanelEditIcon: DrawableResource
    get() = inspirationPanelEditIconLazy.value

private val inspirationPanelEditIconLazy: Lazy<DrawableResource> = lazy { initInspirationPanelEditIcon() }

private fun initInspirationPanelEditIcon(): DrawableResource = DrawableResource("drawable:ic_inspiration_panel_edit",
    setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/ic_inspiration_panel_edit.webp",
        -1L, -1L)))

/**
 * Follows the same pattern as the icons: building happens on the first read of this Lazy's value,
 * and every later read reuses the cached resource.
 */
private val bgInputLayoutLazy: Lazy<DrawableResource> = lazy { initBgInputLayout() }

private fun initBgInputLayout(): DrawableResource = DrawableResource("drawable:bg_input_layout", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/bg_input_layout.webp",
    -1L, -1L)))

internal val DrawableScope.bgInspirationPanel: DrawableResource
    get() = bgInspirationPanelLazy.value

private val bgInspirationPanelLazy: Lazy<DrawableResource> = lazy { initBgInspirationPanel() }

private fun initBgInspirationPanel(): DrawableResource = DrawableResource("drawable:bg_inspiration_panel", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/bg_inspiration_panel.webp",
    -1L, -1L)))

internal val DrawableScope.bgFunctionPanel: DrawableResource
    get() = bgFunctionPanelLazy.value

private val bgFunctionPanelLazy: Lazy<DrawableResource> = lazy { initBgFunctionPanel() }

private fun initBgFunctionPanel(): DrawableResource = DrawableResource("drawable:bg_function_panel", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/bg_function_panel.webp",
    -1L, -1L)))

private val bgKeyboardUpLazy: Lazy<DrawableResource> = lazy { initBgKeyboardUp() }

private fun initBgKeyboardUp(): DrawableResource = DrawableResource("drawable:bg_keyboard_up", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/bg_keyboard_up.webp",
    -1L, -1L)))

/**
 * The _h variant has its own id and file, so changing bgFunctionPanel does not affect it; the two
 * must be updated separately.
 */
internal val DrawableScope.bgFunctionPanelH: DrawableResource
    get() = bgFunctionPanelHLazy.value

private val bgFunctionPanelHLazy: Lazy<DrawableResource> = lazy { initBgFunctionPanelH() }

private fun initBgFunctionPanelH(): DrawableResource = DrawableResource("drawable:bg_function_panel_h", setOf(ResourceItem(emptySet(),
    "composeResources/chengpiankmp.business.cp_role.generated.resources/drawable/bg_function_panel_h.webp",
    -1L, -1L)))
