/*
 * Keeps floating-ball menu state in a shared singleton. getMenuItemIds turns menuItems into
 * distinct action strings, and recordMenuClick logs reader-page clicks as small JSON strings in a
 * bounded history that is rewritten to "his_w_k.cfg" after each click. Callers set pageType and
 * menuItems directly; getActionList and record only delegate.
 */
package app.actions;

import com.baidu.chengpian.uniformcomponent.model.bean.FloatBallMenuBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FloatBallMenuHistory {

    public String pageType;
    public LinkedList<String> history;
    public List<FloatBallMenuBean.FBMenuItem> menuItems;

    public FloatBallMenuHistory() {
    }

    public static class InstanceHolder {
        public static final FloatBallMenuHistory INSTANCE = new FloatBallMenuHistory();

        public static FloatBallMenuHistory getInstance() {
            return INSTANCE;
        }
    }

    public static FloatBallMenuHistory getInstance() {
        return InstanceHolder.getInstance();
    }

    public List<String> getMenuItemIds() {
        List<String> ids = new ArrayList<>();
        // A null list gives an empty result; null items are skipped and a repeated mAction is kept
        // only at its first position, e.g. actions A, B, A yield [A, B].
        if (null != menuItems) {
            for (FloatBallMenuBean.FBMenuItem item : menuItems) {
                if (null != item && !ids.contains(item.mAction)) {
                    ids.add(item.mAction);
                }
            }
        }

        return ids;
    }

    public void recordMenuClick(int id, String docId) {
        // Clicks on any page type other than "reader", including a null pageType, are not
        // recorded.
        if (!"reader".equals(pageType)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        sb.append("\"menuID\":").append(id).append(",");
        sb.append("\"timeStamp\":").append(System.currentTimeMillis()).append(",");
        sb.append("\"docId\":").append("\"").append(docId).append("\"}");
        if (null == history) {
            history = new LinkedList<>();
        } else if (history.size() >= 10) {
            history.pop();
        }
        history.add(sb.toString());
        FileUtils.saveObjectToFile("his_w_k.cfg", history);
        LogUtils2.logInfo(Arrays.toString(history.toArray()) + "  数据结果");
    }

    /** The menu actions for the assistant page, as getMenuItemIds gives them. */
    public List<String> getActionList() {
        return getMenuItemIds();
    }

    public void record(int id, String docId) {
        recordMenuClick(id, docId);
    }
}
