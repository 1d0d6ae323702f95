package com.baidu.chengpian.debugtool.wktools;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Bound to one statistics view through a final field; hands each sent event to that view.
 */
public final class StatisticsChangeListener implements BdStatisticsService.StatisticsDataChangeListener {
    // Titan hotfix hook
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DebugStatisticsView statisticsView;

    public StatisticsChangeListener(DebugStatisticsView statisticsView) {
        this.statisticsView = statisticsView;
    }

    @Override
    public void onDataChanged(String msg) {
        statisticsView.onStatisticsChanged(msg);
    }
}
