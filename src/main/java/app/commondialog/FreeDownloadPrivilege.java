/*
 * Gives up a free-download privilege for users whose stored preferences mark them as
 * download-channel users with automatic download enabled. dropFreeDownloadPrivilege reads both
 * values through getAutoChannelType and isAutoShowDownload, which look them up in PrefsStore. Only
 * when both checks pass does it show a toast, make PassAuthGuide visible and run a
 * FreeDownloadAction. One shared instance is obtained through getInstance, backed by a lazily
 * initialised holder class, and every method defers to the static $ic hook when that hook returns
 * a non-null result.
 */
package app.commondialog;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.actions.PassAuthGuide;
import app.util5.PrefsStore;
import component.toolkit.utils.toast.WenkuToast;
import sourcedoc.FreeDownloadAction;

/**
 * <p>Description: 单例类，主要用来实现免费下载特权<p/>
 */
public class FreeDownloadPrivilege {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * 当前渠道
     */
    public String channel;

    public static FreeDownloadPrivilege getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (FreeDownloadPrivilege) result.objValue;
            }
        }

        // Null if the class-init hook took over the holder's initialisation.
        return SingletonHolder.get();
    }

    public FreeDownloadPrivilege() {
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
        // Default channel, set only when the init hook does not take over construction.
        channel = "offline";
    }

    /**
     * 放弃免费下载的特权，只有在下载渠道下才会放弃
     */
    public void dropFreeDownloadPrivilege() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {

            LogUtils2.log("dropFreedownPrivilege:放弃免费下载的特权");
            // The constant-first equals also copes with a null channel type; with nothing stored
            // the default "" fails this test, so an install without the key returns here without
            // any request.
            if (!"download".equals(getAutoChannelType())) {
                LogUtils2.log("dropFreedownPrivilege:..非下载渠道用户，不用发送请求...");
                return;
            }

            // A second gate: a download-channel user whose auto_show_download flag is false or
            // missing also returns, for example type "download" with the flag never stored.
            if (!isAutoShowDownload()) {
                LogUtils2.log("dropFreedownPrivilege:...非自动调起了，无须发送了。");
                return;
            }

            // These side effects run in this order only after both gates pass: toast, then guide
            // visibility, then the action. Nothing here records that the privilege was dropped, so
            // a repeat call with the same stored values repeats all three.
            WenkuToast.showShort(WKApplication.instance(), WKApplication.instance().getString(R.string.drop_freedown));
            PassAuthGuide.getInstance().setVisible(true);
            new FreeDownloadAction().execute();
        }
    }


    /**
     * 返回此用户的自动渠道类型
     */
    public String getAutoChannelType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Empty string when the key was never stored.
        return PrefsStore.getInstance(WKApplication.instance()).getString("auto_channel_type", "");
    }

    /*是否自动调起下载
     */
    public boolean isAutoShowDownload() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // False when the key was never stored, so automatic download counts as off by default.
        return PrefsStore.getInstance(WKApplication.instance()).getBoolean("auto_show_download", false);
    }

    public static class SingletonHolder {
        public static final FreeDownloadPrivilege INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            l1: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(830406299, "Lt8/b$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(830406299, "Lt8/b$a;");
                            INSTANCE = null;
                            break l1;
                        }
                    }
                }
                // Runs once, on the first get() call.
                INSTANCE = new FreeDownloadPrivilege();
            }
        }

        public static FreeDownloadPrivilege get() {
            return INSTANCE;
        }
    }

}
