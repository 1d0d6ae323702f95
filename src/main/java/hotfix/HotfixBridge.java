package hotfix;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import reader.prefs.ReaderCache;
import stats2.PatchListener;

/**
 * Patch listener that forwards install requests to HotfixManager and decides which step reports to
 * send based on ReaderCache.pageIndex.
 */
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
    public void installPatch(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, str) != null) {
            return;
        }
        HotfixManager.getInstance().installPatch2(str);
    }

    @Override
    public void logPatchStep(String str, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048577, this, str, str2) != null) {
            return;
        }
        // pageIndex 1 reports every step except getRegisterParams and onResultData, 2 reports
        // every step, and any other value reports nothing.
        int i = ReaderCache.getInstance().pageIndex;
        if (i == 1) {
            if (!"getRegisterParams".equals(str) && !"onResultData".equals(str)) {
                HotfixManager.getInstance().reportStep(str, str2);
            }
        } else if (i == 2) {
            HotfixManager.getInstance().reportStep(str, str2);
        }
    }
}
