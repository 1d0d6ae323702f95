/*
 * Open subclass of ViewInfoBase with no body, passing businessId and wrapSize through.
 */
package com.baidu.chengpian.render.model

open class BaseViewInfo(businessId: String?, wrapSize: Boolean) : NativeViewInfo.ViewInfoBase(businessId, wrapSize)
