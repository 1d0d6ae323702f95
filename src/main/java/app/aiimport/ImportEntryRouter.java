package app.aiimport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.chengpian.importmodule.ai.link.view.LinkImportActivity;
import com.baidu.chengpian.importmodule.ai.pic.view.PhotoPreviewActivity;

import app.account.PermissionBridge;
import app.account.ServiceRegistry;
import app.httpclient.HttpClientManager2;
import app.request.naapi.UrlToDocRequest;
import app.tab2.LinkImportCallback;

/**
 * Entry points of the import module: link import, picking local files and pictures, opening a
 * picked file and the pages an import leads to. The from type set by setRequestCode travels to
 * the link import page as "from_type".
 */
public class ImportEntryRouter implements PermissionBridge {

    public int requestCode;
    public int resultCode;

    /** Opens the camera; the photo comes back to the activity's onActivityResult with requestId. */
    @Override
    public void requestCamera(Activity activity, int requestId) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestId);
        } catch (Exception ignored) {
            // No camera app to answer.
        }
    }

    @Override
    public void clearPermissions() {
        requestCode = 0;
        resultCode = 0;
    }

    /** Shows the picture at imagePath in the photo preview. */
    @Override
    public void requestContact(Context context, String imagePath) {
        if (context == null || TextUtils.isEmpty(imagePath)) {
            return;
        }
        PhotoPreviewActivity.startPhotoViewActivity(context, imagePath);
    }

    /** Opens url inside the app (a scheme or a web page). */
    @Override
    public void requestFile(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
    }

    /** Lets the user pick a document; the answer comes to the fragment with requestCode. */
    @Override
    public void requestFragmentPermission(Fragment fragment, int requestCode) {
        pick(fragment, "*/*", requestCode);
    }

    /** Lets the user pick a picture; the answer comes to the fragment with requestCode. */
    @Override
    public void requestFragmentResult(@NonNull Fragment fragment, int requestCode) {
        pick(fragment, "image/*", requestCode);
    }

    /** Opens the link import page. */
    @Override
    public void requestLocation(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LinkImportActivity.class);
        intent.putExtra("from_type", requestCode);
        activity.startActivity(intent);
    }

    /** Lets the user pick an audio file; the answer comes to the activity with requestId. */
    @Override
    public void requestMicrophone(Activity activity, int requestId) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*");
        try {
            activity.startActivityForResult(intent, requestId);
        } catch (Exception ignored) {
            // No document provider to pick from.
        }
    }

    /** Opens the import popup (pictures, voice, link) at the bottom of the screen. */
    @Override
    public void requestStorage(Context context) {
        if (context instanceof Activity) {
            AiImportManager.getInstance().showImportPopup((Activity) context, 0);
        }
    }

    /** Sends the link import request for link; its answer goes back to host. */
    @Override
    public void requestWithCallback(LinkImportCallback host, String link) {
        if (host == null || TextUtils.isEmpty(link)) {
            return;
        }
        UrlToDocRequest request = new UrlToDocRequest(link);
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(), new LinkImportAnswerCallback(host));
    }

    @Override
    public void setRequestCode(int requestId) {
        this.requestCode = requestId;
    }

    @Override
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /** Opens the picked file uri with the app that handles its type. */
    @Override
    public void openUriPicker(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
            // Nothing installed opens this type.
        }
    }

    public final void pick(Fragment fragment, String type, int code) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type);
        try {
            fragment.startActivityForResult(intent, code);
        } catch (Exception ignored) {
            // No document provider to pick from.
        }
    }
}
