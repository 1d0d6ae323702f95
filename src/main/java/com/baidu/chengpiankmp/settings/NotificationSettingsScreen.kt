/*
 * Builds the notification settings screen: a top bar, a master row showing whether notification
 * permission is granted, and up to four sub-switch rows bound to a NotificationSwitchData.
 * NotificationSettingsRoute holds all the state (permission flag, switch data, in-flight flag) and
 * passes values and callbacks down to the stateless row composables. Permission is queried on
 * first composition and again on each resume, while switch data is read once from
 * NotificationSettingsApi at start. A sub-switch tap goes through updateSwitch, which shows the
 * new value at once and rolls it back if the write fails; isRequesting disables every sub-switch
 * while a read or write is in flight.
 */
package com.baidu.chengpiankmp.settings

import analytics.AnalyticsClient
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import app.creative.data.LocalAppState
import com.baidu.chengpiankmp.settings.network.NotificationSettingsApi
import kotlinx.coroutines.launch
import notification.settings.NotificationSwitchData
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import app.settings.res.SettingsDrawables
import app.settings.res.SettingsIcons
import platform.StatusListener
import platform.UpdateChecker
import tracking.EventTracker

/*顶部通知设置 开关模块*/
@Composable
fun AllowNotificationSwitch(
    isAllowNotification: Boolean,
    onClick: () -> Unit,
) {
    // The Row uses SpaceBetween plus a weighted Spacer, so the label stays at the start edge and
    // the toggle is pushed to the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(Color(0xCCFFFFFF)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "允许通知",
            modifier = Modifier.padding(start = 17.dp),
            style = TextStyle(
                color = Color(0xFF1A1A1A),
                fontSize = 17.sp,
                fontWeight = FontWeight.W400,
            ),
        )
        // Weight 1f makes this Spacer take all the width left over by the label and the toggle.
        Spacer(modifier = Modifier.weight(1f))
        // The new checked value is ignored and only onClick fires, so the icon changes only when
        // the caller passes a different isAllowNotification.
        IconToggleButton(
            checked = isAllowNotification,
            onCheckedChange = { onClick() },
            modifier = Modifier.padding(end = 15.dp),
        ) {
            Icon(
                painter = painterResource(
                    if (isAllowNotification) {
                        // The icon follows the flag: true selects the on drawable and false
                        // selects the off drawable. Tint Unspecified leaves the drawable's own
                        // colours untouched.
                        SettingsIcons.lookupAlertOn(SettingsDrawables)
                    } else {
                        SettingsIcons.lookupAlertOff(SettingsDrawables)
                    }
                ),
                contentDescription = null,
                modifier = Modifier.width(50.dp).height(27.5.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/*通知设置子开关模块*/
@Composable
fun NotificationSettingItem(
    text: String,
    enable: Boolean, // 通知权限是否已开启
    enable2: Boolean, // 请求中禁止操作
    switchState: Boolean, // 传入的子开关状态
    onSubSwitchChange: (Boolean) -> Unit = {}, // 点击子开关时的回调，参数为子开关值
    openNotificationSettingClick: () -> Unit = {}, // 通知权限未开启时点击子开关的回调
) {
    // Uses the same layout as AllowNotificationSwitch, so the master row and the sub rows line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(Color(0xCCFFFFFF)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 17.dp),
            style = TextStyle(
                color = Color(0xFF1A1A1A),
                fontSize = 17.sp,
                fontWeight = FontWeight.W400,
            ),
        )
        Spacer(modifier = Modifier.weight(1f))
        // The enable flag only changes opacity and where a tap is routed. Clicks are blocked only
        // by enable2, for example while a request is in flight.
        IconToggleButton(
            checked = switchState,
            modifier = Modifier.padding(end = 15.dp).alpha(
                if (enable) {
                    // 消息推送权限已开启：按子开关状态显示
                    1f
                } else {
                    // 消息推送权限已关闭：统一显示 opacity 0.6
                    0.6f
                }
            ),
            enabled = enable2,
            onCheckedChange = {
                if (enable) {
                    // 消息推送权限已开启：正常修改子开关值
                    if (AnalyticsClient.instance().isNotificationSwitchEnabled()) {
                        // The value reaches the caller only when permission is on and
                        // AnalyticsClient also reports true. Otherwise the tap does nothing and
                        // switchState, and so the icon, stays the same.
                        onSubSwitchChange(it)
                    }
                } else {
                    // 消息推送权限已关闭：交由外部处理
                    openNotificationSettingClick()
                }
            },
        ) {
            // The icon is driven only by switchState, so a tap shows no visible change until the
            // caller updates that value.
            Icon(
                painter = painterResource(
                    if (switchState) {
                        SettingsIcons.lookupAlertOn(SettingsDrawables)
                    } else {
                        SettingsIcons.lookupAlertOff(SettingsDrawables)
                    }
                ),
                contentDescription = null,
                modifier = Modifier.width(50.dp).height(27.5.dp),
                tint = Color.Unspecified
            )
        }
    }
}

// 顶部导航栏组合式函数
// 渲染带返回按钮的标题栏
@Composable
fun NotificationSettingsTopBar(
    onBackClick: () -> Unit, // 返回按钮点击回调
) {
    // statusBarsPadding comes after background, so the white fill also extends under the status
    // bar while the 44dp bar sits below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部固定栏 (44dp + 状态栏)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // 返回按钮
            IconButton(
                onClick = { onBackClick() },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 0.dp, top = 13.dp, end = 11.dp, bottom = 13.dp)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            // 标题
            Text(
                text = "通知设置",
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF1A1A1A),
                fontSize = 17.sp,
                fontWeight = FontWeight.W400,
            )
        }
    }
}

