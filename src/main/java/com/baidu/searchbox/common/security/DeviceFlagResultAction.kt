package com.baidu.searchbox.common.security

import android.content.Context
import android.text.TextUtils
import kotlin.jvm.internal.Ref

class DeviceFlagResultAction(
    private val deviceFlag: Int,
    private val deviceInfo: Ref.ObjectRef<DeviceIdBag>,
    private val forceApi: Boolean,
    private val context: Context,
    private val scene: String,
    private val purpose: String,
    private val useMapping: Boolean,
    private val needSyncDeviceFlag: Ref.IntRef,
    private val thisApply: DeviceIdBagMap
) : (Int) -> Unit {
    /**
     * Called once per flag bit. deviceInfo is overwritten on each match, so after a loop it
     * holds the bag of the last matched bit.
     */
    override fun invoke(flag: Int) {
        val containsDeviceFlag = deviceFlag and flag != 0

        if (containsDeviceFlag && flag and 0x42 != 0) {
            // For flags in 0x42, forceApi skips the cache.
            deviceInfo.element = if (forceApi) {
                DeviceInfoManager.readFuncMap[flag](context, scene, purpose)
            } else {
                // Try fetching data stored in memory
                DeviceInfoManager.deviceInfoMap()[flag]
                    ?: DeviceInfoManager.readFuncMap[flag](context, scene, purpose)
            }
            // With useMapping false, no bits are added. needSyncDeviceFlag is only ever OR-ed
            // into, never cleared here.
            if (useMapping && deviceInfo.element.state != 3 &&
                !TextUtils.isEmpty(deviceInfo.element.value)) {
                // Mark ids that have a value but are not in state 3.
                needSyncDeviceFlag.element = needSyncDeviceFlag.element or flag
            }
            // The bag is stored whether or not it was marked for sync.
            thisApply.put(flag, deviceInfo.element)
        } else if (containsDeviceFlag) {
            // Try fetching data stored in memory
            deviceInfo.element = DeviceInfoManager.deviceInfoMap()[flag]
                ?: DeviceInfoManager.readFuncMap[flag](context, scene, purpose)
            if (useMapping && deviceInfo.element.state != 3 &&
                !TextUtils.isEmpty(deviceInfo.element.value)) {
                // Mark ids that have a value but are not in state 3.
                needSyncDeviceFlag.element = needSyncDeviceFlag.element or flag
            }
            thisApply.put(flag, deviceInfo.element)
        }
    }
}
