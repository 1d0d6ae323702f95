/*
 * Shares a local file as an email attachment. The file is exposed through a FileProvider content
 * URI, the subject is cut from the file name, and a send intent with fixed body text is launched
 * after an event is dispatched. If no app can handle the intent, a short toast is shown instead.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

import stats2.ProtocolManager;

public class EmailShareUtil {

    public static void shareFileByEmail(Activity activity, String filePath) {
        File file = new File(filePath);
        // A missing file is ignored silently: no event, toast or intent.
        if (!file.exists()) {
            return;
        }
        // getUriForFile throws unless this authority matches a FileProvider declared for the app.
        Uri fileUri = FileProvider.getUriForFile(activity, "com.baidu.chengpian.fileProvider", file);
        Intent intent = new Intent("android.intent.action.SEND");
        String subject = "";
        // For example, /sdcard/docs/report-v2.pdf yields report; if the splitting throws, a fixed
        // fallback subject is used.
        try {
            // File name up to the first '.' and '-' becomes the subject
            subject = filePath.split("/")[filePath.split("/").length - 1].split("\\.")[0].split("-")[0];
        } catch (Exception e) {
            e.printStackTrace();
            subject = "这是邮件内容";
        }
        intent.putExtra(Intent.EXTRA_TEXT, "我发现一篇好文档，推荐给你~");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // The message/rfc822 type narrows the handlers to apps that accept email.
        intent.setType("message/rfc822");
        Intent.createChooser(intent, "Choose Email Client");
        try {
            // The event is sent before launching, so it fires even if startActivity then fails.
            EventDispatcher.getInstance().sendEvent(new Event(185, null));
            activity.startActivity(intent);
        } catch (Exception e) {
            // startActivity throws when no activity handles the intent; the toast uses the host
            // application context.
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "没有找到邮箱客户端");
        }
    }
}
