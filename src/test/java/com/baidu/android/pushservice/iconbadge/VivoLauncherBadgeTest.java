package com.baidu.android.pushservice.iconbadge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher badge writer: what it hands the launcher's badge provider and what it saves. */
@RunWith(RobolectricTestRunner.class)
public class VivoLauncherBadgeTest {
    /** A launcher badge provider that keeps the last call's method and extras. */
    public static class LauncherProvider extends ContentProvider {
        static String method;
        static Bundle extras;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            LauncherProvider.method = method;
            LauncherProvider.extras = extras;
            Bundle result = new Bundle();
            result.putInt("result", 0);
            return result;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void countChangeGoesToTheLauncherWithPackageAndClassAndIsAddedToTheSavedCount() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(LauncherProvider.class,
                "com.vivo.abe.provider.launcher.notification.num");
        VivoLauncherBadge badge = new VivoLauncherBadge();
        badge.saveBadgeCount(app, 3);

        badge.onBadgeCountChanged(app, new ComponentName(app, "com.example.Main"), 2);

        assertEquals("add_badge", LauncherProvider.method);
        assertEquals(app.getPackageName(), LauncherProvider.extras.getString("package"));
        assertEquals("com.example.Main", LauncherProvider.extras.getString("class"));
        assertEquals(2, LauncherProvider.extras.getInt("badgenumber", -1));
        assertEquals(5, IconBadgeManager.getBadgeCount(app));
    }
}
