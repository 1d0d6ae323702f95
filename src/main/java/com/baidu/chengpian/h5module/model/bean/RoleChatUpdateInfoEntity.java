/*
 * Models a role chat level-up notice: the level moved from and to, and the features tied to
 * levels. Each feature has a key, name, level, tip icon and jump URL. Levels are Integer, so a
 * missing key reads as null, not 0.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RoleChatUpdateInfoEntity implements Serializable {
    public static final long serialVersionUID = -4284369343084695568L;
    @JSONField(name = "features")
    public List<FeaturesBean> features;
    @JSONField(name = "fromLevel")
    public Integer fromLevel;
    @JSONField(name = "toLevel")
    public Integer toLevel;

    public static class FeaturesBean implements Serializable {
        public static final long serialVersionUID = -1136178747010579787L;
        @JSONField(name = "featureKey")
        public String featureKey;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "level")
        public Integer level;
        @JSONField(name = "levelTipIcon")
        public String levelTipIcon;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
    }
}
