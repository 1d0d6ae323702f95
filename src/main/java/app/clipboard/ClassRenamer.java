/*
 * Builds a map from package prefixes to replacement prefixes by reading the bundled rename XML
 * resource, then rewrites dotted class names by swapping their prefix. loadRenameMap must run
 * before renameClass; until then the map is empty and renameClass returns the text it was given.
 */
package app.clipboard;

import android.content.Context;
import android.content.res.Resources;

import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class ClassRenamer {
    public HashMap<String, String> renameMap;
    public Context context;

    public ClassRenamer(Context context) {
        renameMap = new HashMap<>();
        this.context = context;
    }

    public void loadRenameMap() {
        XmlPullParser parser = null;
        try {
            parser = context.getResources().getXml(R.xml.rename);
        } catch (Resources.NotFoundException e) {
            LogUtils2.warn("not found rename xml");
            return;
        }

        if (null != parser) {
            // A src or dest start tag sets a flag, and the next TEXT event clears it. A dest text
            // is paired with the latest src text, so each src must come before its dest; a dest
            // with no earlier src goes under a null key.
            boolean isSrc = false;
            boolean isDest = false;
            String src = null;
            try {
                int type;
                while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                    String xmlName;
                    if (type == XmlPullParser.START_TAG) {
                        xmlName = parser.getName();

                        if ("src".equals(xmlName)) {
                            isSrc = true;
                        } else if ("dest".equals(xmlName)) {
                            isDest = true;
                        }

                    } else if (type == XmlPullParser.TEXT) {
                        if (isSrc) {
                            src = parser.getText();
                            isSrc = false;
                        } else if (isDest) {
                            String destName = parser.getText();
                            renameMap.put(src, destName);
                            isDest = false;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // The empty catch swallows parse errors, so entries read before a failure stay in the map
        // and are counted here.
        LogUtils2.info("rename map size = " + renameMap.size());
    }

    /**
     * Replaces the package part of classString (the text before the last '.') using the rename map.
     * @param classString
     * @return
     */
    public String renameClass(String classString) {
        String result = classString;
        if (null != classString && 0 != classString.length() ) {
            int posSplit = classString.lastIndexOf('.');
            String pre = null;
            String backStr = null;
            // Requires a dot that is neither first nor last: "a.b.C" gives pre "a.b" and backStr
            // "C", while "C", ".C" and "a." leave pre null and come back unchanged.
            if (posSplit > 0 && posSplit < classString.length() - 1) {
                pre = classString.substring(0, posSplit);
                backStr = classString.substring(posSplit+1);
            }

            if (pre == null) {
                result = classString;
            } else if (renameMap.containsKey(pre)) {
                // With "a.b" mapped to "x.y", "a.b.C" becomes "x.y.C"; an unmapped prefix rebuilds
                // the same string.
                result = renameMap.get(pre) + "." + backStr;
            } else {
                result = pre + "." + backStr;
            }
        }
        return result;
    }
}
