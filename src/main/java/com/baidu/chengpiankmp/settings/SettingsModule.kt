/*
 * Koin module that scans this package for annotated components to inject.
 */
package com.baidu.chengpiankmp.settings

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan
class SettingsModule
