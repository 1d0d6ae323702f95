// Stands in for part of the maker's speech SDK, which no registry serves. Told about statistics of the engine.
package com.baidu.speech;

public interface IStatisticListener {
    void onStatistic(String name, String params);
}
