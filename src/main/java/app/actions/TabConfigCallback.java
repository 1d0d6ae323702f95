/*
 * Handles the server reply to TabConfigManager.fetchTabConfig. It pulls the tab config section out
 * of the response, hands it to the manager to be filtered and written to disk, then sets the
 * splash/main gray flag from the config's gray block. The flag is turned on only when the switch
 * is 1 and the current time lies inside the configured window; every other path, including any
 * parse or runtime failure, turns it off.
 */
package app.actions;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.bean.TabsDataBean;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TabConfigCallback extends StatusCallback {

    private final TabConfigManager tabConfigManager;

    public TabConfigCallback(TabConfigManager tabConfigManager) {
        this.tabConfigManager = tabConfigManager;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            // The same extracted text is parsed here for the gray block and again inside saveTabs
            // for the tab list, so the tabs are persisted before the gray check can return early.
            String data = SceneDataParser.extractSceneData(response, "chengPianAppNewTabConfig");
            TabsDataBean tabsData = JSON.parseObject(data, TabsDataBean.class);
            tabConfigManager.saveTabs(data);

            TabsDataBean.Config naGrayConfig = tabsData.naGrayConfig;
            if (naGrayConfig == null) {
                WKConfig.getInstance().setSplashMainGray(false);
                return;
            }
            String startTime = naGrayConfig.start_time;
            String endTime = naGrayConfig.end_time;
            int grayOpen = naGrayConfig.gray_switch;

            // Both bounds must be present; an open-ended window such as a missing end time counts
            // as off rather than unbounded.
            if (grayOpen == 1
                    && !TextUtils.isEmpty(startTime)
                    && !TextUtils.isEmpty(endTime)
            ) {
                // A value written with a 'T' between date and time becomes space-separated so it
                // matches the pattern below; SimpleDateFormat parses in the device's default time
                // zone.
                String start = startTime.replace("T", " ");
                String end = endTime.replace("T", " ");

                try {

                    Date now = new Date();

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date startDate = format.parse(start);
                    Date endDate = format.parse(end);

                    // Both ends are inclusive, so the flag is already on at the exact start
                    // instant and still on at the exact end instant.
                    if (now.getTime() >= startDate.getTime()
                            && now.getTime() <= endDate.getTime()) {

                        WKConfig.getInstance().setSplashMainGray(true);
                    } else {
                        WKConfig.getInstance().setSplashMainGray(false);
                    }
                } catch (ParseException e) {
                    WKConfig.getInstance().setSplashMainGray(false);
                    e.printStackTrace();
                }

            } else {
                WKConfig.getInstance().setSplashMainGray(false);
            }
        } catch (Exception e) {
            // Also catches a null tabsData (for example when no section is found), so a bad reply
            // always leaves the flag off instead of keeping an older value.
            WKConfig.getInstance().setSplashMainGray(false);
            e.printStackTrace();
        }

    }

}
