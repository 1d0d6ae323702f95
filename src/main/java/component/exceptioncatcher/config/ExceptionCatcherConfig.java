/*
 * Holds a JSON-bound configuration (field names mapped through JSONField) that decides whether
 * thrown exceptions get caught and which ones. isCanCatcher gates the feature on the open flag, a
 * minimum app version code, and optional comma-separated SDK-level and manufacturer lists.
 * isInterceptAll and isInterceptException then decide per throwable from the ExceptionRule list,
 * reusing the same two list matchers. Each constructor and method first offers its call to the
 * Interceptable in $ic, and a non-null result replaces the body. Both version checks overwrite
 * currentCode as a side effect.
 */
package component.exceptioncatcher.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 捉异常配置信息
 */
public class ExceptionCatcherConfig implements Serializable {
    /**
     * When $ic is set, each method passes its call and arguments to it under a fixed id, and a
     * non-null result is returned in place of the body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @JSONField(name = "openExceptionCatcher")
    public boolean isOpen;

    /**
     * Minimum app version code as a decimal string; when it is empty catching stays off, and a
     * non-numeric value makes isCanCatcher return false through its catch.
     */
    @JSONField(name = "openExceptionCatcherLastVersion")
    public String version;

    /**
     * Comma-separated SDK levels compared with Build.VERSION.SDK; when it is empty any level
     * passes.
     */
    @JSONField(name = "android_version")
    public String androidVersion;

    /**
     * Comma-separated manufacturer names compared with Build.MANUFACTURER; when it is empty any
     * device passes.
     */
    @JSONField(name = "device_type")
    public String deviceTypeList;

    @JSONField(name = "exception_data")
    public ArrayList<ExceptionRule> exceptionData;

    /**
     * Overwritten with the running app's version code whenever isCanCatcher or a rule check with
     * lastVersion runs.
     */
    public int currentCode;

    /**
     * 默认捉的异常规则
     */
    public static class ExceptionRule {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * When lastVersion is empty, the rule's version, SDK and device checks are all skipped and
         * a name match alone is enough.
         */
        @JSONField(name = "lastversion")
        public String lastVersion;

        @JSONField(name = "androidversion")
        public String androidVersion;

        @JSONField(name = "devicetype")
        public String deviceType;

        /**
         * Compared case-insensitively with the fully qualified class name, for example
         * java.lang.IllegalStateException, so subclasses do not match; a rule with this empty
         * never matches.
         */
        @JSONField(name = "exceptionname")
        public String exceptionName;

        public ExceptionRule() {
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
            // Empty-string defaults keep the TextUtils.isEmpty checks in the rule matcher
            // meaningful when JSON omits a key.
            lastVersion = "";
            androidVersion = "";
            deviceType = "";
            exceptionName = "";
        }
    }

    public ExceptionCatcherConfig() {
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
        // Defaults leave catching off until isOpen and version are both supplied.
        isOpen = false;
        version = "";
        androidVersion = "";
        deviceTypeList = "";
        exceptionData = new ArrayList<>();
        currentCode = 0;
    }

    /**
     * 判断是否可以捉Throwable
     */
    public boolean isCanCatcher(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, context);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean canCatcher = false;
        // 未打开，或者无版本号,直接返回
        if (!isOpen || TextUtils.isEmpty(version)) {
            return canCatcher;
        }

        // Any throw in here, such as a version string that is not a number, leaves canCatcher
        // false.
        try {
            if (context == null) {
                // Without a context the version and device checks cannot run, so the result is
                // isOpen, which is true at this point.
                return isOpen;
            }

            // 判断版本
            currentCode = DeviceUtils2.getVersionCode(context.getApplicationContext());

            // Example: version "100" with app code 120 passes; with androidVersion "28,29" and SDK
            // "29" bAdd is true, and an empty deviceTypeList makes the result true.
            int iVersion = Integer.parseInt(version);

            if (currentCode >= iVersion) {
                String sInfo = Build.VERSION.SDK;
                boolean bAdd = true;

                // 判断android版本
                if (!TextUtils.isEmpty(androidVersion)) {
                    bAdd = isContainAndroidVersion(androidVersion, sInfo);
                }

                // 判断型号版本
                sInfo = getPhoneTypeInfo();
                boolean bPhoneType = true;
                if (!TextUtils.isEmpty(deviceTypeList)) {
                    bPhoneType = isContainDeviceType(deviceTypeList, sInfo);
                }
                canCatcher = (bAdd == true) && (bPhoneType == true) && isOpen;
            }
        } catch (Throwable ex) {
        }

