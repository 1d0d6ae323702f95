/*
 * Extends JSONObject with static conversions between JSON text and maps, plus reflection helpers
 * that copy declared fields between this object and a bean by matching field names to keys.
 * Per-key failures are skipped silently, so results may be partial.
 */
package service.web.cache.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper extends JSONObject{
    public JsonWrapper() {
        super();
    }

    public JsonWrapper(String json) throws JSONException {
        super(json);
    }


    public static String map2Str(Map map) {
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    public static HashMap<String,String> str2Map(String json){
        String key = "";
        HashMap<String, String> map = new HashMap<>();
        try{
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()){
            try {
                key = keys.next();
                // A failure on one key skips only that key.
                String value = object.getString(key);
                map.put(key,value);
                }catch (Exception e){
                    continue;
                }
            }
        }catch (JSONException e){
            // Invalid JSON text yields an empty map rather than an exception.
            e.printStackTrace();
        }
        return map;
    }

    public  <T> T getBean(Class<T> clz) throws Exception {
        // The class needs an accessible no-argument constructor; failures here propagate to the
        // caller.
        T t = clz.newInstance();
        Field[] declaredFields = clz.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            String key = declaredFields[i].getName();
            declaredFields[i].setAccessible(true);
            try {
                // A missing key or an incompatible value type throws, is caught, and leaves that
                // field at its default.
                Object value = get(key);
                if (value != null){
                    declaredFields[i].set(t,value);
                }
            }catch (Exception e){
                continue;
            }
        }
        return t;
    }


    public String obj2JsonStr(Object o, Class clz) throws Exception {
        Field[] declaredFields = clz.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            try {
            String key = declaredFields[i].getName();
            declaredFields[i].setAccessible(true);
            // The cast fails for non-String fields, so only String fields are written.
            String value = (String) declaredFields[i].get(o);
                put(key,value);
            }catch (Exception e){
                continue;
            }
        }
        // Returns the text of this whole object, including any keys it already held.
        return toString();
    }
}
