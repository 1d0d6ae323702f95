/*
 * Locates pairs of vertical run-length patterns in a binarised image and returns their corner
 * points. detect asks findPatternGroups for groups of corners. findPatternGroups scans down the
 * rows and calls findPatternCorners, which runs findCornerPoints once with TOP_PATTERN and once
 * with BOTTOM_PATTERN. copyPoints merges the two four-point results into one eight-slot array.
 * findCornerPoints tests single rows with findGuardPattern, which measures alternating run lengths
 * and rates them with scorePattern. All methods are static; the only shared state is the pattern
 * and index arrays set during class initialisation.
 */
package barcode.detector2;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class BarcodeDetector {
    public static Interceptable $ic;
    /**
     * Each PATTERN array lists relative run widths, the first run being set pixels. Each INDICES
     * array maps the four points of findCornerPoints (start and end column at the top row, then
     * start and end column at the bottom row) into the eight corner slots.
     */
    public static int[] BOTTOM_INDICES;
    public static int[] BOTTOM_PATTERN;
    public static int[] TOP_INDICES;
    public static int[] TOP_PATTERN;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // A patch may take over class initialisation; the arrays are then left unset.
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(2099438787, "Lt20/a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(2099438787, "Lt20/a;");
                        break init;
                    }
                }
            }
            // With these indices, slots 0/1 and 4/5 hold the first pattern's start and end edges,
            // and slots 6/7 and 2/3 hold the second's. Slots 0 to 3 are thus the outer corners.
            TOP_INDICES = new int[]{0, 4, 1, 5};
            BOTTOM_INDICES = new int[]{6, 2, 7, 3};
            TOP_PATTERN = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
            BOTTOM_PATTERN = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
        }
    }

    // Average deviation of the measured run lengths from the expected pattern, or infinity if too far off.
    public static float scorePattern(int[] counters, int[] pattern, float maxIndividualVariance) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65543, null, new Object[]{counters, pattern, Float.valueOf(maxIndividualVariance)})) != null) {
            return invokeCommon.floatValue;
        }
        int length = counters.length;
        int i = 0;
        int patternLength = 0;
        int total = 0;
        // Only counters.length entries of pattern are read, so pattern must be at least that long.
        for (int j = 0; j < length; j++) {
            total += counters[j];
            patternLength += pattern[j];
        }
        // Fewer pixels than pattern units means less than one pixel per unit, which is rejected
        // outright.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float totalWidth = total;
        // Example with TOP_PATTERN (sum 17) and counters {17,2,2,2,2,2,2,5}: total 34, unit 2,
        // maxVariance 0.8 × 2 = 1.6. The deviations are 1 and 1, so the score is 2/34 ≈ 0.059. A
        // first run of 18 with a last run of 4 deviates by 2 > 1.6 and returns infinity.
        float unitBarWidth = totalWidth / patternLength;
        float maxVariance = maxIndividualVariance * unitBarWidth;
        float totalVariance = 0.0f;
        while (i < length) {
            float variance = counters[i];
            float scaledPattern = pattern[i] * unitBarWidth;
            if (variance > scaledPattern) {
                variance -= scaledPattern;
            } else {
                variance = scaledPattern - variance;
            }
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
            i++;
        }
        return totalVariance / totalWidth;
    }

    /**
     * Writes source[i] into target[indices[i]], so source needs at least indices.length entries;
     * null points are copied as null.
     */
    public static void copyPoints(ResultPoint[] target, ResultPoint[] source, int[] indices) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65537, null, target, source, indices) == null) {
            for (int i = 0; i < indices.length; i++) {
                target[indices[i]] = source[i];
            }
        }
    }

    /**
     * Collects one eight-corner array per group found. In multiple mode, each hit restarts the
     * search from the top-row end of the rightmost pattern found, so further groups are sought to
     * its right. When a pass finds nothing after an earlier hit, the scan drops 5 rows below every
     * group's lowest bottom point and resets to column 0.
     */
    public static List<ResultPoint[]> findPatternGroups(boolean multiple, BitMatrix matrix) {
        InterceptResult invokeZL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeZL = interceptable.invokeZL(65538, null, multiple, matrix)) != null) {
            return (List) invokeZL.objValue;
        }
        List<ResultPoint[]> groups = new ArrayList<>();
        int row = 0;
        int column = 0;
        boolean foundInRow = false;
        while (row < matrix.getHeight()) {
            ResultPoint[] corners = findPatternCorners(matrix, row, column);
            // findCornerPoints fills all four of its points or none. So slot 2 is set whenever
            // slot 3 is, and slot 4 whenever slot 0 is, and the code below never reads a null
            // point.
            if (corners[0] == null && corners[3] == null) {
                if (!foundInRow) {
                    // Without an earlier hit, the search just made already covered every row from
                    // here down, because findCornerPoints keeps stepping 5 rows to the bottom.
                    break;
                }
                // Continue searching below the lowest point found so far.
                for (ResultPoint[] group : groups) {
                    ResultPoint topPatternBottom = group[1];
                    if (topPatternBottom != null) {
                        row = (int) Math.max(row, topPatternBottom.getY());
                    }
                    ResultPoint bottomPatternBottom = group[3];
                    if (bottomPatternBottom != null) {
                        row = Math.max(row, (int) bottomPatternBottom.getY());
                    }
                }
                row += 5;
                column = 0;
                foundInRow = false;
                continue;
            }
            groups.add(corners);
            if (!multiple) {
                break;
            }
            if (corners[2] != null) {
                column = (int) corners[2].getX();
                row = (int) corners[2].getY();
            } else {
                column = (int) corners[4].getX();
                row = (int) corners[4].getY();
            }
            foundInRow = true;
        }
        return groups;
    }

    /**
     * Searches once, and only if nothing is found searches again on matrix.clone() after calling
     * rotate180() on it.
     */
    public static DetectorResult detect(BinaryBitmap image, Map<DecodeHintType, ?> map, boolean multiple) throws NotFoundException {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, image, map, multiple)) != null) {
            return (DetectorResult) invokeLLZ.objValue;
        }
        BitMatrix matrix = image.getBlackMatrix();
        List<ResultPoint[]> findPatternGroups = findPatternGroups(multiple, matrix);
        if (findPatternGroups.isEmpty()) {
            // Retry on the rotated image.
            matrix = matrix.clone();
            matrix.rotate180();
            findPatternGroups = findPatternGroups(multiple, matrix);
        }
        // The result carries the matrix the groups were found in, so points from the retry are in
        // rotated coordinates. If both passes fail, it holds the rotated clone and an empty list.
        return new DetectorResult(matrix, findPatternGroups);
    }

    /**
     * Scans one row from column up to width, keeping counters as the lengths of the last
     * pattern.length alternating runs. The first run is made of pixels whose value differs from
     * color. Each time the last run closes, the window is scored: a score under 0.42 returns its
     * start and end columns, otherwise the window slides on by two runs. Returns null when no
     * window qualifies.
     */
    public static int[] findGuardPattern(BitMatrix matrix, int column, int row, int width, boolean color, int[] pattern, int[] counters) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(65540, null, new Object[]{matrix, Integer.valueOf(column), Integer.valueOf(row), Integer.valueOf(width), Boolean.valueOf(color), pattern, counters});
            if (invokeCommon != null) {
                return (int[]) invokeCommon.objValue;
            }
        }
        boolean currentColor = color;
        // counters belongs to the caller and is reused across calls by findCornerPoints, so it is
        // cleared here.
        Arrays.fill(counters, 0, counters.length, 0);
        int x = column;
        int skipped = 0;
        // Backs up at most 3 columns while matrix.get holds, so a match beginning just left of
        // column is still seen.
        while (matrix.get(x, row) && x > 0) {
            if (skipped >= 3) {
                break;
            }
            skipped++;
            x--;
        }
        int length = pattern.length;
        int counterPosition = 0;
        int patternStart = x;
        while (x < width) {
            if (matrix.get(x, row) != currentColor) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                if (counterPosition == length - 1) {
                    if (scorePattern(counters, pattern, 0.8f) < 0.42f) {
                        return new int[]{patternStart, x};
                    }
                    // Example with 8 runs: patternStart moves past runs 0 and 1, and runs 2..7
                    // move to slots 0..5. Slots 6 and 7 are cleared, and slot 6 then takes the new
                    // run. Dropping two runs keeps each slot's colour.
                    patternStart += counters[0] + counters[1];
                    int shifted = counterPosition - 1;
                    System.arraycopy(counters, 2, counters, 0, shifted);
                    counters[shifted] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                currentColor = !currentColor;
            }
            x++;
        }
        // A window still open at width is scored here; its end is reported as x - 1, the last
        // column.
        if (counterPosition == length - 1 && scorePattern(counters, pattern, 0.8f) < 0.42f) {
            return new int[]{patternStart, x - 1};
        }
        return null;
    }

    /**
     * Steps down 5 rows at a time from startRow until the pattern appears, climbs while the row
     * above still matches, then follows the pattern downward. Returns the start and end columns at
     * the top row and at the last matched row. All four points are null when nothing is found or
     * when the bottom row lies less than 10 rows below the top.
     */
    public static ResultPoint[] findCornerPoints(BitMatrix matrix, int height, int width, int startRow, int startColumn, int[] pattern) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65541, null, new Object[]{matrix, Integer.valueOf(height), Integer.valueOf(width), Integer.valueOf(startRow), Integer.valueOf(startColumn), pattern})) != null) {
            return (ResultPoint[]) invokeCommon.objValue;
        }
        ResultPoint[] points = new ResultPoint[4];
        int[] counters = new int[pattern.length];
        boolean found = false;
        while (startRow < height) {
            int[] location = findGuardPattern(matrix, startColumn, startRow, width, false, pattern, counters);
            if (location != null) {
                // Walk upwards to the first row that still contains the pattern.
                while (startRow > 0) {
                    int[] previousLocation = findGuardPattern(matrix, startColumn, startRow - 1, width, false, pattern, counters);
                    if (previousLocation == null) {
                        break;
                    }
                    location = previousLocation;
                    startRow--;
                }
                float top = startRow;
                points[0] = new ResultPoint(location[0], top);
                points[1] = new ResultPoint(location[1], top);
                found = true;
                break;
            }
            startRow += 5;
        }
        int stopRow = startRow + 1;
        if (found) {
            int[] previousRowLocation = {(int) points[0].getX(), (int) points[1].getX()};
            int skippedRows = 0;
            while (stopRow < height) {
                int[] location = findGuardPattern(matrix, previousRowLocation[0], stopRow, width, false, pattern, counters);
                // A row continues the match only if both edges stay within 4 pixels of the
                // previous matched row; the search starts from that row's start column.
                if (location != null && Math.abs(previousRowLocation[0] - location[0]) < 5 && Math.abs(previousRowLocation[1] - location[1]) < 5) {
                    previousRowLocation = location;
                    skippedRows = 0;
                } else {
                    // Up to 26 consecutive unmatched rows are tolerated; the 27th ends the walk.
                    if (skippedRows > 25) {
                        break;
                    }
                    skippedRows++;
                }
                stopRow++;
            }
            // Steps back over the trailing misses. Example: last match at row 100, misses at
            // 101..126 raise skippedRows to 26, and the miss at 127 breaks. 127 − 27 = 100.
            stopRow -= skippedRows + 1;
            float bottom = stopRow;
            points[2] = new ResultPoint(previousRowLocation[0], bottom);
            points[3] = new ResultPoint(previousRowLocation[1], bottom);
        }
        // When nothing was found, stopRow is startRow + 1, so the points stay null here too.
        if (stopRow - startRow < 10) {
            Arrays.fill(points, (Object) null);
        }
        return points;
    }

    /**
     * Fills the eight slots for one group. The BOTTOM_PATTERN search starts from the top-row end
     * of the TOP_PATTERN match when there is one, so it looks to that pattern's right. Otherwise
     * it starts from the given row and column.
     */
    public static ResultPoint[] findPatternCorners(BitMatrix matrix, int row, int column) {
        InterceptResult invokeLII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLII = interceptable.invokeLII(65542, null, matrix, row, column)) != null) {
            return (ResultPoint[]) invokeLII.objValue;
        }
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        ResultPoint[] corners = new ResultPoint[8];
        copyPoints(corners, findCornerPoints(matrix, height, width, row, column, TOP_PATTERN), TOP_INDICES);
        ResultPoint point = corners[4];
        if (point != null) {
            column = (int) point.getX();
            row = (int) corners[4].getY();
        }
        copyPoints(corners, findCornerPoints(matrix, height, width, row, column, BOTTOM_PATTERN), BOTTOM_INDICES);
        return corners;
    }
}
