/*
 * Acts as the patch listener: install requests go to the HotfixManager singleton, and step reports
 * are forwarded to its reportStep according to a mode read from ReaderCache. Each method first
 * offers the call to the Titan interceptor held in $ic and returns early when that interceptor
 * handles it.
 */
package hotfix;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import reader.prefs.ReaderCache;
import stats2.PatchListener;

public class HotfixBridge implements PatchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public HotfixBridge() {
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

    @Override
    public void installPatch(String patchPath) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means a patch handled this call, so the built-in
        // body is skipped.
        if (interceptable != null && interceptable.invokeL(1048576, this, patchPath) != null) {
            return;
        }
        HotfixManager.getInstance().installPatch2(patchPath);
    }

    @Override
    public void logPatchStep(String step, String extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048577, this, step, extra) != null) {
            return;
        }
        // The value of pageIndex acts as the report mode: 1 forwards every step except
        // getRegisterParams and onResultData, 2 forwards all, and any other value forwards none;
        // for example installFail under mode 1 is reported.
        int reportMode = ReaderCache.getInstance().pageIndex;
        if (reportMode == 1) {
            if (!"getRegisterParams".equals(step) && !"onResultData".equals(step)) {
                HotfixManager.getInstance().reportStep(step, extra);
            }
        } else if (reportMode == 2) {
            HotfixManager.getInstance().reportStep(step, extra);
        }
    }
}
