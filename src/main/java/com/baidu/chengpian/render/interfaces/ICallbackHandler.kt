package com.baidu.chengpian.render.interfaces

/** Receives the answer to a host event sent through RenderInvokeInterface. */
interface ICallbackHandler
