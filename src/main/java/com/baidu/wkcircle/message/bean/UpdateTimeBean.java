/*
 * Holds an update time string together with the type it belongs to.
 */
package com.baidu.wkcircle.message.bean;

import java.io.Serializable;

public class UpdateTimeBean implements Serializable {

    public String updateTime;

    public String type;

    public UpdateTimeBean(String updateTime, String type) {
        this.updateTime = updateTime;
        this.type = type;
    }
}
