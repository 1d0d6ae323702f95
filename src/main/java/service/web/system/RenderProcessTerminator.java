package service.web.system;

import android.webkit.WebViewRenderProcess;

public final class RenderProcessTerminator {

    /**
     * 强制terminate RenderProcess.
     */
    public static boolean terminateRenderProcess(WebViewRenderProcess renderer){
        return renderer.terminate();
    }
}
