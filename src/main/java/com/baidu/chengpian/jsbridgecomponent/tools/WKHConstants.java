/*
 * Holds the JSON key names for a bridge call (method, callback, action id, args), the permission
 * key "require", and the plugin XML file name.
 */
package com.baidu.chengpian.jsbridgecomponent.tools;

public final class WKHConstants {
    public static String FUNCTION_JSON_NODE_METHOD = "method";
    public static String FUNCTION_JSON_NODE_CALLBACK = "callback";
    public static String FUNCTION_JSON_NODE_ACTIONID = "actionId";
    public static String FUNCTION_JSON_NODE_ARGS = "args";
    public static String PERMISION_JSON_NODE = "require";
    public static String PLUGIN_PATH = "plugin.xml";

    public WKHConstants() {
    }
}
