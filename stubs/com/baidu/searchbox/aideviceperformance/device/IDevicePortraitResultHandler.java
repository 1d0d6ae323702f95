// Stands in for the score storage hook of the maker's device-performance SDK, which no registry
// serves: the app keeps the device's static scores.
package com.baidu.searchbox.aideviceperformance.device;

public interface IDevicePortraitResultHandler {
    float getStaticPredictScore(float aidefault);

    float getStaticScorePercent(float aidefault);

    void putStaticPredictScore(float staticPredictScore);

    void putStaticScorePercent(float staticScorePercent);

    void removeStaticPredictScore();

    void removeStaticScorePercent();
}
