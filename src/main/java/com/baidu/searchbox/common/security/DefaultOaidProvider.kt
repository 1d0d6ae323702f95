package com.baidu.searchbox.common.security

/**
 * An [OaidProvider] that uses all of the interface's default implementations.
 */
class DefaultOaidProvider : OaidProvider
