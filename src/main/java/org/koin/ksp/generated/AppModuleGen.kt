package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module of [com.baidu.chengpiankmp.shared.AppModule], as Koin's annotation processor writes
 * it: the component scan of com.baidu.chengpiankmp.shared, which holds no annotated definitions.
 */
val com_baidu_chengpiankmp_shared_AppModule: Module
    get() = module { }

val com.baidu.chengpiankmp.shared.AppModule.module: Module
    get() = com_baidu_chengpiankmp_shared_AppModule
