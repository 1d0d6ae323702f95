/*
 * Holds the state of one community tab: its type, an optional data payload, a selected flag and an
 * optional TabBean that supplies its display name. Each accessor and the setter first offer the
 * call to the static interceptor $ic, and the plain field logic runs only when $ic is null or
 * returns null. getTabName depends on setTabBean having been called first, because the name lives
 * in tabBean rather than in this object.
 */
package app.community.tab;

import androidx.annotation.Nullable;

import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CommunityTabItem {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Object data;
    public boolean selected;
    public CpCommunityTabEntity.TabBean tabBean;
    public int tabType;

    public CommunityTabItem(int tabType, @Nullable Object data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = tabType;
            args[1] = data;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Every new item starts out unselected, whatever the caller's tab state.
        this.selected = false;
        this.tabType = tabType;
        this.data = data;
    }

    public Object getData() {
        InterceptResult invokeV;
        return ($ic == null || (invokeV = $ic.invokeV(1048576, this)) == null) ? this.data : invokeV.objValue;
    }

    public int getTabType() {
        InterceptResult invokeV;
        return ($ic == null || (invokeV = $ic.invokeV(1048577, this)) == null) ? this.tabType : invokeV.intValue;
    }

    @Nullable
    public String getTabName() {
        InterceptResult invokeV;
        if ($ic == null || (invokeV = $ic.invokeV(1048578, this)) == null) {
            // Without a bean the result is an empty string; with a bean, the bean's tabName is
            // returned as is and may itself be null.
            return this.tabBean != null ? this.tabBean.tabName : "";
        }
        return (String) invokeV.objValue;
    }

    public void setTabBean(CpCommunityTabEntity.TabBean tabBean) {
        if ($ic == null || $ic.invokeL(1048579, this, tabBean) == null) {
            this.tabBean = tabBean;
        }
    }
}
