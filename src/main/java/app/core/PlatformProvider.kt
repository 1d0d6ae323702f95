/*
 * Supplies the current platform as a fixed value: no detection runs, so every caller gets Android.
 */
package app.core

import com.baidu.chengpiankmp.data.base.commonintf.PlatformName

/**
 * 平台提供者类，用于获取当前运行平台。
 */
object PlatformProvider {
    /**
     * 获取当前平台。
     *
     * @return 当前平台的枚举值，固定为 Android。
     */
    fun getPlatform(): PlatformName {
        return PlatformName.Android
    }
}
