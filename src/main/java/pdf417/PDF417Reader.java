/*
 * Finds and decodes PDF417 barcodes by sending each detected symbol's corner points through the
 * scanning decoder, bounded by widths estimated from those points. decodeMultiple does this work,
 * and the single-result decode methods call it and keep only the first result.
 */
package pdf417;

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
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import barcode.detector2.BarcodeDetector;
import barcode.detector2.DetectorResult;

import com.google.zxing.common.DecoderResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PDF417Reader implements Reader {
    public PDF417Reader() {
    }

    /**
     * Decodes every symbol found in the bitmap. A decoding exception on any symbol is thrown out
     * of this method, so results already built for earlier symbols are not returned.
     */
    public static Result[] decodeMultiple(BinaryBitmap bitmap, Map<DecodeHintType, ?> hints, boolean multiple) throws NotFoundException, FormatException, ChecksumException {
        List<Result> results = new ArrayList();
        DetectorResult detectorResult = BarcodeDetector.detect(bitmap, hints, multiple);
        Iterator pointsIterator = detectorResult.getPoints().iterator();

        while (pointsIterator.hasNext()) {
            ResultPoint[] points = (ResultPoint[]) pointsIterator.next();
            // Entries 4 to 7 of the point array are passed as the image corner points, and the min
            // and max widths bound the codeword width the decoder accepts.
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], getMinWidth(points), getMaxWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            // Extra PDF417 metadata is attached only when the decoder supplies it, so a result
            // without it has no PDF417_EXTRA_METADATA entry.
            Object pdf417ResultMetadata = decoderResult.getOther();
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }

            results.add(result);
        }

        // If no symbol is detected, the list stays empty and an empty array is returned.
        return results.toArray(new Result[results.size()]);
    }

    // Largest horizontal distance between matching corner points; inner pairs are scaled by 17/18.
    public static int getMaxWidth(ResultPoint[] p) {
        // Multiplying before dividing keeps integer precision. For example, if the outer pair
        // spans 90 px and the inner pair spans 90 px, the inner pair becomes 90*17/18 = 85 and the
        // result is 90.
        return Math.max(Math.max(pointDistance(p[0], p[4]), pointDistance(p[6], p[2]) * 17 / 18), Math.max(pointDistance(p[1], p[5]), pointDistance(p[7], p[3]) * 17 / 18));
    }

    // Horizontal distance, or 0 when a point is missing.
    public static int pointDistance(ResultPoint a, ResultPoint b) {
        // The cast to int truncates, so a gap of 12.7 px becomes 12.
        return a != null && b != null ? (int) Math.abs(a.getX() - b.getX()) : 0;
    }

    // Smallest horizontal distance between matching corner points; inner pairs are scaled by 17/18.
    public static int getMinWidth(ResultPoint[] p) {
        // With all points present, outer spans of 90 and 88 px and inner spans of 90 and 72 px
        // become 90, 88, 85 and 68, so the minimum is 68.
        return Math.min(Math.min(pointDistanceOrMax(p[0], p[4]), pointDistanceOrMax(p[6], p[2]) * 17 / 18), Math.min(pointDistanceOrMax(p[1], p[5]), pointDistanceOrMax(p[7], p[3]) * 17 / 18));
    }

    // Horizontal distance, or Integer.MAX_VALUE when a point is missing.
    public static int pointDistanceOrMax(ResultPoint a, ResultPoint b) {
        return a != null && b != null ? (int) Math.abs(a.getX() - b.getX()) : Integer.MAX_VALUE;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        // Calls the hinted overload with null hints.
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        // Passing false asks the detector for a single symbol. NotFoundException is thrown when
        // nothing usable comes back.
        Result[] result = decodeMultiple(image, hints, false);
        if (result != null && result.length != 0 && result[0] != null) {
            return result[0];
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * The reader holds no fields, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }
}
