package com.baidu.chengpian.debugtool.wktools;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Bound to one statistics view through a final field. It declares no methods besides the
 * constructor.
 */
public final class StatisticsChangeListener implements BdStatisticsService.StatisticsDataChangeListener {
    // Titan hotfix hook
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DebugStatisticsView statisticsView;

    public StatisticsChangeListener(DebugStatisticsView statisticsView) {
        this.statisticsView = statisticsView;
    }
}
