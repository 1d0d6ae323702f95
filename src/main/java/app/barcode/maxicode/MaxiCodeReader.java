/*
 * Decodes MaxiCode symbols only from pure, unrotated barcode images. decode requires the
 * PURE_BARCODE hint, samples the image's black-pixel bounding box into a 30x33 module grid, and
 * hands that grid to the zxing MaxiCode Decoder. The decoded text and raw bytes become a Result
 * with no result points, plus the error-correction level as metadata when present.
 */
package app.barcode.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.Map;

import com.google.zxing.maxicode.decoder.Decoder;

public final class MaxiCodeReader implements Reader {

    public static ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    public Decoder decoder;

    public MaxiCodeReader() {
        this.decoder = new Decoder();
    }

    /**
     * Samples the 30x33 module grid from an unrotated pure barcode image;
     * odd rows are shifted by half a module.
     */
    public static BitMatrix sampleModuleGrid(BitMatrix image) throws NotFoundException {
        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        BitMatrix bitMatrix = new BitMatrix(30, 33);
        for (int y = 0; y < 33; y++) {
            // Samples the vertical centre of module row y; with height 330 and y 0 this gives top
            // + 165 / 33 = top + 5.
            int imageY = (((y * height) + (height / 2)) / 33) + top;
            for (int x = 0; x < 30; x++) {
                // The (y & 1) term adds half a module on odd rows: with width 300 and x 0, row 0
                // samples left + 150 / 30 = left + 5 and row 1 samples left + 300 / 30 = left +
                // 10.
                if (image.get(((((y & 1) * width) / 2) + (x * width) + (width / 2)) / 30 + left, imageY)) {
                    bitMatrix.set(x, y);
                }
            }
        }
        return bitMatrix;
    }

    @Override
    public Result decode(BinaryBitmap bitmap) throws NotFoundException, ChecksumException, FormatException {
        return decode(bitmap, null);
    }

    @Override
    public Result decode(BinaryBitmap bitmap, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException {
        // Only the key's presence is checked, not its value; without it the image is reported as
        // not found.
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }
        DecoderResult decoderResult = this.decoder.decode(sampleModuleGrid(bitmap.getBlackMatrix()), map);
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), EMPTY_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
    }
}
