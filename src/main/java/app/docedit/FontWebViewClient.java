package app.docedit;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.web.CustomWebViewClient;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class FontWebViewClient extends CustomWebViewClient {

    public Context context;

    public FontWebViewClient(Context context) {
        this.context = context;
    }

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(
            WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String uriScheme = "fontwkapp";
        String authorityName = "themeFont";
        // Scheme and authority are compared exactly with equals; only both together trigger local
        // serving.
        if (uri != null && uriScheme.equals(uri.getScheme()) && authorityName.equals(uri.getAuthority())) {
            InputStream inputStream = null;
            try {
                // getFontPath2 may return null; new FileInputStream(null) then throws
                // NullPointerException, which is caught like a missing file, leaving inputStream
                // null so the request falls through.
                inputStream = new FileInputStream(getFontPath2(uri.getPath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (inputStream != null) {
                try {
                    Map<String, String> header = new HashMap<>();
                    header.put("Access-Control-Allow-Origin", "*");
                    // This status-and-headers constructor needs API 21, matching @TargetApi; the
                    // wildcard header lets pages from any origin use the font.
                    WebResourceResponse response = new WebResourceResponse("application/x-font-ttf","UTF-8",HttpURLConnection.HTTP_OK,"OK",header,inputStream);
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }


    public String getFontDirectory(Context context){

        // Created on demand, and the mkdirs result is not checked; getFontPath2 calls this twice
        // per lookup, once only for logging.
        File file = new File(context.getFilesDir(),"aigc_font");
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public final String getFontPath2(String path) {
        LogUtils2.i("WKDocEditWebViewClient","getFontPath() called with: 路径 = ["+getFontDirectory(context)+path+"]");
        String pathDir = getFontDirectory(context);
        File fontDir = new File(pathDir);
        File[] files = fontDir.listFiles();
        if(files != null){
            for(File file :files){
                String name = file.getName();
                LogUtils2.i("WKDocEditWebViewClient","getFontPath:fileName = "+name);
                // Example: path "/Abc" gives fontName "Abc", so a stored "Abc-Bold.ttf" matches.
                // listFiles order is unspecified, so when several names contain it, any one may be
                // returned.
                String fontName = path.substring(1);
                if(!TextUtils.isEmpty(name) && name.contains(fontName)){
                    String filePath = pathDir+ File.separator+name;
                    return filePath;
                }
            }
        }

        // Fallback example: path "/Abc" becomes "<dir>/Abc.ttf" even if no such file exists. A
        // path such as "/../x" resolves outside the directory and yields null.
        String fontPath = pathDir+path+".ttf";
        if (!isInsideDirectory(fontDir, new File(fontPath))) {
            return null;
        }
        return fontPath;
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // The trailing separator stops a sibling like "aigc_font2" from counting as inside;
            // canonical paths resolve ".." and symbolic links, and an IOException counts as
            // outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

}
