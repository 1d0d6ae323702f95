/*
 * Walks a plugin XML document with an Android pull parser and fills a caller-supplied map from
 * permission name to that permission's data. Each permission start tag begins a new record. A
 * class tag nested inside it gives a fully qualified class name: the simple name is stored, and
 * the loaded Class is handed to the shared plugin manager's protocol object, which returns the JS
 * text to inject. The record is put into the map at the matching permission end tag, and only when
 * its name attribute was non-empty.
 */
package com.baidu.chengpian.jsbridgecomponent.tools;

import android.text.TextUtils;
import android.util.Xml;

import com.baidu.chengpian.jsbridgecomponent.bridge.WKHProData;
import com.baidu.chengpian.jsbridgecomponent.bridge.WKHProtocols;
import com.baidu.chengpian.jsbridgecomponent.plugin.WKHPluginManager;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class WKHPullParse {
    public static String NODE_PERMISSION = "permission";
    public static String NODE_PERMISSION_NAME = "name";
    public static String NODE_CLASS = "class";

    /**
     * Reads permission nodes from the plugin XML and stores the injected JS data per permission name.
     */
    public void readXML(InputStream inputStream, Map<String, WKHProData> map) {
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            pullParser.setInput(inputStream, "UTF-8");
            int type = pullParser.getEventType();
            // These two hold the permission being built. They are reset after each store, so a
            // class tag outside any permission is ignored because wkhData is null.
            String keyName = "";
            WKHProData wkhData = null;
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_TAG:
                        String element = pullParser.getName();
                        if (element.equalsIgnoreCase(NODE_PERMISSION)) {
                            wkhData = new WKHProData();
                            // A missing name attribute gives null, and TextUtils.isEmpty then
                            // drops that record at its end tag.
                            keyName = pullParser.getAttributeValue(null, NODE_PERMISSION_NAME);
                        } else if (wkhData != null && element.equalsIgnoreCase(NODE_CLASS)) {
                            WKHProtocols protocols = WKHPluginManager.getInstance().getWKHProtocols();
                            String classFullName = pullParser.nextText();
                            // Takes the text after the last dot, so a.b.FooPlugin gives FooPlugin;
                            // with no dot, lastIndexOf returns -1 and the whole name is kept.
                            String className = classFullName.substring(classFullName.lastIndexOf(".") + 1);
                            wkhData.setInjectJSClass(className);
                            // Class.forName throws if the class cannot be loaded, which ends the
                            // whole parse in the catch below; entries already stored stay in the
                            // map.
                            String injectJS = protocols.initWKHProtocols(className, Class.forName(classFullName));
                            wkhData.setInjectJSCode(injectJS);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Tag names are compared ignoring case, and a second end tag after a store
                        // finds wkhData null and does nothing.
                        if (pullParser.getName().equalsIgnoreCase(NODE_PERMISSION) && wkhData != null &&
                                !TextUtils.isEmpty(keyName)) {
                            map.put(keyName, wkhData);
                            keyName = "";
                            wkhData = null;
                        }
                        break;
                    default:
                        break;
                }
                type = pullParser.next();
            }
            // This is reached only after END_DOCUMENT; any exception during parsing jumps straight
            // to the catch and is only printed.
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
