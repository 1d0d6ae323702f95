package com.baidu.searchbox.common.security

import android.content.Context

class DeviceFlagAction(
    private val deviceFlag: Int,
    private val forceApi: Boolean,
    private val thisApply: DeviceIdBagMap,
    private val context: Context,
    private val scene: String,
    private val purpose: String
) : (Int) -> Unit {

    /**
     * Called once per flag bit. A bit not set in deviceFlag adds nothing to thisApply.
     */
    override fun invoke(flag: Int) {
        val containsDeviceFlag = deviceFlag and flag != 0

        if (containsDeviceFlag && flag and 0x42 != 0) {
            // For flags in 0x42, forceApi skips the cache.
            if (forceApi) {
                // This is the only path that reads without first checking deviceInfoMap.
                thisApply.put(flag, DeviceInfoManager.readFuncMap[flag](context, scene, purpose))
            } else {
                // Try fetching data stored in memory
                thisApply.put(flag, DeviceInfoManager.deviceInfoMap()[flag]
                    ?: DeviceInfoManager.readFuncMap[flag](context, scene, purpose))
            }
        } else if (containsDeviceFlag) {
            // Try fetching data stored in memory
            thisApply.put(flag, DeviceInfoManager.deviceInfoMap()[flag]
                ?: DeviceInfoManager.readFuncMap[flag](context, scene, purpose))
        }
    }
}
