// Stand-in for the push SDK's utility class (com.baidu.android.pushservice.util): the members the
// carried push code calls, with plain device-side work and no vendor ROM detection.
package com.baidu.android.pushservice.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

public final class Utility {
    private Utility() {
    }

    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    public static boolean isIdCodedPushChannel(Context context) {
        return false;
    }

    public static boolean isIdCodedPushVendor(Context context) {
        return false;
    }

    public static boolean isIdCodedPushRom(Context context) {
        return false;
    }

    public static boolean isIdCodedPushSystem(Context context) {
        return false;
    }

    public static boolean isTagCodedPushChannel(Context context) {
        return false;
    }

    public static boolean matchesLauncherBadgeRom(Context context) {
        return false;
    }

    public static boolean matchesLauncherBadgeSystem(Context context) {
        return false;
    }

    public static boolean matchesLauncherBadgeVendor(Context context) {
        return false;
    }

    public static boolean isOemBadgeRom(Context context) {
        return false;
    }

    public static boolean isOtherBadgeRom(Context context) {
        return false;
    }

    public static boolean isTiramisuBadgeRom(Context context) {
        return false;
    }

    public static String getSystemVersionInfo() {
        return Build.MANUFACTURER + "_" + Build.VERSION.RELEASE;
    }

    /** Adds FLAG_IMMUTABLE where the platform requires a mutability flag. */
    public static int adjustPendingIntentFlags(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (flags & PendingIntent.FLAG_MUTABLE) == 0) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return "";
        }
    }

    public static Bitmap getAppIcon(Context context) {
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(context.getPackageName());
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** Scales and centre-crops the bitmap to the given size. */
    public static Bitmap cropBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
        int srcW = Math.round(width / scale);
        int srcH = Math.round(height / scale);
        int left = Math.max(0, (bitmap.getWidth() - srcW) / 2);
        int top = Math.max(0, (bitmap.getHeight() - srcH) / 2);
        Bitmap out = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, new Rect(left, top, left + srcW, top + srcH),
                new RectF(0, 0, width, height), null);
        return out;
    }

    /** Rounds the corners of the bitmap with the given radius. */
    public static Bitmap roundCorners(Bitmap bitmap, int radius, int margin) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin),
                radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    public static boolean sendIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean sendIntent(Intent intent, Context context) {
        return sendIntent(context, intent);
    }

    /** The name of the receiver in the package that handles the action, or "" when none does. */
    public static String getReceiverClassName(Context context, String packageName, String action) {
        try {
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (list != null && !list.isEmpty()) {
                return list.get(0).activityInfo.name;
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String readResponseBody(Context context, InputStream in) {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
