/*
 * Holds two sharing switches parsed by fastjson. As Boolean wrappers they stay null when the JSON
 * omits a key, so a reader sees null as well as true and false.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WkSulaCommercialTestEntity implements Serializable {
        public static final long serialVersionUID = 1661582858112792554L;

        @JSONField(name = "screenShotSwitch")
        public Boolean screenShotSwitch;	// 是否支持截屏分享


        @JSONField(name = "shareChatSwitch")
        public Boolean shareChatSwitch;	// 是否支持聊天记录分享
}
