/*
 * Builds a Compose settings screen from small row, divider and spacer building blocks, with
 * SettingsRoute stacking them into one column and wiring each row's tap to injected login,
 * routing, cache, config and tracking services. SettingsRoute holds five remembered state holders.
 * Login state, the switch value and the agreement row's visibility are seeded from the services on
 * first composition, then updated by lifecycle resume, row taps and login callbacks. Two dialogs
 * drawn over the column open when row taps set their state flags and close through their own
 * dismiss callbacks.
 */
@file:JvmName("SettingScreenKt")

package com.baidu.chengpiankmp.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import app.creative.data.LocalAppState
import app.core.isAndroid
import app.settings.res.SettingsIcons
import com.baidu.chengpiankmp.settings.widget.FeedbackDialog
import com.baidu.chengpiankmp.settings.widget.LogoutDialog
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import platform.CacheCleaner
import platform.ConfigProvider
import platform.LoginService
import platform.RouteHandler
import platform.StatusListener
import tracking.EventTracker

@Composable
fun SettingDivider() {
    // The 17dp start and 15dp end insets match the padding the rows use for their text and icon,
    // so the line runs only under the row content.
    HorizontalDivider(
        modifier = Modifier.padding(start = 17.dp, end = 15.dp),
        thickness = 0.3f.dp,
        color = Color(0x66D1D1D1)
    )
}

@Composable
fun SettingSpacer() {
    // The 9dp gap separates groups of rows, while SettingDivider separates rows inside a group.
    Spacer(Modifier.height(9.dp))
}

@Composable
fun TopBar(onBackClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The back button is aligned to the start edge and the title is aligned to the Box
            // center on its own, so the title stays centered whatever the button's width.
            IconButton(
                { onBackClick() }, modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 0.dp, top = 13.dp, end = 11.dp, bottom = 13.dp)
            ) {
                Icon(
                    painter = painterResource(SettingsIcons.back),
                    contentDescription = null,
                )
            }
            Text("设置", modifier = Modifier.align(Alignment.Center), color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.W600)
        }
    }
}

/**
 * Stateless: the caller owns checked and must write the new value back through onSwitchChange,
 * otherwise the icon never flips.
 */
