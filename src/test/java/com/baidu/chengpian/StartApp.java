package com.baidu.chengpian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command of the README: runs the app the way Android starts it (the manifest's Application,
 * then the launcher intent), agrees to the privacy dialog, follows each Activity to the one it starts
 * next, prints them, and saves a picture of each window to target/start/.
 *     mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File out = new File("target/start");
        out.mkdirs();
        for (int step = 1; intent != null && step <= 5; step++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("not in the build yet: " + intent.getComponent().getClassName());
                return;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Two seconds pass, so that what an Activity shows only briefly (a snapshot of the page before) is gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("shown: " + type.getName());
            save(activity.getWindow().getDecorView(), new File(out, step + "-" + type.getSimpleName() + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), new File(out, step + "-" + type.getSimpleName() + "-dialog.png"));
                View agree = dialog.findViewById(R.id.tv_agree);
                if (agree != null) {
                    System.out.println("agreed to: " + dialog.getClass().getName());
                    agree.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            intent = shadowOf(activity).getNextStartedActivity();
            System.out.println("starts next: " + (intent == null ? "nothing" : intent.getComponent().getClassName()));
        }
    }

    static void save(View view, File file) throws Exception {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
