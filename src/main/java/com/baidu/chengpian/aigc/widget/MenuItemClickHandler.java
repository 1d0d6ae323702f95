/*
 * Routes floating-menu clicks to the WKAigcFloatingView it was built with. Item clicks are dropped
 * if they come as a quick double tap. Otherwise the item goes to the view's menu handling when the
 * user is logged in. When the user is not logged in, the item's config is stored on the view and
 * login is started instead. Each method first offers the call to the static $ic and runs its own
 * body only when $ic is null or returns null.
 */
package com.baidu.chengpian.aigc.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.aigc.widget.floatingmenu.OnFloatingMenuItemClickListener;
import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuItemView;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account.ServiceRegistry;

import floatingmenu.FloatBallMenuItemState;

import stats2.ProtocolManager;

/**
 * 浮窗菜单项点击处理器
 * 处理菜单项点击事件
 */
public class MenuItemClickHandler implements OnFloatingMenuItemClickListener {
    /**
     * When non-null, the constructor and both click methods defer to it first, each passing its
     * own numeric id.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WKAigcFloatingView floatingView;

    public MenuItemClickHandler(WKAigcFloatingView floatingView) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = floatingView;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set, the interceptor runs the constructor body instead, and this method
            // returns before floatingView is assigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.floatingView = floatingView;
    }

    @Override
    public void onItemClick(@NonNull WKFloatingMenuItemView item) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor skips this body entirely.
        if (interceptable == null || interceptable.invokeL(1048576, this, item) == null) {
            if (ClickThrottle.isQuickDoubleTap()) return;
            FloatBallMenuItemState itemConfig = item.getMenuItemConfig();
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                // 未登录时暂存菜单项配置
                WKAigcFloatingView.setMenuItemInfo(floatingView, itemConfig);
                // Returns without handling the item, so only the stored config remains on the
                // view.
                ServiceRegistry.getInstance().getShelfManager().startLogin(WKAigcFloatingView.getActivity(floatingView), WKAigcFloatingView.getRandomId(floatingView));
                return;
            }

            WKAigcFloatingView.handleMenuItemClick(floatingView, itemConfig);
        }
    }

    @Override
    public void onViewClick(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, view) == null) {
            // A click on any menu view is passed on as a click on the view's float layout.
            floatingView.onClick(WKAigcFloatingView.getFloatLayout(floatingView));
        }
    }
}
