/*
 * Plain holder for a JavaScript injection: the name of the class to inject and the script code,
 * with accessors whose names differ from the fields.
 */
package com.baidu.chengpian.jsbridgecomponent.bridge;

public final class WKHProData {

    /**
     * js 注入 class
     */
    public String injectClass;

    /**
     * js 代码
     */
    public String injectJSCode;

    public String getInjectJSClass() {
        return injectClass;
    }

    public String getInjectJSCode() {
        return injectJSCode;
    }

    public void setInjectJSClass(String injectJSClass) {
        injectClass = injectJSClass;
    }

    public void setInjectJSCode(String injectJSCode) {
        this.injectJSCode = injectJSCode;
    }
}
