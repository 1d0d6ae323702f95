/*
 * Read function that builds a DeviceIdBag by passing context, scene and purpose unchanged to
 * DeviceInfoManager.loadDeviceIdBag.
 */
package com.baidu.searchbox.common.security

import android.content.Context

object DeviceReadFunc8 : (Context, String, String) -> DeviceIdBag {
    override fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag =
        DeviceInfoManager.loadDeviceIdBag(context, scene, purpose)
}
