/*
 * Drives Titan patch handling: init sets up the Titan runtime and loads patches, installPatch2
 * hands a patch file to the PatchManager, and handleInstallResult turns an install result code
 * into log lines, an optional immediate load and a step report sent through the patch listener
 * obtained from ProtocolManager. Step reports end in reportStep, which sends them as statistics
 * events. The single instance comes from the nested holder class, whose static initializer builds
 * it on first access. Every method and constructor first gives the Titan interceptor in $ic the
 * chance to take the call over.
 */
package hotfix;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.initer.TitanIniter;
import com.baidu.titan.sdk.internal.util.Files;
import com.baidu.titan.sdk.loader.LoaderHead;
import com.baidu.titan.sdk.loader.LoaderManager;
import com.baidu.titan.sdk.pm.PatchInstallInfo;
import com.baidu.titan.sdk.pm.PatchManager;
import com.baidu.titan.sdk.pm.PatchMetaInfo;
import com.baidu.titan.sdk.pm.TitanPaths;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

import stats2.ProtocolManager;

public class HotfixManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Delegating constructor whose marker argument is ignored; the holder passes null.
     */
    public HotfixManager(SyntheticMarker marker) {
        this();
    }

    public HotfixManager() {
        // an installed Titan patch may take over the constructor body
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

    /**
     * Holds the singleton; the JVM runs this class's static initializer once, on first use, so the
     * instance is built lazily and only once.
     */
    public static class InstanceHolder {
        public static HotfixManager instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            clinit: {
                if (interceptable != null) {
                    // The interceptor may replace this static initializer; when it sets flag bit
                    // 1, the post-initializer hook runs and the assignment below is skipped,
                    // leaving instance to whatever the patch provides.
                    InterceptResult result = interceptable.invokeClinit(774931935, "Ldd/b$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(774931935, "Ldd/b$a;");
                            break clinit;
                        }
                    }
                }
                instance = new HotfixManager(null);
            }
        }

        public static HotfixManager getInstance() {
            return instance;
        }
    }

    public static void onInstallResult(int resultCode, Bundle bundle) {
        handleInstallResult(resultCode, bundle);
    }

    public static HotfixManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null intercept result supplies the instance in place of the holder's.
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (HotfixManager) result.objValue;
            }
        }
        return InstanceHolder.getInstance();
    }

    /**
     * Result code 0 means installed, 1 means already installed, and any other value is a failure;
     * for example code 5 with a null bundle reports installFail with extra
     * result=5,resultExtra=null.
     */
    public static void handleInstallResult(int resultCode, Bundle bundle) {
        if (resultCode == 0) {
            // install succeeded
            LogUtils2.logDebug("HotfixManager", "doInstall: Patch Install Success");
            LogUtils2.logInfo("----hotfix---doInstall: Patch Install Success--");
            File headFile = TitanPaths.getHeadFile();
            // A missing head file, or a head that fails to parse, skips the load step, but
            // installSuccess is still reported.
            if (headFile.exists()) {
                String fileStringContent = Files.getFileStringContent(headFile);
                LoaderHead loaderHead = LoaderHead.createFromJson(fileStringContent);
                if (loaderHead != null) {
                    File patchDir = TitanPaths.getPatchDir(loaderHead.patchHash);
                    // create a PatchMetaInfo instance from the installed patch
                    PatchMetaInfo metaInfo = PatchMetaInfo.createFromPatch(new PatchInstallInfo(patchDir).getPatchFile());
                    if (metaInfo != null) {
                        // load the patch right away when its policy asks for it
                        if (metaInfo.loadPolicy == 1) {
                            LoaderManager.getInstance().loadInTime();
                        }
                    }
                }
            }
            ProtocolManager.getInstance().getPatchListener().logPatchStep("installSuccess", "");
        } else if (resultCode == 1) {
            // this patch was installed before
            LogUtils2.logDebug("HotfixManager", "Patch Install Already installed");
            LogUtils2.logInfo("----hotfix---Patch Install Already installed--");
            ProtocolManager.getInstance().getPatchListener().logPatchStep("alreadyInstalled", "");
        } else {
            // install failed
            LogUtils2.logDebug("HotfixManager", "onPatchInstalled fail, result code : " + resultCode + ", resultExtra = " + bundle);
            LogUtils2.logInfo("----hotfix---onPatchInstalled fail, result code : " + resultCode + ",resultExtra = " + bundle);
            // Stays null without a bundle, which string concatenation prints as null.
            String resultExtra = null;
            if (bundle != null) {
                resultExtra = bundle.toString();
            }
            ProtocolManager.getInstance().getPatchListener().logPatchStep("installFail", "result=" + resultCode + ",resultExtra=" + resultExtra);
        }
    }

    public void reportStep(String step, String extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048576, this, step, extra) != null) {
            return;
        }
        // Exceptions from the statistics service are caught and dropped, so reporting does not
        // throw into the caller.
        try {
            BdStatisticsService.getInstance().sendEvent("10386",
                    "act_id", "10386",
                    "step", step,
                    "extra", extra);
        } catch (Exception e) {
        }
    }

    public void installPatch2(String patchPath) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, patchPath) != null) {
            return;
        }
        try {
            // The path is turned into a file URI; the install result goes to the
            // PatchInstallCallback, and exceptions thrown while starting the install are printed
            // rather than rethrown.
            PatchManager.getInstance().installPatch(Uri.fromFile(new File(patchPath)), null, new PatchInstallCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, context) != null) {
            return;
        }
        // initialize titan environment
        TitanIniter.init(context);
        // Runs after TitanIniter.init so the loader works on an initialized Titan environment.
        LoaderManager.getInstance().load();
    }
}
