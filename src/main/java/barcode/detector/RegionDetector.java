/*
 * Finds the four corners of a dark shape in a binary image, working outward from a small start
 * window around a chosen centre. The constructor fixes that window and rejects it if it falls
 * outside the image. detect first grows the window one side at a time until no border row or
 * column holds a black pixel. It then walks short diagonals inward from each corner of the grown
 * box to find the nearest black pixel. The four hits go through orderCorners, which returns them
 * nudged by one pixel in a fixed order. findBlackPoint and containsBlack read the image, and
 * distances come from GeometryUtils.
 */
package barcode.detector;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class RegionDetector {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A set bit counts as black for every scan in this class.
     */
    public BitMatrix image;
    /**
     * The start window's inclusive pixel bounds; detect works on local copies, so repeated calls
     * all begin from this same window.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;
    public RegionDetector(BitMatrix image) throws NotFoundException {
        // Uses a radius of 10 at the image centre; for a 100x100 image the window spans 45 to 55
        // on both axes.
        this(image, 10 , image.getWidth()/2, image.getHeight()/2);
    }

    public RegionDetector(BitMatrix image, int radius, int centerX, int centerY) throws NotFoundException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{image, Integer.valueOf(radius), Integer.valueOf(centerX), Integer.valueOf(centerY)};
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        // Integer division makes odd radii round down, so radius 10 and radius 11 both give offset
        // 5 and an 11-pixel-wide window.
        int offset = radius / 2;
        left = centerX - offset;
        right = centerX + offset;
        top = centerY - offset;
        bottom = centerY + offset;
        // bottom == height or right == width is rejected as well, because valid indices end at
        // height - 1 and width - 1.
        if( (top < 0 || left <0) || (bottom>= height || right >= width)) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    // Moves each corner one pixel toward the inside and returns them in a fixed order.
    public final ResultPoint[] orderCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLLL = interceptable.invokeLLLL(1048576, this, bottomRight, bottomLeft, topRight, topLeft);
            if (invokeLLLL != null) {
                return (ResultPoint[]) invokeLLLL.objValue;
            }
        }
        float x1 = bottomRight.getX();
        float y1 = bottomRight.getY();
        float x2 = bottomLeft.getX();
        float y2 = bottomLeft.getY();
        float x3 = topRight.getX();
        float y3 = topRight.getY();
        float x4 = topLeft.getX();
        float y4 = topLeft.getY();
        // The sign of each one-pixel offset depends on whether the bottom-right hit lies left of
        // the image's middle column. Both branches return topLeft, bottomLeft, topRight,
        // bottomRight in that order. For example, with width 100 and bottomRight at (60,70), the
        // second branch gives (59,69).
        if (x1 < ((float) width) / 2.0f) {
            return new ResultPoint[]{new ResultPoint(x4 - 1.0f, y4 + 1.0f), new ResultPoint(x2 + 1.0f, y2 + 1.0f), new ResultPoint(x3 - 1.0f, y3 - 1.0f), new ResultPoint(x1 + 1.0f, y1 - 1.0f)};
        }
        return new ResultPoint[]{new ResultPoint(x4 + 1.0f, y4 + 1.0f), new ResultPoint(x2 + 1.0f, y2 - 1.0f), new ResultPoint(x3 - 1.0f, y3 + 1.0f), new ResultPoint(x1 - 1.0f, y1 - 1.0f)};
    }

    public final boolean containsBlack(int start, int end, int fixed, boolean horizontal) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(start), Integer.valueOf(end), Integer.valueOf(fixed), Boolean.valueOf(horizontal)});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // start and end are both inclusive; a horizontal scan reads row fixed, and a vertical one
        // reads column fixed.
        if (horizontal) {
            for (int x = start; x <= end; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = start; y <= end; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    public ResultPoint[] detect() throws NotFoundException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (ResultPoint[]) invokeV.objValue;
            }
        }
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        boolean foundOnBorder = false;
        boolean shift = true;
        boolean blackFoundRight = false;
        boolean blackFoundBottom = false;
        boolean blackFoundLeft = false;
        boolean blackFoundTop = false;

        // Grow the rectangle outward until none of its borders contains a black pixel.
        while (shift) {
            // Each pass moves the right, bottom, left and top borders in turn, and runs again only
            // if some border was pushed past black pixels, since moving one side can bring black
            // into another side's line.
            shift = false;

            boolean r = true;
            // r starts true so the column is tested at least once. The side first slides outward
            // through white columns until it meets black, then keeps moving while the column stays
            // black, and stops at the first white column after that.
            while ((r || !blackFoundRight) && right < width) {
                r = containsBlack(top, bottom, right, false);
                if (r) {
                    right++;
                    blackFoundRight = true;
                    shift = true;
                } else if (!blackFoundRight) {
                    right++;
                }
            }
            // Reaching the image edge means the shape is not enclosed by white, so the search
            // gives up; the other three sides use the same check.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            boolean b = true;
            while ((b || !blackFoundBottom) && bottom < height) {
                b = containsBlack(left, right, bottom, true);
                if (b) {
                    bottom++;
                    blackFoundBottom = true;
                    shift = true;
                } else if (!blackFoundBottom) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            boolean l = true;
            while ((l || !blackFoundLeft) && left >= 0) {
                l = containsBlack(top, bottom, left, false);
                if (l) {
                    left--;
                    blackFoundLeft = true;
                    shift = true;
                } else if (!blackFoundLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            boolean t = true;
            while ((t || !blackFoundTop) && top >= 0) {
                t = containsBlack(left, right, top, true);
                if (t) {
                    top--;
                    blackFoundTop = true;
                    shift = true;
                } else if (!blackFoundTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
            // Marks that black was met on some border at least once; a search that never meets
            // black is rejected below.
            if (shift) {
                foundOnBorder = true;
            }
        }
        // Fails if any side ran off the image or no border ever touched black.
        if(sizeExceeded || !foundOnBorder) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The box width bounds how far each corner scan may move inward.
        int maxSize = right - left;
        ResultPoint scanResultP2 = null;

        ResultPoint scanResultP3 = null;
        // Each pass walks a diagonal that cuts off the bottom-left corner, moving one pixel
        // further in every time. At i = 1 the segment from (left, bottom-1) to (left+1, bottom)
        // has length round(1.414) = 1, so only its start pixel is tested.
        for (int i = 1; scanResultP3 == null && i < maxSize; i++) {
            scanResultP3 = findBlackPoint(left, bottom - i, left + i, bottom);
        }
        if (scanResultP3 == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint scanResultP4 = null;
        for (int i = 1; scanResultP4 == null && i < maxSize; i++) {
            scanResultP4 = findBlackPoint(left, top + i, left + i, top);
        }
        if (scanResultP4 == null) {
            throw NotFoundException.getNotFoundInstance();
        }
         ResultPoint scanResultP1 = null;
        for (int i = 1; scanResultP1 == null && i < maxSize; i++) {
            scanResultP1 = findBlackPoint(right, top + i, right - i, top);
        }
        if (scanResultP1 == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        for (int i = 1; scanResultP2 == null && i < maxSize; i++) {
            scanResultP2 = findBlackPoint(right, bottom - i, right - i, bottom);
        }
        if (scanResultP2 == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Arguments follow the bottomRight, bottomLeft, topRight, topLeft order of orderCorners:
        // the bottom-right hit, bottom-left hit, top-right hit and top-left hit.
        return orderCorners(scanResultP2, scanResultP3, scanResultP1, scanResultP4);
    }

    // Walks the segment from (x, y) to (x2, y2) and returns the first black pixel, or null.
    public final ResultPoint findBlackPoint(float x, float y, float x2, float y2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048579, this, new Object[]{Float.valueOf(x), Float.valueOf(y), Float.valueOf(x2), Float.valueOf(y2)});
            if (invokeCommon != null) {
                return (ResultPoint) invokeCommon.objValue;
            }
        }
        // The segment is sampled once per unit of its rounded length. If the two ends round to
        // length 0, the loop below never runs and null is returned.
        int dist = GeometryUtils.round(GeometryUtils.distance(x, y, x2, y2));
        // Each step covers about one pixel along the segment, so no pixel on the line is skipped.
        float xStep = (x2 - x) / ((float) dist);
        float yStep = (y2 - y) / ((float) dist);
        for (int i = 0; i < dist; i++) {
            // Because i stops below dist, the end point itself is never tested. From (10,20) to
            // (13,20), dist is 3 and xStep is 1, so x = 10, 11 and 12 are checked.
            int xCurrent = GeometryUtils.round(((float) i) * xStep + x);
            int yCurrent = GeometryUtils.round(((float) i) * yStep + y);
            if (image.get(xCurrent, yCurrent)) {
                return new ResultPoint(xCurrent, yCurrent);
            }
        }
        return null;
    }
}
