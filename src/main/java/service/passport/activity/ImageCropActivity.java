/*
 * Hosts the crop screen: it loads the image named by the launching intent's data Uri into a crop
 * view locked to a square, and on save compresses the crop in a background task that sets the
 * result and finishes. The caller's business source, read once in initViews, is kept in a field
 * that the compression task consults to pick the output size. The static helpers let the listener
 * classes reach the view, that field and the save path.
 */
package service.passport.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.cloudsdk.common.imgloader.ImageManager;

import service.passport.R;
import service.passport.cropper.CropImageView;

public class ImageCropActivity extends Activity {
    /**
     * 设置头像
     */
    public static final int BUSSINESS_SET_PORTRAIT = 0;
    /**
     * 账号中心的入口
     */
    public static final int BUSINESS_FROM_ACCOUNT_CENTER = 1;
    /**
     * 外部接入的入口
     */
    public static final int BUSSINESS_FROM_EXTERNAL = 2;

    public static final String EXTRA_PARAM_FROM_BUSINESS = "extra_business_from";

    public static final int UPLOAD_IMAGE_WIDTH = 160;
    public static final int UPLOAD_IMAGE_HEIGHT = 160;
    /**
     * Byte ceiling, 512 × 1024 = 524288, that the compression loop tries to bring the JPEG under.
     */
    public static final int UPLOAD_IMAGE_MAX_SIZE = 1024 * 512;
    public static String EXTRA_IMAGE = "extra_image";

    public CropImageView cropImageView;
    public int businessFrom;

    public final void initViews() {
        setContentView(R.layout.layout_sapi_image_crop);

        // A missing extra defaults to the portrait case, which gets the 160 × 160 scale.
        businessFrom = getIntent().getIntExtra(EXTRA_PARAM_FROM_BUSINESS, BUSSINESS_SET_PORTRAIT);

        cropImageView = (CropImageView) findViewById(R.id.sapi_image_crop_view);
        final WKButton cornSaveButton = (WKButton) findViewById(R.id.image_corp_save);
        final WKButton cornCancelButton = (WKButton) findViewById(R.id.image_corp_cancel);

        final ImageManager imageManager = ImageManager.getInstance();
        // Loading is asynchronous; the crop view gets its bitmap later in
        // ImageLoadListener.onComplete.
        imageManager.loadImage(this, this.getIntent().getData(), new ImageLoadListener(this));

        cornCancelButton.setOnClickListener(new CancelClickListener(this));
        cornSaveButton.setOnClickListener(new SaveClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ImageManager.clean();
        // Applied before initViews so the setting is in effect when the load starts.
        ImageManager.getInstance().setMaxNumOfPixels(1024 * 1024);
        initViews();
    }

    public final void compressCroppedImage() {
        Bitmap bitmap = cropImageView.getCroppedImage();
        // When the crop yields no usable bitmap nothing happens and the screen stays open.
        if (bitmap != null && !bitmap.isRecycled()) {
            new CompressImageTask(ImageCropActivity.this).execute(bitmap);
        }
    }

    public static CropImageView getCropImageView(ImageCropActivity imageCropActivity) {
        return imageCropActivity.cropImageView;
    }

    public static void saveCroppedImage(ImageCropActivity imageCropActivity) {
        imageCropActivity.compressCroppedImage();
    }

    public static int getBusinessFrom(ImageCropActivity imageCropActivity) {
        return imageCropActivity.businessFrom;
    }
}
