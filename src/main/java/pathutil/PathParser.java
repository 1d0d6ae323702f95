package pathutil;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths from SVG path data ("M0,0 L10,10 ..."), as the shape drawables use them.
 */
public class PathParser {

    public static Path parsePath(String pathData) {
        return androidx.core.graphics.PathParser.createPathFromPathData(pathData);
    }

    /**
     * The original paths scaled by sx and sy about the origin; the originals are left unchanged.
     * pathData is the text each path was parsed from, used when a path is missing.
     */
    public static List<Path> scalePaths(float sx, float sy, List<Path> originals, List<String> pathData) {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        List<Path> scaled = new ArrayList<>();
        for (int i = 0; i < originals.size(); i++) {
            Path original = originals.get(i);
            if (original == null && pathData != null && i < pathData.size()) {
                original = parsePath(pathData.get(i));
            }
            Path path = new Path();
            if (original != null) {
                original.transform(matrix, path);
            }
            scaled.add(path);
        }
        return scaled;
    }
}
