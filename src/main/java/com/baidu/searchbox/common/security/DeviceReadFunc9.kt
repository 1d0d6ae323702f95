/*
 * Read function that builds a DeviceIdBag through DeviceInfoManager.loadDeviceIdBagFromScene,
 * passing only scene and purpose; its context argument goes unused.
 */
package com.baidu.searchbox.common.security

import android.content.Context

object DeviceReadFunc9 : (Context, String, String) -> DeviceIdBag {
    override fun invoke(context: Context, scene: String, purpose: String): DeviceIdBag =
            DeviceInfoManager.loadDeviceIdBagFromScene(scene, purpose)
}
