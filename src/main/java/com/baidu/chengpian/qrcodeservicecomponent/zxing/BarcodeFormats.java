package com.baidu.chengpian.qrcodeservicecomponent.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * The formats that the decode thread looks for when the caller names none.
 */
public final class BarcodeFormats {
    public static final Set<BarcodeFormat> defaultFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);
    public static final Set<BarcodeFormat> extraFormats = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR, BarcodeFormat.PDF_417);

    private BarcodeFormats() {
    }
}
