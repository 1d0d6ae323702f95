/*
 * Holds tab configuration read from JSON: the tabs array becomes a list of TabItem, and
 * na_gray_config becomes a Config with start and end time strings and an integer switch. TabItem
 * overrides equals and hashCode so tabs compare by tab_id and version. Both methods consult the
 * static Interceptable hook first and return its result when it gives one.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class TabsDataBean implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Fixed so serialized copies still read back after compatible field changes.
     */
    public static final long serialVersionUID = -7415501530038188521L;
    @JSONField(name = "tabs")
    public List<TabItem> mTabList;

    @JSONField(name = "na_gray_config")
    public Config naGrayConfig;


    public TabsDataBean() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public static class TabItem implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public String tab_id;//tab标识
        public String tab_name;//页面名称
        public String router_url;//跳转链接
        public String select_img;//选中图标
        public String normal_img;//未选中图标
        public String select_afx_url; //选中图标afx
        public String web_url;//web页面地址
        public String version;//版本控制key

        /**
         * These int fields read 0 when their key is absent, so 0 and missing cannot be told apart.
         */
        public int is_web;//是否是web页面
        public int is_center;//是否是中间按钮
        public int vip_index;//vip模式下的索引
        public int platform;//支持的平台
        public int red_dot; //红点标记
        public String red_dot_config_date;//红点配置日期
        public String time_legal; //时间是否有效
        /**
         * Version bounds are strings bound from android* keys; comparing them is up to the caller.
         */
        @JSONField(name = "androidBeginVersion")
        public String mBeginVersion;
        @JSONField(name = "androidEndVersion")
        public String mEndVersion;
        @JSONField(name = "tab_name_select_color")
        public String mTabSelectColor;

        public TabItem() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            InterceptResult invokeL;
            Interceptable interceptable2 = $ic;
            // A non-null result from the hook replaces the whole comparison.
            if (interceptable2 != null && (invokeL = interceptable2.invokeL(1048576, this, obj)) != null) {
                return invokeL.booleanValue;
            }
            // instanceof already rejects null; subclasses of TabItem also pass this check.
            if (obj == null || !(obj instanceof TabItem)) {
                return false;
            }
            TabItem tabItem = (TabItem) obj;
            // Equal when tab_ids match and either this.version is null or both versions are equal.
            // For example, ("home", null) equals ("home", "2") and ("home", "2") equals ("home",
            // "2"), but ("home", "2") equals neither ("home", "3") nor ("home", null). A null
            // tab_id on this throws NullPointerException.
            if (this.tab_id.equals(tabItem.tab_id) && (this.version == null || (version != null && this.version.equals(tabItem.version)))) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            InterceptResult invokeV;
            Interceptable interceptable2 = $ic;
            if (interceptable2 != null && (invokeV = interceptable2.invokeV(1048577, this)) != null) {
                return invokeV.intValue;
            }
            // Hashes tab_id alone, which stays consistent with equals because equal items always
            // share a tab_id; a null tab_id throws NullPointerException.
            return tab_id.hashCode();
        }
    }

    /**
     * Gray-release settings; gray_switch reads 0 when its key is absent, and the two times are
     * unparsed strings.
     */
    public static class Config implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String start_time;
        public String end_time;
        public int gray_switch;

        public Config() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }
}
