/*
 * Collects device data, exchanges it with a remote endpoint and keeps the results in two private
 * SharedPreferences files: "ymg_vars" holds global values, and "ymg_vars_shared" holds entries
 * named by an "i_" or "b_" prefix plus a key. The fetch methods and processResponse decode a
 * response header into six underscore-separated fields and store fields 2 and 3 as "i" and "b".
 * The fetch methods also store a non-empty response body as "r". The token builders read "i" (or a
 * per-key "i_" entry) and "r" back, falling back to empty strings when nothing is stored. Native
 * helpers produce device ids, fingerprints, request bodies and header decodings, and saveDeviceId,
 * saveFingerprint, saveCanvasDigest and both fetch methods catch every exception, leaving earlier
 * stored values in place.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.Base64;

import com.baidu.abymg.Entrance;
import com.baidu.abymg.nativeutil.NativeUtil;
import com.baidu.abymg.types.RespResult;
import com.baidu.abymg.types.Response;

import app.tagcache.TagConfig;
import http.HttpRequester;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class DeviceRiskHelper {

    public static void saveDeviceId(Context context, String abKey) {
        try {
            String prefIdKey = "i_"+ abKey;
            // A device id is generated only when the "i_" entry for this key is missing or empty,
            // so an existing id, including one written by fetchAbutkApp, is never replaced here;
            // if the native call throws, the entry stays unset.
            if ("".equals(context.getSharedPreferences("ymg_vars_shared", Context.MODE_PRIVATE).getString(prefIdKey, ""))) {
                // save new device id to shared preference
                String newDeviceId = NativeUtil.genDeviceID(context);
                String prefIdKeyInSave = "i_" + abKey;
                SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars_shared", Context.MODE_PRIVATE).edit();
                editor.putString(prefIdKeyInSave, newDeviceId);
                editor.apply();
            }
        } catch (Exception ex) {
            // do nothing
        }
    }

    // read a long value from shared preference
    public static long readLongPref(Context context, String preferenceName, String keyName) {
        // Returns 0 when the key is absent; SharedPreferences throws ClassCastException if the
        // stored value is not a long, and nothing here catches it.
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getLong(keyName, 0);
    }

    // build new token
    public static String buildToken(Context context, String abKey) {
        // Reads the global device id and risk body written by the fetch methods and
        // processResponse, defaulting to empty strings when none is stored.
        String did = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("i", "");
        String risk = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("r", "");

        // Joins a fixed prefix, the current epoch milliseconds, device id, risk value and key with
        // underscores; an empty device id or risk still keeps its separators, so every value stays
        // in its position.
        String encodeStr = "Zx1000_" + System.currentTimeMillis() + "_" + did + "_" + risk + "_" + abKey;

        // Base64.DEFAULT breaks output into 76-character lines and ends with a newline, so the
        // regex strips every CR, LF and other whitespace to give a single-line token; getBytes()
        // uses the platform default charset.
        return Base64.encodeToString(encodeStr.getBytes(), Base64.DEFAULT).replaceAll("(\\r|\\n|\\s)", "");
    }

    /**
     * save device fingerprint to shared preference
     */
    public static void saveFingerprint(Context context) {
        try {
            // A missing map entry makes requireNonNull throw NullPointerException and a wrong type
            // throws ClassCastException; the outer catch then leaves "f" as it was.
            HashMap<String, Object> deviceParams = DeviceInfoCollector.collectDeviceInfo(context);
            // The first argument is the "fp" value; the second concatenates the other values with
            // no separators, e.g. pixel directly followed by dpi and then "bb", with the size of
            // the "se" list added as a decimal count, so reordering these terms changes the
            // result.
            String fingerprint = NativeUtil.genDeviceFP(context,
                    Objects.requireNonNull(deviceParams.get("fp")).toString(),
                    Objects.requireNonNull(deviceParams.get("cfp")).toString() +
                            Objects.requireNonNull(((HashMap<String, Object>) deviceParams.get("sc")).get("pixel")).toString() +
                            Objects.requireNonNull(((HashMap<String, Object>) deviceParams.get("sc")).get("dpi")).toString() +
                            Objects.requireNonNull(deviceParams.get("bb")).toString() +
                            Objects.requireNonNull(((HashMap<String, Object>) deviceParams.get("bu")).get("fingerprint")).toString() +
                            Objects.requireNonNull(((HashMap<String, Object>) deviceParams.get("ca")).get("front")).toString() +
                            Objects.requireNonNull(((HashMap<String, Object>) deviceParams.get("ca")).get("back")).toString() +
                            ((List<String>) deviceParams.get("se")).toArray().length +
                            Objects.requireNonNull(((HashMap<String, Object>) deviceParams.get("bu")).get("sdkInt")).toString() +
                            Objects.requireNonNull(((HashMap<String, Object>) deviceParams.get("bu")).get("time")).toString()
            );
            // Stored globally under "f"; nothing in this class reads it back.
            SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
            editor.putString("f", fingerprint);
            editor.apply();
        } catch (Exception ex) {
            // do nothing
        }
    }

    // store key-value to shared preference
    public static void savePreference(Context context, String preferenceName, String keyName, String keyValue) {
        // Unlike the save methods above, exceptions are not caught here; apply() writes to disk
        // asynchronously, but a read right after sees the new value in memory.
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        editor.putString(keyName, keyValue);
        editor.apply();
    }

    // build token using the device id stored for a shared key
    public static String buildTokenForKey(Context context, String abKey, String abKeyShared) {
        // Unlike buildToken, the device id comes from the per-key "i_" entry of ymg_vars_shared,
        // written by saveDeviceId or fetchAbutkApp, while the risk value is still the global "r";
        // abKey only fills the last field.
        String did = context.getSharedPreferences("ymg_vars_shared", Context.MODE_PRIVATE).getString("i_"+ abKeyShared, "");
        String risk = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("r", "");

        String encodeStr = "Zx1000_" + System.currentTimeMillis() + "_" + did + "_" + risk + "_" + abKey;
        // Same whitespace stripping as buildToken, giving a single-line token.
        return Base64.encodeToString(encodeStr.getBytes(), Base64.DEFAULT).replaceAll("(\\r|\\n|\\s)", "");
    }

    // draw a fixed image and store the MD5 of its pixels
    public static void saveCanvasDigest(Context context) {
        // bitmap size and the height the text rows are placed against
        double dialogCanvasWidth = 200.0F;
        // textAreaHeight exceeds this 300-pixel height; the text rows use 0.5 and 0.6 of it,
        // giving baselines at y 250 and y 300, so glyphs are drawn above those lines near the
        // bottom edge.
        double dialogCanvasHeight = 300.0F;
        double textAreaHeight = 500.0F;
        try {
            // ARGB_8888 uses 4 bytes per pixel, so the buffer below holds 200 × 300 × 4 = 240000
            // bytes; the new bitmap starts fully transparent.
            Bitmap bitmap = Bitmap.createBitmap((int)dialogCanvasWidth, (int)dialogCanvasHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas=new Canvas(bitmap);
            Paint paint =new Paint();
            // OVERLAY blending stays on this paint for every later shape and both text rows, so
            // each draw mixes with what is already on the canvas and the drawing order changes the
            // pixels.
            Xfermode mMode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
            paint.setXfermode(mMode);

            // Centre (100, 100), radius 80, stops black at 5%, transparent at 90% and white at
            // 100%; REPEAT tiles beyond the radius, though the circle below covers exactly that
            // radius.
            Shader shader = new RadialGradient(
                    (float)(dialogCanvasWidth * 0.5),
                    (float)(dialogCanvasWidth * 0.5),
                    (float)(dialogCanvasWidth * 0.4),
                    new int[]{Color.BLACK, Color.TRANSPARENT, Color.WHITE},
                    new float[]{0.05f, 0.9f, 1.0f},
                    Shader.TileMode.REPEAT
            );
            paint.setShader(shader);
            canvas.drawCircle(
                    (float)(dialogCanvasWidth * 0.5),
                    (float)(dialogCanvasWidth * 0.5),
                    (float)(dialogCanvasWidth * 0.4),
                    paint
            );
            // Shader removed so the following shapes use the plain ARGB colour set before each
            // draw.
            paint.setShader(null);
            paint.setARGB(255, 127, 127, 0);
            // Every coordinate is scaled from the width, not the height: this rectangle spans (10,
            // 30) to (120, 120) with corner radii 20 by 5.
            canvas.drawRoundRect(
                    (float)(dialogCanvasWidth * 0.05),
                    (float)(dialogCanvasWidth * 0.15),
                    (float)(dialogCanvasWidth * 0.6),
                    (float)(dialogCanvasWidth * 0.6),
                    20,
                    5,
                    paint);

            paint.setARGB(255, 0, 127, 127);
            // Oval bounded by (100, 2) and (170, 140), overlapping the circle and rectangle.
            canvas.drawOval(
                    (float)(dialogCanvasWidth * 0.5),
                    (float)(dialogCanvasWidth * 0.01),
                    (float)(dialogCanvasWidth * 0.85),
                    (float)(dialogCanvasWidth * 0.7),
                    paint);

            paint.setARGB(255, 127, 0, 127);
            // Rectangle from (60, 60) to (190, 170).
            canvas.drawRect(
                    (float)(dialogCanvasWidth * 0.3),
                    (float)(dialogCanvasWidth * 0.3),
                    (float)(dialogCanvasWidth * 0.95),
                    (float)(dialogCanvasWidth * 0.85),
                    paint);

            // Anti-aliasing applies from here on to the path, arc and both text rows.
            paint.setAntiAlias(true);
            Path path = new Path();
            // The paint keeps its default fill style, so the points (2, 40), (12, 150) and (160,
            // 190) are filled as a triangle in the purple set above.
            path.moveTo((float)(dialogCanvasWidth * 0.01), (float)(dialogCanvasWidth * 0.2));
            path.lineTo((float)(dialogCanvasWidth * 0.06), (float)(dialogCanvasWidth * 0.75));
            path.lineTo((float)(dialogCanvasWidth * 0.8), (float)(dialogCanvasWidth * 0.95));
            paint.setStrokeJoin(Paint.Join.MITER);
            canvas.drawPath(path , paint);

            paint.setARGB(127, 255, 0, 0);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Half-transparent red wedge: the sweep runs 0 to 90 degrees inside the box (40,
            // 60)–(190, 190), and useCenter true joins it to the centre.
            canvas.drawArc(
                    (float)(dialogCanvasWidth * 0.2),
                    (float)(dialogCanvasWidth * 0.3),
                    (float)(dialogCanvasWidth * 0.95),
                    (float)(dialogCanvasWidth * 0.95),
                    0, 90, true,  paint);

            paint.setARGB(255, 255, 0, 0);
            paint.setTextSize(20);
            // Shadow blur 10 with offset (20, 10); the second row flips the x offset to -20, and
            // the shadow layer stays on for both rows.
            paint.setShadowLayer(10f, (float)(dialogCanvasWidth * 0.1), (float)(dialogCanvasWidth * 0.05), -7829368);
            canvas.drawText("春风不度玉门关", (float)(dialogCanvasWidth * 0.01), (float)(textAreaHeight * 0.5), paint);

            paint.setARGB(255, 0, 0, 255);
            paint.setTextSize(40);
            paint.setShadowLayer(10f, (float)(dialogCanvasWidth * -0.1), (float)(dialogCanvasWidth * 0.05), -7829368);
            canvas.drawText("حمايةالمحتوى", (float)(dialogCanvasWidth * 0.01), (float)(textAreaHeight * 0.6), paint);

            // copyPixelsToBuffer copies the raw pixel memory, so the digest depends on how this
            // device renders the shapes and fonts.
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            byte[] imgContent = buffer.array( );

            String cvHashedValue = null;

            StringBuilder sb = new StringBuilder();
            try {
                MessageDigest messageDigest;
                messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(imgContent);
                byte[] digest = messageDigest.digest();
                // Each of the 16 digest bytes becomes two uppercase hex digits, giving a
                // 32-character string.
                for (byte b: digest)
                    sb.append(String.format("%02X", b));
                cvHashedValue = sb.toString();
            } catch (Exception e) {
                // do nothing
            }

            // If the MD5 lookup fails, cvHashedValue stays null and null is written for "c".
            SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
            editor.putString("c", cvHashedValue);
            editor.apply();
        } catch (Exception ex) {
            // do nothing
        }
    }

    /**
     * Request risk data for the given key and store the returned
     * device id, blacklist indicator and risk value.
     */
    public static void fetchAbutk (Context context, String abKey){
        try {
            HashMap<String, Object> deviceParams = DeviceInfoCollector.collectDeviceInfo(context);
            JSONObject deviceJSONParams = new JSONObject(deviceParams);
            // The whole collected device map is serialised to JSON and turned by native code into
            // the request body.
            String deviceAdtk = NativeUtil.genDeviceRisk(context, deviceJSONParams.toString());

            HashMap<String, String> requestHttpHeaders = new HashMap<String, String>();
            requestHttpHeaders.put("Dt", "a");
            requestHttpHeaders.put("Abtk", abKey);
            // Ak carries a fixed literal here, whereas fetchAbutkApp sends its abKeyRisk argument
            // in this header.
            requestHttpHeaders.put("Ak", "YOUR_API_KEY");
            HttpRequester httpRequester = new HttpRequester();

            Response response = httpRequester.request(context, TagConfig.serverUrl, "POST",
                    requestHttpHeaders, "", deviceAdtk, false);
            String respBody = new String(response.getRespBody(), StandardCharsets.UTF_8);
            Map<String, List<String>> respHeaders = response.getRespHeaders();

            // The header is matched by the exact name "Abutk" and only its first value is used; an
            // empty list throws and is caught, which also skips storing the body.
            if (respHeaders.containsKey("Abutk")) {
                List<String> respAbutk = respHeaders.get("Abutk");
                String encodedAbutk = respAbutk.get(0);
                if (TagConfig.debugLogging) {
                    new StringBuilder().append("Abutk: ").append(encodedAbutk);
                }
                String decodedAbutk = NativeUtil.decodeAbutk(context, encodedAbutk);
                // split drops trailing empty strings, so a decoded value whose last fields are
                // empty gives fewer than 6 parts and is ignored entirely, e.g. "a_b_c_d_e_" yields
                // 5.
                String[] content = decodedAbutk.split("_");
                if(content.length == 6) {
                    // Field 2 is stored as the device id and field 3 as the blacklist indicator,
                    // each only when non-empty, so an empty field keeps the earlier value.
                    String deviceId = content[2];
                    if(!"".equals(deviceId)) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
                        editor.putString("i", deviceId);
                        editor.apply();
                    }
                    String blackListIndicator = content[3];
                    if(!"".equals(blackListIndicator)) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
                        editor.putString("b", blackListIndicator);
                        editor.apply();
                    }
                }
            }

            // The body becomes the risk value read by both token builders; an empty body leaves
            // the old one.
            if(!"".equals(respBody)) {
                SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
                editor.putString("r", respBody);
                editor.apply();
            }
        } catch (Exception ex) {
            // do nothing
        }
    }

    /**
     * Request risk data for a server key and an app key; the app result is
     * stored globally, the server result under the given risk key.
     */
    public static void fetchAbutkApp (Context context, String abKeyServer, String abKeyApp, String abKeyRisk){
        // Same request flow as fetchAbutk, but with separate server and app keys; abKeyRisk is
        // both the Ak header and the suffix of the per-key entries.
        try {
            HashMap<String, Object> deviceParams = DeviceInfoCollector.collectDeviceInfo(context);
            JSONObject deviceJSONParams = new JSONObject(deviceParams);
            String deviceAdtk = NativeUtil.genDeviceRisk(context, deviceJSONParams.toString());

            HashMap<String, String> requestHttpHeaders = new HashMap<String, String>();
            requestHttpHeaders.put("Dt", "a");
            requestHttpHeaders.put("Abtksrv", abKeyServer);
            requestHttpHeaders.put("Abtkapp", abKeyApp);
            requestHttpHeaders.put("Ak", abKeyRisk);
            HttpRequester httpRequester = new HttpRequester();
            Response response = httpRequester.request(context, TagConfig.serverUrl, "POST",
                    requestHttpHeaders, "", deviceAdtk, false);
            String respBody = new String(response.getRespBody(), StandardCharsets.UTF_8);
            Map<String, List<String>> respHeaders = response.getRespHeaders();

            // The app header updates the global "i" and "b", as fetchAbutk does with Abutk.
            if (respHeaders.containsKey("Abutkapp")) {
                List<String> respAbutk = respHeaders.get("Abutkapp");
                String encodedAbutk = respAbutk.get(0);
                if (TagConfig.debugLogging) {
                    new StringBuilder().append("AbutkApp: ").append(encodedAbutk);
                }

                String decodedAbutk = NativeUtil.decodeAbutk(context, encodedAbutk);
                String[] content = decodedAbutk.split("_");
                if(content.length == 6) {
                    String deviceId = content[2];
                    if(!"".equals(deviceId)) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
                        editor.putString("i", deviceId);
                        editor.apply();
                    }
                    String blackListIndicator = content[3];
                    if(!"".equals(blackListIndicator)) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
                        editor.putString("b", blackListIndicator);
                        editor.apply();
                    }
                }
            }

            // The server header writes to ymg_vars_shared under "i_" and "b_" plus abKeyRisk, the
            // entry buildTokenForKey reads when its abKeyShared equals abKeyRisk; unlike
            // saveDeviceId, this overwrites an existing id.
            if (respHeaders.containsKey("Abutksrv")) {
                List<String> respAbutk = respHeaders.get("Abutksrv");
                String encodedAbutk = respAbutk.get(0);
                if (TagConfig.debugLogging) {
                    new StringBuilder().append("Abutk: ").append(encodedAbutk);
                }

                String decodedAbutk = NativeUtil.decodeAbutk(context, encodedAbutk);
                String[] content = decodedAbutk.split("_");
                if(content.length == 6) {
                    String deviceId = content[2];
                    if(!"".equals(deviceId)) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars_shared", Context.MODE_PRIVATE).edit();
                        editor.putString("i_"+ abKeyRisk, deviceId);
                        editor.apply();
                    }
                    String blackListIndicator = content[3];
                    if(!"".equals(blackListIndicator)) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars_shared", Context.MODE_PRIVATE).edit();
                        editor.putString("b_"+ abKeyRisk, blackListIndicator);
                        editor.apply();
                    }
                }
            }

            // All steps share one try, so a failure decoding either header skips the later header
            // and this body write, while writes already applied stay.
            if(!"".equals(respBody)) {
                SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
                editor.putString("r", respBody);
                editor.apply();
            }
        } catch (Exception ex) {
            // do nothing
        }
    }

    // handle response, return true in case of success
    public static boolean processResponse(Context context, Response response) {
        // Starts as true, so a response without an Abutk header counts as success and is left
        // untouched.
        boolean procFlag = true;

        try {
            Map<String, List<String>> respHeaders = response.getRespHeaders();
            byte [] backendRespBody = response.getRespBody();

            if (respHeaders.containsKey("Abutk")) {
                List<String> respAbutk = respHeaders.get("Abutk");
                String encodedAbutk = respAbutk.get(0);
                if (TagConfig.debugLogging) {
                    new StringBuilder().append("Abutk: ").append(encodedAbutk);
                }

                // generate decoded abutk base the raw abutk from server
                String decodedAbutk = NativeUtil.decodeAbutk(context, encodedAbutk);
                String[] content = decodedAbutk.split("_");
                // A wrong field count fails before anything is stored.
                if(content.length != 6) {
                    procFlag = false;
                    return procFlag;
                }
                String deviceId = content[2];
                if(!"".equals(deviceId)) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
                    editor.putString("i", deviceId);
                    editor.apply();
                }
                String blackListIndicator = content[3];
                if(!"".equals(blackListIndicator)) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
                    editor.putString("b", blackListIndicator);
                    editor.apply();
                }

                // decrypt the body when the first field is "1"
                if(content[0].equals("1")) {
                    // Device id and blacklist values are already stored here, so they persist even
                    // if decryption fails; on success the decrypted bytes replace the body in the
                    // same Response object, so callers read the body from it after this call.
                    RespResult result = Entrance.decrypt(context, backendRespBody);
                    if(result.getSuccess()) {
                        response.setRespBody(result.getResp());
                    } else {
                        // A failed decryption returns false and leaves the encrypted body in
                        // place.
                        procFlag = false;
                    }
                }
            }

        } catch (Exception ex) {
            // Any exception, such as a missing body or a failing native decode, yields false;
            // writes applied before the throw stay.
            procFlag = false;
        }

        return procFlag;
    }
}