/**
 * PageSpacer adds a fixed 8.7dp gap between the master row and the sub-switch rows.
 */
@Composable
fun PageSpacer() {
    Spacer(modifier = Modifier.height(8.7.dp))
}

/**
 * 通知设置页面路由入口函数
 */
@Composable
fun NotificationSettingsRoute(
    navController: NavController = LocalAppState.current.navController,
    statusListener: StatusListener = koinInject(),
    notificationService: UpdateChecker = koinInject(),
    eventTracker: EventTracker = koinInject()
) {
    // 权限状态管理：追踪通知权限授予状态
    var hasNotificationPermission by remember { mutableStateOf(false) }
    // 开关数据管理：管理通知设置开关数据
    var switchData by remember { mutableStateOf(NotificationSwitchData()) }
    // Shared by the initial read and updateSwitch. While true, every sub-switch is disabled and
    // updateSwitch ignores taps.
    var isRequesting by remember { mutableStateOf(false) }
    // This value is read once when the screen is first composed and kept by remember. If it is
    // false, the four sub rows stay hidden for as long as the screen is composed.
    var isOpenNotificationEnable by remember { mutableStateOf(AnalyticsClient.instance().isNotificationSwitchEnabled()) }
    // Coroutines launched from this scope are cancelled when the route leaves composition,
    // including a write that is still in flight.
    val coroutineScope = rememberCoroutineScope()
    // remember keeps a single api instance across recompositions.
    val api = remember { NotificationSettingsApi() }

    // 先写入新值再提交请求，请求失败时回滚到旧值
    fun updateSwitch(newData: NotificationSwitchData, rollbackData: NotificationSwitchData, field: String) {
        // Allows only one write at a time; a tap made while a request is running is dropped and
        // its value is not applied.
        if (isRequesting) {
            println("3200: [$field] 请求进行中，忽略")
            return
        }
        // The new value is shown at once, before the write finishes.
        switchData = newData
        coroutineScope.launch {
            println("3200: [$field] 开始请求, newData=$newData")
            // The in-flight flag is raised inside the coroutine, right before the suspending
            // write.
            isRequesting = true
            // Suspends until the write returns a Boolean success flag.
            val success = api.writeNotificationSwitch(newData)
            println("3200: [$field] 请求结束, success=$success, 当前switchData=$switchData")
            isRequesting = false
            // rollbackData is the switchData captured when the row was tapped. Example:
            // receiveLike is true and the user turns it off, so the row shows off at once; if the
            // write fails, it returns to on.
            if (!success) {
                println("3200: [$field] 失败回滚到 rollbackData=$rollbackData")
                switchData = rollbackData
            }
            println("3200: [$field] 最终switchData=$switchData")
        }
    }

    // 初始化时检查通知权限和读取开关数据
    LaunchedEffect(Unit) {
        // The callback may come later; each result it delivers overwrites
        // hasNotificationPermission.
        notificationService.requestUpdateStatus { isGranted ->
            hasNotificationPermission = isGranted
        }
        // While the initial read runs, the sub-switches are disabled and updateSwitch ignores
        // taps.
        isRequesting = true
        val data = api.readNotificationSwitch()
        isRequesting = false
        // A null result keeps the default NotificationSwitchData() values.
        if (data != null)
            switchData = data
    }
    // Permission is queried again on every ON_RESUME, so a change made while the screen was paused
    // shows up when it comes back.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = {
            notificationService.requestUpdateStatus { isGranted ->
                hasNotificationPermission = isGranted
            }
        },
    )
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color(0xFFF7F8FA)
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(Color(0xFFF7F8FA)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NotificationSettingsTopBar(
                onBackClick = {
                    if (navController.currentBackStack.value.size > 2) {
                        navController.navigateUp()
                    } else {
                        statusListener.onStatusChanged(0, true, null)
                    }
                },
            )
            // Tapping the master row only calls checkUpdate. Its state changes only through
            // hasNotificationPermission, via the permission callback or a later resume.
            AllowNotificationSwitch(
                isAllowNotification = hasNotificationPermission,
                onClick = {
                    notificationService.checkUpdate()
                },
            )
            // Separates the master row from the sub-switch group.
            PageSpacer()
            if (isOpenNotificationEnable) {
                // When permission is off, this row is drawn at 0.6 opacity and a tap calls
                // checkUpdate instead of changing the value. The current switchData is passed as
                // the rollback value.
                NotificationSettingItem(
                    text = "收到评论",
                    switchState = switchData.receiveComment,
                    enable = hasNotificationPermission, // 按开关1的当前状态，未开启时子开关置灰
                    enable2 = !isRequesting,
                    onSubSwitchChange = {
                        updateSwitch(switchData.copy(receiveComment = it), switchData, "receiveComment")
                    },
                    openNotificationSettingClick = { notificationService.checkUpdate() }
                )

                // Same pattern as the comment row, but changes only the receiveLike field.
                NotificationSettingItem(
                    text = "收到赞",
                    switchState = switchData.receiveLike,
                    enable = hasNotificationPermission,
                    enable2 = !isRequesting,
                    onSubSwitchChange = {
                        updateSwitch(switchData.copy(receiveLike = it), switchData, "receiveLike")
                    },
                    openNotificationSettingClick = { notificationService.checkUpdate() }
                )

                // Same pattern, but changes only the newFollow field.
                NotificationSettingItem(
                    text = "有新关注",
                    switchState = switchData.newFollow,
                    enable = hasNotificationPermission,
                    enable2 = !isRequesting,
                    onSubSwitchChange = {
                        updateSwitch(switchData.copy(newFollow = it), switchData, "newFollow")
                    },
                    openNotificationSettingClick = { notificationService.checkUpdate() }
                )

                // Same pattern, but changes only the makeSame field.
                NotificationSettingItem(
                    text = "做同款",
                    switchState = switchData.makeSame,
                    enable = hasNotificationPermission,
                    enable2 = !isRequesting,
                    onSubSwitchChange = {
                        updateSwitch(switchData.copy(makeSame = it), switchData, "makeSame")
                    },
                    openNotificationSettingClick = { notificationService.checkUpdate() }
                )
            }
        }
    }
}
