/*
 * Reports whether the code runs on Android by comparing with PlatformProvider, which always
 * answers Android.
 */
package app.core

import com.baidu.chengpiankmp.data.base.commonintf.PlatformName

/**
 * 判断当前平台是否为Android。
 *
 * @return 如果当前平台为Android，则返回true；否则，返回false。
 */
public fun isAndroid(): Boolean {
    return PlatformName.Android == PlatformProvider.getPlatform()
}
