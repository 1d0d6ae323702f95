/*
 * Reads a text file from the app's assets as UTF-8 and returns its content as one string. Lines
 * are joined without their terminators, so a file holding the lines "a" and "b" comes back as
 * "ab".
 */
package app.image2;

import android.content.Context;
import android.content.res.AssetManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String readAssetText(Context context, String fileName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result replaces the read entirely.
            InterceptResult interceptResult = interceptable.invokeLL(65536, null, context, fileName);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        StringBuilder text = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        String line;
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName), "utf-8"))) {
            while ((line = bf.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            // An I/O failure such as a missing asset is only printed; the text read so far is
            // returned, which is empty if open failed.
            e.printStackTrace();
        }
        return text.toString();
    }
}
