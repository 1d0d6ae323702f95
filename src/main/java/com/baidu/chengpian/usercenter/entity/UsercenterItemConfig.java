/*
 * Holds user-center entry configuration that fastjson fills from JSON. It has four named slots:
 * donate, first, last and tools icon. Each slot is a UserCenterItem with display text, title,
 * subtitle, platform, two route URLs and an icon list. Both classes use the same constructor hook
 * pattern, so a slot whose key is missing stays null.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class UsercenterItemConfig implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "donate_item_config")
    public UserCenterItem mDonateItem;
    @JSONField(name = "first_item_config")
    public UserCenterItem mFirstItem;
    @JSONField(name = "last_item_config")
    public UserCenterItem mLastItem;
    /**
     * The tools icon uses the same item type as the three entry slots, so every field in
     * UserCenterItem applies here as well.
     */
    @JSONField(name = "tools_icon")
    public UserCenterItem mToolsIcon;

    public UsercenterItemConfig() {
        // Titan hotfix hook: a loaded patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static class UserCenterItem implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Kept as a String, not a boolean; any interpretation is left to the reader.
         */
        @JSONField(name = "display")
        public String display;
        /**
         * Each element is an IconList; the list is null when icon_list is absent.
         */
        @JSONField(name = "icon_list")
        public List<IconList> iconList;
        /**
         * newRouteUrl and routeUrl bind to two separate keys, and this class does not choose
         * between them.
         */
        @JSONField(name = "newRouteUrl")
        public String newRouteUrl;
        @JSONField(name = "platform")
        public String platform;
        @JSONField(name = "routeUrl")
        public String routeUrl;
        @JSONField(name = "subtitle")
        public String subtitle;
        @JSONField(name = "title")
        public String title;

        public UserCenterItem() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }
}
