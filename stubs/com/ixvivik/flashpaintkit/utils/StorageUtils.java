// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.utils.StorageUtils (not served by any registry): the
// folder in the app's files where the SDK keeps the current user's paint sessions.
package com.ixvivik.flashpaintkit.utils;

import android.content.Context;

import com.ixvivik.flashpaintkit.manager.UserManager;

import java.io.File;

public class StorageUtils {
    public static File getCurrentUserDirectory(Context context) {
        UserManager users = UserManager.getInstance();
        String user = users.isCurrentUserIdValid() ? EncryptUtils.encryptMD5(users.getCurrentUserId()) : "guest";
        File dir = new File(new File(context.getFilesDir(), "flashpaint"), user);
        dir.mkdirs();
        return dir;
    }
}
