package com.baidu.searchbox.common.security

import android.text.TextUtils
import kotlin.jvm.internal.Ref

class DeviceFlagInitAction(
    private val finalDeviceFlag: Ref.IntRef,
    private val diffFlag: Ref.IntRef
) : (Int) -> Unit {

    /**
     * Collects into diffFlag the bits whose ids have a value but are not in state 3.
     */
    override fun invoke(flag: Int) {
        val containsFlag = finalDeviceFlag.element and flag != 0
        if (containsFlag) {
            var dataWrapper = DeviceInfoManager.deviceInfoMap()[flag]
            if (dataWrapper == null) {
                // Not cached yet: run the read function, then take the value it cached.
                DeviceInfoManager.readFuncMap[flag](DeviceInfoManager.context(), "launch", "launch_sync")
                dataWrapper = DeviceInfoManager.deviceInfoMap()[flag]
            } else {
                // Already cached: set state 3 when the mapping check passes.
                if (DeviceInfoManager.shouldMarkSynced(DeviceInfoManager.mapping(), flag, dataWrapper.value)) dataWrapper.state = 3
            }

            // A fresh read skips shouldMarkSynced, so a non-empty value not in state 3 is always
            // marked.
            if (dataWrapper != null && dataWrapper.state != 3 &&
                !TextUtils.isEmpty(dataWrapper.value)) {
                // Mark ids that have a value but are not in state 3.
                diffFlag.element = diffFlag.element or flag
            }
        }
    }
}
