package com.baidu.chengpiankmp.data.base.commonintf

/** The platform the shared code runs on. */
enum class PlatformName {
    Android,
    IOS
}
