/*
 * Implements EventLogger by passing each call, with its arguments unchanged, to the shared
 * BdStatisticsService instance: page views go to trackAction, plain events go to sendEvent, and
 * events with a map go to sendEventWithParams.
 */
package stats.bridge;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import java.util.Map;

import stats2.EventLogger;

public class BdStatsLogger implements EventLogger {
    @Override
    public void onPageView( String viewId ) {
        BdStatisticsService.getInstance().trackAction(viewId);
    }

    @Override
    public void addAct(String name, Object... params) {
        BdStatisticsService.getInstance().sendEvent(name, params);
    }

    @Override
    public void onEvent(String action, Map<String, Object> map, Object... params) {
        BdStatisticsService.getInstance().sendEventWithParams(action, map, params);
    }
}
