/*
 * Glide target used by StorageBridge.setImageByPath: once the image at the page's src has loaded
 * as a Bitmap, it is saved as Base64 text in a file under the app's JSBridge folder and a status
 * reply is sent back. The constructor only captures the request values; all the work happens in
 * onResourceReady.
 */
package service.web.system.bridge;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.SimpleTarget;

import component.toolkit.utils.App;
import component.toolkit.utils.FileUtils;

import app.threadpool.ThreadPoolManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

import com.bumptech.glide.request.transition.Transition;

import service.web.panel.BasisView;

public class StorageBridge$10 extends SimpleTarget<Bitmap> {
    public final BasisView val$basisView;
    public final String val$callbackFunction;
    public final String val$callbackId;
    public final boolean val$overwrite;
    public final String val$imgPath;
    public final String val$imgName;

    public StorageBridge$10(String imgPath, String imgName, boolean overwrite, String callbackId, BasisView basisView, String callbackFunction) {
        this.val$imgPath = imgPath;
        this.val$imgName = imgName;
        this.val$overwrite = overwrite;
        this.val$callbackId = callbackId;
        this.val$basisView = basisView;
        this.val$callbackFunction = callbackFunction;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG loss as low as the format allows; JPEG has no alpha channel, so
        // transparency is not kept.
        resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        // The file holds this Base64 text rather than raw image bytes, and getImageByPath later
        // reads it back as a string; the DEFAULT flag breaks the text into lines.
        String formatCode = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        // Path and name are appended with no separator between them, so a path of "/pics/" and a
        // name of "a.jpg" give <filesDir>/JSBridge/pics/a.jpg.
        String filePath = App.getInstance().app.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge" + this.val$imgPath + this.val$imgName;
        // Short-circuit: a location that fails the JSBridge containment check is never written and
        // reports fail.
        boolean res = StorageBridge.getSafePath(filePath) != null && FileUtils.writeFile(filePath, formatCode, !this.val$overwrite);
        if (this.val$callbackId != null && this.val$basisView != null) {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", res ? "success" : "fail");
            // The reply is built here and handed to StorageBridge$10$1, which runs on the main
            // thread.
            ThreadPoolManager.getInstance().execute(new StorageBridge$10$1(this, jsonObject)).mainThread().build();
        }
    }
}
