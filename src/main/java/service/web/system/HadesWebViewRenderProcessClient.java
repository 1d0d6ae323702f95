package service.web.system;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class HadesWebViewRenderProcessClient extends WebViewRenderProcessClient {
    public long mRendererUnresponsiveTimestamp;
    public long mRendererResponsiveTimeout;//首次unresponsive后超过此时长仍未恢复则上报事件
    public boolean mRendererTerminateIfTimeout;//unresponsive停留超出mRendererResponsiveTimeout时主动终止renderer进程

    public HadesWebViewRenderProcessClient(long rendererResponsiveTimeout, boolean rendererTerminateIfTimeout){
        mRendererResponsiveTimeout=rendererResponsiveTimeout;
        mRendererTerminateIfTimeout=rendererTerminateIfTimeout;
    }

    @Override
    public void onRenderProcessResponsive(@NonNull WebView webView, @Nullable WebViewRenderProcess renderProcess) {//可能多次回调
        mRendererUnresponsiveTimestamp=0;
    }

    @Override
    public void onRenderProcessUnresponsive(@NonNull WebView webView, @Nullable WebViewRenderProcess renderProcess) {//可能多次回调
        long time= System.currentTimeMillis();
        if(mRendererUnresponsiveTimestamp>0&&(time-mRendererUnresponsiveTimestamp)>mRendererResponsiveTimeout){//mRendererResponsiveTimeout内还未恢复，上报
            Event event = new Event(1006,"");
            EventDispatcher.getInstance().sendEvent(event);
            if(mRendererTerminateIfTimeout&&renderProcess!=null){
                onRenderProcessUnresponsiveTimeout(webView, renderProcess);
                RenderProcessTerminator.terminateRenderProcess(renderProcess);
            }
        }

        if(mRendererUnresponsiveTimestamp<=0){
            mRendererUnresponsiveTimestamp=time;//保留第一次时间
        }

    }

    public void onRenderProcessUnresponsiveTimeout(@NonNull WebView webView, @Nullable WebViewRenderProcess renderProcess){}
}
