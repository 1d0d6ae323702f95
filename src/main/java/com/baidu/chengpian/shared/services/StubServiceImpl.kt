/*
 * Implements SettingsService with an empty body and inherits the interface's defaults.
 */
package com.baidu.chengpian.shared.services

import platform.SettingsService

class StubServiceImpl : SettingsService {
    // 本stub模式业务流程这里无需实现
}
