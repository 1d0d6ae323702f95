/*
 * Implements TabNavigator for the main tab. It hands out a new CpMainTabFragment, opens the user
 * detail page and forwards make-same jumps. It also runs two asynchronous checks that report a
 * boolean to a StateListener. bindTab reports false at once when notifications are enabled;
 * otherwise it asks the server whether to show a popup and reports shouldPopup. removeTab reports
 * false at once when the user is logged out; otherwise it asks the HitWhiteUserRequest endpoint
 * and reports isHit. In both checks a null response entity goes through onFailure. The listener
 * may be null at every step, and then nothing is reported.
 */
package app.maintab;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.community.TabNavigator;
import app.forum.api.HitWhiteUserRequest;
import app.forum.api.MsgPopupRequest;
import app.httpclient.HttpClientManager2;
import app.push.NotificationUtils;
import app.task.TabJumpHelper;
import app.tab2.StateListener;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.tab.redesigned.entity.ObriTecIsWhiteUserEntity;
import com.baidu.cp.tab.redesigned.entity.PushNotificationMsgPopupEntity;
import com.baidu.cp.tab.view.CpMainTabFragment;
import com.baidu.cp.user.activity.CommunityUserDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;

public class CpMainTabProvider implements TabNavigator {
    /**
     * The interceptor is static, so one hook covers all instances; each method below runs its own
     * body only when the hook is unset or returns null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CpMainTabProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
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

    @Override
    public Fragment getFragment() {
        InterceptResult invokeV;
        // Unless intercepted, each call builds a fresh fragment, so callers should not expect the
        // same instance twice.
        return ($ic == null || (invokeV = $ic.invokeV(1048576, this)) == null) ? new CpMainTabFragment() : (Fragment) invokeV.objValue;
    }

    @Override
    public void openTab(Activity activity, String userId, String tabKey) {
        if ($ic == null || $ic.invokeLLL(1048577, this, activity, userId, tabKey) == null) {
            CommunityUserDetailActivity.start(activity, userId, tabKey);
        }
    }

    @Override
    public void jumpMakeSame(int i) {
        if ($ic == null || $ic.invokeI(1048580, this, i) == null) {
            TabJumpHelper.jumpMakeSame(i);
        }
    }

    @Override
    public void bindTab(final StateListener stateListener, String scene) {
        if ($ic == null || $ic.invokeLL(1048578, this, stateListener, scene) == null) {
            // The notification permission is read from the host application's context obtained
            // through ProtocolManager, not from any activity.
            if (NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
                // Both branches return, so with notifications on no popup request is ever sent,
                // and a null listener simply gets no answer.
                if (stateListener != null) {
                    stateListener.onStateChanged(false);
                    return;
                }
                return;
            }
            // Reached only when notifications are disabled.
            MsgPopupRequest msgPopupRequest = new MsgPopupRequest();
            // scene only shapes the scene parameters of the popup request; the popup decision comes
            // from shouldPopup in the response.
            HttpClientManager2.getInstance().getWithParams(msgPopupRequest.getUrl(), msgPopupRequest.buildSceneParams(scene), new FormatResponseCallback<PushNotificationMsgPopupEntity>() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onDataReceived(PushNotificationMsgPopupEntity pushNotificationMsgPopupEntity) {
                    if ($ic == null || $ic.invokeL(1048577, this, pushNotificationMsgPopupEntity) == null) {
                        if (pushNotificationMsgPopupEntity != null) {
                            if (stateListener != null) {
                                // The server's shouldPopup flag is passed through unchanged as the
                                // new state.
                                stateListener.onStateChanged(pushNotificationMsgPopupEntity.shouldPopup);
                            }
                        } else {
                            // A null entity is treated as a failure with code -1 and an empty
                            // message, so the listener gets onFailure instead of onStateChanged.
                            onFailure(-1, "");
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if ($ic == null || $ic.invokeIL(1048578, this, errorCode, errorMsg) == null) {
                        // The base callback handles the failure first; the listener is told
                        // afterwards.
                        super.onFailure(errorCode, errorMsg);
                        if (stateListener != null) {
                            stateListener.onFailure();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void removeTab(final StateListener stateListener) {
        if ($ic == null || $ic.invokeL(1048579, this, stateListener) == null) {
            // A logged-out user is reported as false without contacting the server.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                if (stateListener != null) {
                    stateListener.onStateChanged(false);
                    return;
                }
                return;
            }
            HitWhiteUserRequest hitWhiteUserRequest = new HitWhiteUserRequest();
            // Unlike bindTab, the parameters come entirely from the request object; no scene value
            // is sent.
            HttpClientManager2.getInstance().getWithParams(hitWhiteUserRequest.getUrl(), hitWhiteUserRequest.getParams(), new FormatResponseCallback<ObriTecIsWhiteUserEntity>() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onDataReceived(ObriTecIsWhiteUserEntity obriTecIsWhiteUserEntity) {
                    if ($ic == null || $ic.invokeL(1048577, this, obriTecIsWhiteUserEntity) == null) {
                        if (obriTecIsWhiteUserEntity != null) {
                            if (stateListener != null) {
                                // isHit becomes the reported state, so true only when the server
                                // says this user matched.
                                stateListener.onStateChanged(obriTecIsWhiteUserEntity.isHit);
                            }
                        } else {
                            // As in bindTab, a missing entity becomes onFailure(-1, "") and the
                            // listener receives onFailure.
                            onFailure(-1, "");
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if ($ic == null || $ic.invokeIL(1048578, this, errorCode, errorMsg) == null) {
                        super.onFailure(errorCode, errorMsg);
                        if (stateListener != null) {
                            stateListener.onFailure();
                        }
                    }
                }
            });
        }
    }
}
