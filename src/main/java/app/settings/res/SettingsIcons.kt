/*
 * Builds the settings module's Compose drawable resources lazily and exposes them in two ways: as
 * extension properties on the SettingsDrawables object and through SettingsIcons. Each resource is
 * created the first time its property is read, and the same instance is returned after that.
 * SettingsIcons reaches back and rightArrow through the extensions. It reads the two push icons
 * straight from their lazies and gets the alert icons through the extensions on the reference it
 * is passed.
 */
@file:OptIn(InternalResourceApi::class)

package app.settings.res

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each lazy holds one DrawableResource keyed by its "drawable:" id with a single ResourceItem. The
 * empty qualifier set means this one file serves every configuration. The default lazy mode is
 * synchronized, so concurrent first reads still build only one instance.
 */
private val closeLazy = lazy {
    DrawableResource(
        "drawable:ic_close",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/chengpiankmp.business.cp_settings.generated.resources/drawable/ic_close.webp",
                -1L,
                -1L,
            ),
        ),
    )
}
private val alertOnLazy = lazy {
    DrawableResource(
        "drawable:alert_on_btn",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/chengpiankmp.business.cp_settings.generated.resources/drawable/alert_on_btn.webp",
                -1L,
                -1L,
            ),
        ),
    )
}
private val rightArrowLazy = lazy {
    DrawableResource(
        "drawable:ic_right_arrow",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/chengpiankmp.business.cp_settings.generated.resources/drawable/ic_right_arrow.webp",
                -1L,
                -1L,
            ),
        ),
    )
}
private val alertOffLazy = lazy {
    DrawableResource(
        "drawable:alert_off_btn",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/chengpiankmp.business.cp_settings.generated.resources/drawable/alert_off_btn.webp",
                -1L,
                -1L,
            ),
        ),
    )
}
private val backLazy = lazy {
    DrawableResource(
        "drawable:btn_back",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/chengpiankmp.business.cp_settings.generated.resources/drawable/btn_back.webp",
                -1L,
                -1L,
            ),
        ),
    )
}

/**
 * These getters read the lazy on every call, so no resource is built until a screen first asks for
 * that icon.
 */
val SettingsDrawables.Back: DrawableResource get() = backLazy.value
val SettingsDrawables.RightArrow: DrawableResource get() = rightArrowLazy.value
val SettingsDrawables.AlertOn: DrawableResource get() = alertOnLazy.value
val SettingsDrawables.AlertOff: DrawableResource get() = alertOffLazy.value
val SettingsDrawables.Close: DrawableResource get() = closeLazy.value

/**
 * The push icons have no SettingsDrawables extension, so only SettingsIcons reaches them.
 */
private val sugPushOnLazy = lazy {
    DrawableResource(
        "drawable:sug_push_on",
        setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_settings.generated.resources/drawable/sug_push_on.webp", -1L, -1L)),
    )
}
private val sugPushOffLazy = lazy {
    DrawableResource(
        "drawable:sug_push_off",
        setOf(ResourceItem(emptySet(), "composeResources/chengpiankmp.business.cp_settings.generated.resources/drawable/sug_push_off.webp", -1L, -1L)),
    )
}

/** The settings drawables under the names the settings screens use. */
object SettingsIcons {
    val back: DrawableResource get() = SettingsDrawables.Back
    val rightArrow: DrawableResource get() = SettingsDrawables.RightArrow
    val sugPushOn: DrawableResource get() = sugPushOnLazy.value
    val sugPushOff: DrawableResource get() = sugPushOffLazy.value

    /**
     * The argument only serves as the extension receiver; because SettingsDrawables is an object,
     * every call returns the same resource.
     */
    fun lookupAlertOn(drawables: SettingsDrawables): DrawableResource = drawables.AlertOn
    fun lookupAlertOff(drawables: SettingsDrawables): DrawableResource = drawables.AlertOff
}
