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
     * Called once per flag bit i. A bit not set in deviceFlag adds nothing to thisApply.
     */
    override fun invoke(i: Int) {
        val containsDeviceFlag = deviceFlag and i != 0

        if (containsDeviceFlag && i and 0x42 != 0) {
            // For flags in 0x42, forceApi skips the cache.
            if (forceApi) {
                // This is the only path that reads without first checking deviceInfoMap.
                thisApply.put(i, DeviceInfoManager.readFuncMap[i](context, scene, purpose))
            } else {
                // Try fetching data stored in memory
                thisApply.put(i, DeviceInfoManager.deviceInfoMap()[i]
                    ?: DeviceInfoManager.readFuncMap[i](context, scene, purpose))
            }
        } else if (containsDeviceFlag) {
            // Try fetching data stored in memory
            thisApply.put(i, DeviceInfoManager.deviceInfoMap()[i]
                ?: DeviceInfoManager.readFuncMap[i](context, scene, purpose))
        }
    }
}
