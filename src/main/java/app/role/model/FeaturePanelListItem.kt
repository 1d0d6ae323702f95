/*
 * Describes one feature panel list entry as a mutable serializable record whose fields all
 * default, so absent keys decode to empty or zero.
 */
package app.role.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not this package path, identifies the type when serialized.
 */
@Serializable
@SerialName("com.baidu.chengpiankmp.role.model.FeaturePanelListItem")
data class FeaturePanelListItem(
    var icon: String = "",
    var isUnlocked: Boolean = false,
    var jump: String = "",
    var key: String = "",
    var name: String = "",
    var newCount: Int = 0,
    var unlockLevel: Int = 0,
    var isOpen: Boolean = false,
)
