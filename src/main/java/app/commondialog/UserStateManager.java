/*
 * Works out whether the user is new and whether this is the first launch after install, by
 * checking whether certain preference keys exist. getInstance hands out one lazily created
 * instance, initUserState fills its flags from PrefsStore, and isNewUser and getUserStateCode read
 * the result back. initUserState must therefore run first, or isNewUser reports the constructor
 * default of false. Every method defers to the static $ic hook when it returns a non-null result.
 */
package app.commondialog;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.util5.PrefsStore;

/**
 *用户状态定义类
 *
 */
public class UserStateManager {

    public static volatile UserStateManager instance;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public boolean newUser;
    public boolean firstBoot;
    public boolean ready;
    public static boolean initialized;

    static {
        // Class initialisation only installs the hook; creating the instance is left to
        // getInstance.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-2010306855, "Lt8/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2010306855, "Lt8/a;");
                }
            }
        }
    }

    public UserStateManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Defaults before initUserState runs: not new, first boot, not ready.
        newUser = false;
        firstBoot = true;
        ready = false;
    }

    public static UserStateManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (UserStateManager) result.objValue;
            }
        }
        // Double-checked locking: the volatile field publishes the fully built instance to other
        // threads, and the second null check inside the lock stops two threads from each creating
        // one.
        if (instance == null) {
            synchronized (UserStateManager.class) {
                if (instance == null) {
                    instance = new UserStateManager();
                }
            }
        }
        return instance;
    }

    public String getUserStateCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Reads the shared instance rather than this object, returning "1" for a new user and "0"
        // otherwise, so it is "0" before initUserState.
        return getInstance().isNewUser() ? "1" : "0";
    }

    public void initUserState() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {

            //处理isNewUser：
            if (PrefsStore.getInstance(WKApplication.instance()).containsWenku("copy_book_new9") ||
                    PrefsStore.getInstance(WKApplication.instance()).containsWenku("login_tips") ||
                    PrefsStore.getInstance(WKApplication.instance()).containsWenku("welcome_info") ||
                    PrefsStore.getInstance(WKApplication.instance()).containsWenku("last_app_version")) {
                // Any one of the four keys is enough to mark a returning user; it does not matter
                // which one is present.
                LogUtils2.d("ABTestManager" , "initUserState..isNotNewUser");
                newUser = false;
            } else {
                LogUtils2.d("ABTestManager" , "initUserState..isNewUser");
                // Reached only when none of the four keys exists, for example on a fresh install
                // with empty preferences.
                newUser = true;
            }
            //处理firstBoot：
            if (PrefsStore.getInstance(WKApplication.instance()).containsWenku("first_boot_first_install")) {//不是首次启动
                // Only the key's presence decides this; the false value stored with it is never
                // read.
                firstBoot = false;
            } else {//是首次启动
                firstBoot = true;
                // Writing the marker makes every later call see firstBoot as false, including a
                // second call in the same run.
                PrefsStore.getInstance(WKApplication.instance()).commitBoolean("first_boot_first_install", false);
            }
        }
    }

    public boolean isNewUser() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return newUser;
    }

}
