package com.baidu.chengpian.uniformcomponent.model;

import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A gallery picture handed on to the next page in an Intent. */
@RunWith(RobolectricTestRunner.class)
public class RenriVexElementTest {
    @Test
    public void anUnavailablePictureStaysUnavailableAfterAParcel() {
        RenriVexElement element = new RenriVexElement();
        element.imageUrl = "https://img.example/a.jpg";
        element.resourceStatus = 1;
        Parcel parcel = Parcel.obtain();
        element.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RenriVexElement copy = RenriVexElement.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(new MediaDataManager().isUnavailable(copy));
    }
}
