/*
 * Opens a local file in another app by matching the end of its path against lists of endings read
 * from string-array resources, then starting a VIEW activity built for that kind of file. openFile
 * is the entry point: it checks its input and that the file exists, tries the ending lists in a
 * fixed order, hands the first match to one of the create*Intent builders, passes the result
 * through IntentUtils2.addNewTaskFlag and starts it. Most builders wrap the file in a FileProvider
 * content URI under one fixed authority, add read and write grant flags and set a MIME type. The
 * class keeps no state; every failure ends in a short toast.
 */
package audio.select;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * Opens a local file in another app, chosen by the file's ending.
 */
public class FileOpener {
    /**
     * Case-sensitive test that returns true at the first suffix the path ends with. For example
     * "a/b.PDF" does not match ".pdf". An empty array gives false, and a null path or array throws
     * NullPointerException.
     */
    public static boolean matchesSuffix(String filePath, String[] suffix) {
        for (String suf : suffix) {
            if (filePath.endsWith(suf)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the package-archive MIME type so an installer can take the intent; the grant flags let
     * the receiving app read the content URI.
     */
    public static Intent createApkIntent(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths; openFile catches this and shows its fallback toast.
        Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(payloadUri, "application/vnd.android.package-archive");

        return intent;
    }

    /**
     * Unlike most builders this one sets FLAG_ACTIVITY_CLEAR_TOP rather than NEW_TASK, and adds
     * the "oneshot" and "configchange" extras, both as 0.
     */
    public static Intent createAudioIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(payloadUri, "audio/*");

        return intent;
    }

    public static Intent createExcelIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(payloadUri, "application/vnd.ms-excel");
        return intent;
    }

    public static Intent createHtmlIntent(File file) {
        final String author = "com.android.htmlfileprovider";
        Uri uri = Uri.parse(file.toString()).buildUpon().encodedAuthority(author).scheme("content").encodedPath(file.toString()).build();

        Intent browse = new Intent(Intent.ACTION_VIEW);
        browse.setDataAndType(uri, "text/html");
        return (browse);
    }

    public static Intent createImageIntent(File file) {
        Intent newIntent = new Intent(Intent.ACTION_VIEW);

        newIntent.addCategory(Intent.CATEGORY_DEFAULT);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        newIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        newIntent.setDataAndType(payloadUri, "image/*");
        return (newIntent);
    }

    /**
     * Returns either a chooser over every app that declares the PowerPoint MIME type, or, when
     * none is found, the bare query intent, which carries only a type and no file URI.
     */
    public static Intent createPptIntent(Context context, File file) {
        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        newIntent.addCategory(Intent.CATEGORY_DEFAULT);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.setType("application/vnd.ms-powerpoint");

        // The query intent has a type but no data, so activities are matched on the MIME type
        // alone, limited to those in the default category.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null || list.isEmpty()) {
            return newIntent;
        }
        List<Intent> intents = new ArrayList<>();
        // Makes one explicit intent per resolved activity. setClassName pins each intent to its
        // app, and each carries the file URI and the grant flags. With three matching apps this
        // builds three intents.
        for (ResolveInfo info : list) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            intent.setDataAndType(payloadUri, "application/vnd.ms-powerpoint");
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            intents.add(intent);
        }
        // Chooser over all matching apps; falls back to the plain intent if none is made
        Intent chooser = Intent.createChooser(intents.remove(0), context.getString(R.string.bdreader_open_by_other_app));
        if (chooser != null) {
            // remove(0) has already taken the first intent as the chooser's target, so only the
            // rest are added here. With three apps, one is the target and two become initial
            // intents, and no app appears twice.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
            newIntent = chooser;
        }
        return (newIntent);
    }

    /**
     * Same pattern as the other document builders: a FileProvider URI, grant flags, NEW_TASK and a
     * fixed MIME type, here PDF.
     */
    public static Intent createPdfIntent(File file) {
        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        newIntent.addCategory(Intent.CATEGORY_DEFAULT);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        newIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        newIntent.setDataAndType(payloadUri, "application/pdf");
        return (newIntent);
    }

    public static Intent createTextIntent(File file) {
        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        newIntent.addCategory(Intent.CATEGORY_DEFAULT);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        newIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        newIntent.setDataAndType(payloadUri, "text/plain");
        return (newIntent);
    }

    public static Intent createVideoIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.setDataAndType(payloadUri, "video/*");
        return intent;
    }

    /**
     * Used for the endings in the fileEndingWPS array, and sets the Works MIME type.
     */
    public static Intent createWorksIntent(File file) {
        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        newIntent.addCategory(Intent.CATEGORY_DEFAULT);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        newIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        newIntent.setDataAndType(payloadUri, "application/vnd.ms-works");
        return (newIntent);
    }

    /**
     * A null or empty mimeType falls back to "application/msword"; any other value is used as
     * given.
     */
    public static Intent createWordIntent(File file, String mimeType) {
        Intent word = new Intent(Intent.ACTION_VIEW);
        word.addCategory(Intent.CATEGORY_DEFAULT);
        word.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri payloadUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
        word.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        word.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        word.setDataAndType(payloadUri, TextUtils.isEmpty(mimeType) ? "application/msword" : mimeType);
        return (word);
    }

    /**
     * Only the path's ending decides which app is picked, never the file's content. Every toast
     * uses the host application's context rather than the passed context, so a toast can still
     * show when context is null.
     */
    public static void openFile(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "\u7cdf\u7cd5\uff0c\u65e0\u6cd5\u6253\u5f00\u6587\u4ef6");
            return;
        }

        // The existence check runs before any builder, so getUriForFile is never asked for a file
        // that is missing at this moment.
        File file = new File(filePath);
        if (!file.exists()) { // File does not exist
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "\u7cdf\u7cd5\uff0c\u65e0\u6cd5\u6253\u5f00\u6587\u4ef6");
            return;
        }
        // Branch order matters: the first array that matches wins. An ending listed in two arrays,
        // such as both Text and WebText, always goes to the earlier branch.
        try {
            if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingImage))) {
                Intent intent = createImageIntent(file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingWebText))) {
                Intent intent = createHtmlIntent(file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingPackage))) {
                Intent intent = createApkIntent(file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingAudio))) {
                Intent intent = createAudioIntent(file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingVideo))) {
                Intent intent = createVideoIntent(file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingText))) {
                Intent intent = createTextIntent(file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingPdf))) {
                Intent intent = createPdfIntent(file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingWPS))) {
                Intent intent = createWorksIntent(file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingWord))) {
                // Only a path ending exactly in ".doc" gets the legacy type. "x.docx" does not end
                // with ".doc", so it gets the OOXML type, and so does "x.DOC", because endsWith is
                // case-sensitive.
                String mimeType = filePath.endsWith(".doc") ? "application/msword" : "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                Intent intent = createWordIntent(file, mimeType);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);

            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingExcel))) {
                Intent intent = createExcelIntent(file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else if (matchesSuffix(filePath, context.getResources().getStringArray(R.array.fileEndingPPT))) {
                // The result may be a chooser or the type-only fallback intent; either one goes
                // through the same new-task helper and startActivity.
                Intent intent = createPptIntent(context, file);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } else {
                // Reached when no ending array matches. It shows the same message as the catch
                // below.
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "\u6682\u65e0\u53ef\u7528\u5e94\u7528\u7a0b\u5e8f");
            }

        } catch (Exception e) {
            // Catches any Exception from building or starting the intent. This covers
            // ActivityNotFoundException when no app handles the intent and
            // IllegalArgumentException from getUriForFile, so to the user a failure looks the same
            // as an unknown ending.
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "\u6682\u65e0\u53ef\u7528\u5e94\u7528\u7a0b\u5e8f");
        }
    }
}
