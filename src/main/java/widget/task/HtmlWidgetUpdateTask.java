/*
 * Runnable that, when run, has the HTML widget provider load the given HTML content with the
 * stored context.
 */
package widget.task;

import android.content.Context;

import com.baidu.chengpian.wkappwidgetbusiness.provider.OpenHtmlWidgetProvider;

public final class HtmlWidgetUpdateTask implements Runnable {
    
    public final Context context;
    public final String htmlContent;
    
    public HtmlWidgetUpdateTask(Context context, String htmlContent) {
        this.context = context;
        this.htmlContent = htmlContent;
    }
    
    @Override
    public final void run() {
        OpenHtmlWidgetProvider.loadHtmlWidget(context, htmlContent);
    }
}
