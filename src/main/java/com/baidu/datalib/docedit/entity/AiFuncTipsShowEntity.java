/*
 * Serializable pair of a display count and a display timestamp; the no-argument constructor leaves
 * both at zero.
 */
package com.baidu.datalib.docedit.entity;

import java.io.Serializable;

/**
 * 记录ai功能在center的显示次数，显示时间
 */
public class AiFuncTipsShowEntity implements Serializable {
    /**
     * 当前显示的次数
     */
    public int showTimes;
    /**
     * 当前显示的时间
     */
    public long showTimestamp;

    public AiFuncTipsShowEntity() {
    }

    public AiFuncTipsShowEntity(int showTimes, long showTimestamp) {
        this.showTimes = showTimes;
        this.showTimestamp = showTimestamp;
    }
}
