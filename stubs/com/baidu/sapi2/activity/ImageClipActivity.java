// Stands in for a screen of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.activity;

public class ImageClipActivity extends android.app.Activity {
    public static final String EXTRA_IMAGE = "extra_image";
}
