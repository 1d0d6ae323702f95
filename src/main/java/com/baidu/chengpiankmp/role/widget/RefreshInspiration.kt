package com.baidu.chengpiankmp.role.widget

import androidx.compose.runtime.MutableState
import co.touchlab.kermit.Logger
import com.baidu.chengpiankmp.role.network.InspirationApi
import app.network.model.ApiResult

/**
 * 3170: 刷新灵感数据
 *
 * 1. 设置 isInspirationLoading = true
 * 2. 调用 InspirationApi.getInspiration()
 * 3. 成功：更新 suggestions、hasLoadedInspiration = true
 * 4. 失败：记录错误日志
 * 5. finally：isInspirationLoading = false
 *
 * @param inspirationApi 灵感 API 接口
 * @param isInspirationLoading 刷新加载状态
 * @param currentChatId 当前会话 ID
 * @param currentRoleId 当前角色 ID
 * @param currentStoryId 当前剧本 ID
 * @param suggestions 灵感建议列表状态
 * @param hasLoadedInspiration 是否已加载过灵感
 */
suspend fun refreshInspiration(
    inspirationApi: InspirationApi,
    isInspirationLoading: MutableState<Boolean>,
    currentChatId: MutableState<String>,
    currentRoleId: MutableState<String>,
    currentStoryId: MutableState<String>,
    suggestions: MutableState<List<String>>,
    hasLoadedInspiration: MutableState<Boolean>
) {
    // The flag is raised before the request so it stays true for the whole call; the finally block
    // lowers it on every exit path.
    isInspirationLoading.value = true
    try {
        // The ids are read once, when the call starts. Changes to them during the request do not
        // affect the request that is already sent.
        when (val result = inspirationApi.getInspiration(currentChatId.value, true, currentRoleId.value, currentStoryId.value)) {
            is ApiResult.Success -> {
                // If a success carries a null inspirationRes, both suggestions and
                // hasLoadedInspiration keep their previous values.
                result.data.inspirationRes?.let {
                    suggestions.value = it
                    hasLoadedInspiration.value = true
                }
            }
            is ApiResult.Error -> {
                // hasLoadedInspiration 保持不变（失败不设置为 true）
                Logger.d { "3170: 刷新灵感数据失败 - code: ${result.code}, msg: ${result.message}" }
            }
        }
    } catch (e: Exception) {
        // Exceptions are only logged. Suggestions keep their previous content and
        // hasLoadedInspiration is not changed.
        Logger.d { "3170: 刷新灵感数据失败 - ${e.message}" }
    } finally {
        isInspirationLoading.value = false
    }
}
