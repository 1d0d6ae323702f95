/*
 * Runnable that turns a route map into a MainFragmentActivity launch with the main-tab action,
 * mapping the "tab" name to a WkBaseTab position. The source, anchor, tab id and skill tab entries
 * are copied onto the intent. The "vip" case can divert to SchemeRouter.openTabAsync with the
 * parsed "index", and "center_click" opens nothing.
 */
package app.clipboard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.chengpian.localwenku.view.widget.WkBaseTab;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;

import java.util.HashMap;

public class MainTabTask implements Runnable {

    private final HashMap map;
    private final Activity activity;

    public MainTabTask(HashMap map, Activity activity) {
        this.map = map;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null map does nothing; every read below relies on it being non-null.
        if (null != map) {

            String tab = (String) map.get("tab");
            String from = (String) map.get("from");
            String fromPage = (String) map.get("from_page");
            String index = (String) map.get("index");
            String anchor = (String) map.get("anchor");
            String tabId = (String) map.get("tab_id");

            int position = 0;

            // pageNum stays 0 when "index" is missing, empty or not an integer. It is used only by
            // the vip fallback, e.g. index "2" leads to openTabAsync(activity, 2).
            int pageNum = 0;
            if (!TextUtils.isEmpty(index)) {
                try {
                    pageNum = Integer.parseInt(index);
                } catch (Exception e) {
                }
            }

            // Names are matched case-insensitively, except "find", which needs an exact match; an
            // unmatched or null tab keeps position 0.
            if ("mian".equalsIgnoreCase(tab)) {
                position = WkBaseTab.mainTabPos;
            } else if ("square".equalsIgnoreCase(tab)) {
                position = WkBaseTab.squareTabPos;
            } else if ("find".equals(tab)) {
                position = WkBaseTab.galbeRenPos;
            } else if ("vip".equalsIgnoreCase(tab)) {
                position = WkBaseTab.POSITION_VIP_CHANNEL;
                // When the vip position constant is -1, the main activity is not launched at all;
                // the index route is posted through openTabAsync instead.
                if (position == -1) {
                    SchemeRouter.openTabAsync(activity, pageNum);
                    return;
                }
            } else if ("user".equalsIgnoreCase(tab)) {
                position = WkBaseTab.userPos;
            } else if ("web1".equalsIgnoreCase(tab)) {
                position = WkBaseTab.POSITION_WEB_TAB_ONE;
            } else if ("web2".equalsIgnoreCase(tab)) {
                position = WkBaseTab.POSITION_WEB_TAB_TWO;
            } else if ("web3".equalsIgnoreCase(tab)) {
                position = WkBaseTab.POSITION_WEB_TAB_THREE;
            } else if ("center_click".equalsIgnoreCase(tab)) {
                return;
            } else if ("chat".equalsIgnoreCase(tab)) {
                position = WkBaseTab.chatTabPos;
            } else if ("inspiration".equalsIgnoreCase(tab)) {
                position = WkBaseTab.inspirationTabPos;
            } else if ("shop".equalsIgnoreCase(tab)) {
                position = WkBaseTab.melviRelTabPos;
            }

            Intent intent = new Intent(activity, MainFragmentActivity.class);//打开应用main页面
            intent.setAction("com.baidu.action_main_tab");//配置上action的路由地址
            intent.putExtra("tab", position);
            // tab_id is attached only when non-empty, while the other extras are put even when
            // they are null.
            if (!TextUtils.isEmpty(tabId)) {
                intent.putExtra("tab_id", tabId);
            }
            intent.putExtra("from", from);
            intent.putExtra("from_page", fromPage);
            intent.putExtra("anchor", anchor);
            intent.putExtra("skillTab", (String) map.get("skillTab"));
            activity.startActivity(intent);
        }

    }
}
