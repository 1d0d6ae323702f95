/*
 * Serializable panel payload holding an item list and an intimacy-relation flag; both have
 * defaults, so absent fields still decode.
 */
package app.role.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.baidu.chengpiankmp.role.model.FeaturePanelData")
data class FeaturePanelData(
    val list: List<FeaturePanelListItem> = emptyList(),
    val hasIntimacyRelation: Boolean = false
)
