/*
 * Parsed by fastjson into one flag; shouldPopup stays false when the response omits the key.
 */
package com.baidu.cp.tab.redesigned.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PushNotificationMsgPopupEntity implements Serializable {

    public static final long serialVersionUID = 7128231612544689761L;
    @JSONField(name = "shouldPopup")
    public boolean shouldPopup;
}