        return canCatcher;
    }

    private boolean isContainAndroidVersion(String sValues, String sVersion) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, this, sValues, sVersion);
            if (result != null) {
                return result.booleanValue;
            }
        }

        String[] rArray;

        boolean bRet = false;

        if (TextUtils.isEmpty(sValues) || TextUtils.isEmpty(sVersion)) {

            return bRet;

        }

        // Splitting "28,,29" gives "28", "" and "29"; the empty part is skipped, and because
        // nothing is trimmed, " 29" does not equal "29".
        rArray = sValues.split("[,]");

        if (rArray != null && rArray.length > 0) {

            for (int i = 0; i < rArray.length; i++) {

                String sV = rArray[i];

                if (TextUtils.isEmpty(sV)) {
                    continue;
                }

                if (sV.equalsIgnoreCase(sVersion)) {

                    bRet = true;

                    break;

                }

            }

        }

        return bRet;

    }

    private boolean isContainDeviceType(String sValues, String sVersion) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65539, this, sValues, sVersion);
            if (result != null) {
                return result.booleanValue;
            }
        }

        String[] rArray;

        boolean bRet = false;

        if (TextUtils.isEmpty(sValues) || TextUtils.isEmpty(sVersion)) {

            return bRet;

        }

        // Same matching as the SDK list, but the second argument is the manufacturer string from
        // getPhoneTypeInfo.
        rArray = sValues.split("[,]");

        if (rArray != null && rArray.length > 0) {

            for (int i = 0; i < rArray.length; i++) {

                String sV = rArray[i];

                if (TextUtils.isEmpty(sV)) {

                    continue;

                }

                if (sV.equalsIgnoreCase(sVersion)) {

                    bRet = true;

                    break;

                }

            }

        }

        return bRet;

    }

    private String getPhoneTypeInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Returns the manufacturer, not the model, so device lists must name manufacturers.
        return Build.MANUFACTURER;
    }

    /**
     * 是否拦截所有异常
     * 配置文件里面
     * exception_data":[
     * ]
     * 空数组时候，为不处理任何异常，即拦截掉所有异常
     */
    public boolean isInterceptAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A missing or empty rule list means every exception is intercepted; for that same list
        // isInterceptException returns false.
        if (exceptionData == null || exceptionData.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否拦截异常
     */
    public boolean isInterceptException(Throwable throwable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, throwable);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // With no rules or no throwable there is nothing to match, so the answer is false.
        if (exceptionData == null || exceptionData.size() <= 0 || throwable == null) {
            return false;
        }

        try {
            // The first non-null rule that matches wins; a throw while scanning yields false.
            for (int i = 0; i < exceptionData.size(); i++) {
                if (exceptionData.get(i) == null) {
                    continue;
                }

                if (isInterceptException(throwable, exceptionData.get(i)) == true) {
                    return true;
                }
            }
        } catch (Throwable e) {

        }

        return false;
    }

    private boolean isInterceptException(Throwable throwable, ExceptionRule rule) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, this, throwable, rule);
            if (result != null) {
                return result.booleanValue;
            }
        }

        // getName gives the binary name, so nested classes appear with a $ separator.
        String className = throwable.getClass().getName();

        if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(rule.exceptionName)) {
            if (className.equalsIgnoreCase(rule.exceptionName) == false) {
                return false;
            }
        } else {
            return false;
        }

        // 判断版本
        if (!TextUtils.isEmpty(rule.lastVersion)) {
            try {
                int iVersion = Integer.parseInt(rule.lastVersion);
                // This check reads the version from AppUtils, while isCanCatcher uses DeviceUtils2
                // with a Context.
                currentCode = AppUtils.getAppVersionCode();
                if (currentCode < iVersion) {
                    return false;
                }

                String sInfo = Build.VERSION.SDK;
                boolean bAdd = true;

                // 判断android版本
                if (!TextUtils.isEmpty(rule.androidVersion)) {
                    bAdd = isContainAndroidVersion(rule.androidVersion, sInfo);
                }

                sInfo = getPhoneTypeInfo();

                boolean bPhoneType = true;
                if (!TextUtils.isEmpty(rule.deviceType)) {
                    bPhoneType = isContainDeviceType(rule.deviceType, sInfo);
                }

                // The rule fails when either list is set and does not contain the current value; a
                // non-numeric lastVersion is caught below and also yields false.
                if (bAdd == false
                        || bPhoneType == false) {
                    return false;
                }
            } catch (Throwable e) {
                return false;
            }
        }

        return true;
    }
}
