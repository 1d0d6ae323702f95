/*
 * Declares a Koin module that component-scans this package for definitions.
 */
package com.baidu.chengpiankmp.shared

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan
class AppModule
