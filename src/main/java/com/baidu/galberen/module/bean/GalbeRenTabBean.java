/*
 * Models a JSON response of a status object plus a list of tabs, filled by fastjson through the
 * @JSONField names, with getSelectedPosition choosing which tab is active. StatusEntity carries a
 * code and msg pair, and each DataEntity carries a tab's key, title and selected flag; tabIndex
 * has no @JSONField annotation. Every constructor and the method first defer to a Titan
 * Interceptable stored in their own class's $ic, and run their own body when it is null or
 * declines.
 */
package com.baidu.galberen.module.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class GalbeRenTabBean implements Serializable {
    public static Interceptable $ic = null;
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable by any build that keeps
     * this value.
     */
    public static final long serialVersionUID = 5508463372882949967L;
    /**
     * Transient, so $fh is left out of Java serialization.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public List<DataEntity> mTabList;

    public static class DataEntity implements Serializable {
        public static Interceptable $ic = null;
        public static final String TAB_KEY_RECENT = "recentlyUsed";
        public static final long serialVersionUID = -4408466290350691738L;
        public transient FieldHolder $fh;
        @JSONField(name = "selected")
        public boolean selected;
        public int tabIndex;
        @JSONField(name = "tabKey")
        public String tabKey;
        @JSONField(name = "title")
        public String title;

        public DataEntity() {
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

    public static class StatusEntity implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = 8588031973107092713L;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

        public StatusEntity() {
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

    public GalbeRenTabBean() {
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

    public int getSelectedPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult from the hook replaces the whole lookup, and its intValue
            // is returned as is.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        // Scans in list order and returns the first index whose entry is non-null and selected;
        // null entries are skipped, so [null, unselected, selected] yields 2. A null mTabList
        // throws NullPointerException here.
        for (int i = 0; i < this.mTabList.size(); i++) {
            if (this.mTabList.get(i) != null && this.mTabList.get(i).selected) {
                return i;
            }
        }
        // When no entry is selected, including when the list is empty, the method returns 1; for
        // example, three unselected tabs give 1.
        return 1;
    }
}
