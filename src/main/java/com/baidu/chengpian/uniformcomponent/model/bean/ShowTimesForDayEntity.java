/*
 * Holds two count-and-timestamp pairs, a general one and an in-progress one, with no JSON
 * annotations.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import java.io.Serializable;

public class ShowTimesForDayEntity implements Serializable {
    public int hasShowTimes;
    public long showTimestamp;
    public long showTimestampForInProgress;
    public int hasShowTimesForInProgress;

    public ShowTimesForDayEntity() {
    }

    /**
     * For each pair the arguments take the timestamp first and the count second, the reverse of
     * the field declaration order, so positional callers must follow this signature.
     */
    public ShowTimesForDayEntity(long showTimestamp, int hasShowTimes, long showTimestampForInProgress, int hasShowTimesForInProgress) {
        this.showTimestamp = showTimestamp;
        this.hasShowTimes = hasShowTimes;
        this.showTimestampForInProgress = showTimestampForInProgress;
        this.hasShowTimesForInProgress = hasShowTimesForInProgress;
    }
}