@Composable
fun SugSwitchSetting(
    checked: Boolean,
    onSwitchChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(Color(0xCCFFFFFF)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            "是否在输入框展示推荐词",
            modifier = Modifier.padding(start = 17.dp),
            fontWeight = FontWeight.W500,
            style = TextStyle(color = Color(0xFF1A1A1A), fontSize = 17.sp)
        )
        // The weighted spacer takes all leftover width, which pushes the toggle to the end edge.
        Spacer(Modifier.weight(1f))
        IconToggleButton(
            modifier = Modifier.padding(end = 15.dp),
            checked = checked,
            onCheckedChange = onSwitchChange
        ) {
            // Color.Unspecified leaves the drawable's own colors, so the on and off images render
            // as drawn instead of being recolored.
            Icon(
                painter = painterResource(resource = if (checked) SettingsIcons.sugPushOn else SettingsIcons.sugPushOff),
                contentDescription = null,
                modifier = Modifier
                    .width(50.dp)
                    .height(27.5.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * The default modifier carries the 55dp height and translucent background, so passing any modifier
 * replaces both. fillMaxWidth and the optional click are still added below.
 */
@Composable
fun SimpleLeftTextRightIcon(
    text: String,
    arrowIcon: DrawableResource = SettingsIcons.rightArrow,
    modifier: Modifier = Modifier
        .height(55.dp)
        .background(Color(0xCCFFFFFF)),
    textStyle: TextStyle = TextStyle(
        color = Color(0xFF1A1A1A),
        fontSize = 17.sp,
        fontWeight = FontWeight.W500
    ),
    tint: Color = Color(0xFF999999),
    widthIcon: Dp = 35.dp,
    paddingStart: Dp = 17.dp,
    paddingEnd: Dp = 15.dp,
    onClick: (() -> Unit)? = null,
) {
    // clickable is added only when onClick is non-null, so rows without a handler get no click
    // feedback or click semantics.
    val mod = modifier
        .fillMaxWidth()
        .let{ m -> if(onClick != null)
            m.clickable{onClick()}
        else m }
    Row(modifier = mod, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, modifier = Modifier.padding(start = paddingStart), style = textStyle)
        // Padding is applied inside the fixed size. With the defaults, the 35dp box minus 15dp end
        // padding leaves 20dp of width for the arrow.
        Icon(painter = painterResource(arrowIcon), contentDescription = null, modifier = Modifier.size(widthIcon).padding(end = paddingEnd), tint = tint)
    }
}

@Composable
internal fun SettingsRoute(
    navController: NavController = LocalAppState.current.navController,
    // Koin
    loginStatusListener: StatusListener = koinInject(),
    loginService: LoginService = koinInject(),
    cacheCleaner: CacheCleaner = koinInject(),
    routeHandler: RouteHandler = koinInject(),
    tracker: EventTracker = koinInject(),
    configProvider: ConfigProvider = koinInject(),
) {
    // Each remembered value is read from its service only on first composition, so later changes
    // must be written into these holders by hand.
    val hasLogin= remember { mutableStateOf(loginService.isLogin()) }
    val representAgreement = remember { mutableStateOf(false) }
    val expanded = remember { mutableStateOf(false) }
    val settleAgreementVisible = remember { mutableStateOf(configProvider.isSettleAgreementVisible()) }

    // 是否在输入框展示推荐词
    val checked = remember { mutableStateOf(configProvider.isEnabled()) }

    // Rereading on ON_RESUME picks up login changes made on other screens, for example after
    // returning from the login page that the notification row opens.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        hasLogin.value = loginService.isLogin()
    }

    Surface(modifier = Modifier.fillMaxSize(), color = Color(0xFFF7F8FA)) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(Color(0xFFF7F8FA)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopBar {
                // With more than two back-stack entries, for example three, this pops one level.
                // With two or fewer it does not navigate and calls onStatusChanged(0, true, null)
                // instead.
                if (navController.currentBackStack.value.size > 2) navController.navigateUp() else loginStatusListener.onStatusChanged(0, true, null)
            }

            // The trailing lambda binds to onClick, the last parameter, so the row becomes
            // clickable.
            SimpleLeftTextRightIcon("账号管理") {
                // Login state is read fresh from the service here, not from hasLogin. Only the
                // doLogin success callback sets hasLogin and re-queries the agreement row's
                // visibility, which can make that row appear without a resume.
                if (loginService.isLogin()) {
                    loginService.clearSession()
                } else {
                    loginService.doLogin({
                        hasLogin.value = true
                        configProvider.querySettleAgreementVisible { settleAgreementVisible.value = it }
                    })
                }
                // Reported on every tap, whether the session was cleared or sign-in was started.
                tracker.reportLoginType()
            }

            SettingDivider()
            SimpleLeftTextRightIcon("通知设置") {
                // Signed-in users are routed and the event is reported; others get the login page
                // and no event is reported.
                if (loginService.isLogin()) {
                    routeHandler.exeRoute2("bdchengpian://chengpian/operation?type=1026&module=settings&submodule=notification")
                    tracker.reportEvent5818(2)
                } else {
                    loginService.openLoginPage()
                }
            }
            SettingDivider()
            // The state is written first so the icon flips at once, and the value is then stored
            // through setEnabled.
            SugSwitchSetting(checked.value, { c -> checked.value = c; configProvider.setEnabled(c) })
            SettingSpacer()
            SimpleLeftTextRightIcon("清理缓存") {
                cacheCleaner.clearCache()
                configProvider.showMessage("已清理")
                tracker.reportEvent5367()
            }
            SettingSpacer()
            // The widget row and its divider are emitted together, so when isAndroid() is false no
            // extra divider remains.
            if (isAndroid()) {
                SimpleLeftTextRightIcon("添加小组件") {
                    routeHandler.exeRoute2("bdchengpian://chengpian/operation?type=1023")
                    tracker.reportEvent5377()
                }
                SettingDivider()
            }

            SimpleLeftTextRightIcon("隐私设置") {
                routeHandler.exeRoute2("bdchengpian://chengpian/operation?type=1022")
            }
            SettingDivider()
            SimpleLeftTextRightIcon("已收集个人信息清单", onClick = loginService::register)
            SettingDivider()
            SimpleLeftTextRightIcon("与第三方共享个人信息清单", onClick = loginService::logout2)

            SettingDivider()
            // The agreement row and its trailing divider appear only while settleAgreementVisible
            // is true. That value starts from isSettleAgreementVisible and changes only through
            // the query callback after login.
            if (settleAgreementVisible.value) {
                SimpleLeftTextRightIcon(
                    "谷集入驻协议",
                    onClick = {
                        routeHandler.exeRoute2("bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=false&disableBounce=1&isHideLoadingByH5=0&url=https://appcp.example/naflowerv3/browse/publishgoodsagreement")
                    }
                )
                SettingDivider()
            }

            SimpleLeftTextRightIcon("举报与反馈") {
                tracker.reportEvent10626()
                // The flag only moves from false to true here, and FeedbackDialog's onDismiss
                // resets it. The tracker event above still fires on every tap, even while the
                // dialog is open.
                if (!representAgreement.value) {
                    representAgreement.value = true
                }
            }
            SettingDivider()

            SimpleLeftTextRightIcon("关于捣谷") {
                routeHandler.exeRoute2("bdchengpian://chengpian/operation?type=1027&from=setting")
                tracker.reportAboutClick()
            }

            SettingSpacer()
            // The logout row exists only while hasLogin is true. Tapping it sets expanded, which
            // opens LogoutDialog below, and reports an event.
            if (hasLogin.value) {
                Box(
                    modifier = Modifier
                        .clickable {
                            expanded.value = true
                            tracker.reportEvent5136()
                        }
                        .height(55.dp)
                        .fillMaxWidth()
                        .background(Color(0xCCFFFFFF)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text("退出当前账号", modifier = Modifier.align(Alignment.Center), color = Color(0xFF1A1A1A), fontSize = 17.sp, fontWeight = FontWeight.W500, textAlign = TextAlign.Center)
                }
            }
        }

        // The dialog is placed inside the Surface after the Column, so it draws over the settings
        // list. Its visibility follows representAgreement.
        FeedbackDialog(
            visible = representAgreement.value,
            onDismiss = { representAgreement.value = false },
            onCopyEmail = {
                configProvider.showMessage("已复制邮箱地址")
            }
        )
        // The dialog is closed before the logout (loadUserInfo) runs. Its success callback hides the
        // logout row and notifies the listener with the same arguments as the back-button exit.
        LogoutDialog(expanded.value, { expanded.value = false }, {
            expanded.value = false
            loginService.loadUserInfo({
                hasLogin.value = false
                loginStatusListener.onStatusChanged(0, true, null)
            })
        })
    }
}
