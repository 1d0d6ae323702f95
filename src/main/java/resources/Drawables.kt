package resources

import org.jetbrains.compose.resources.DrawableResource

/** The drawables of the settings pages; accessors are extensions below. */
object Drawables

private val closeIconRes by lazy { composeDrawable("ic_close") }
private val backRes by lazy { composeDrawable("btn_back") }

val Drawables.closeIcon: DrawableResource get() = closeIconRes
val Drawables.back: DrawableResource get() = backRes

/** Looks drawables up in a drawable set by role. */
object DrawableLookup {
    fun lookupBack(drawables: Drawables): DrawableResource = drawables.back
}
