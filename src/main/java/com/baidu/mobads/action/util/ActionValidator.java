/*
 * Checks user-supplied event names and parameters before an event is logged, and maps the
 * activation type onto the start type. Event names and parameter keys share namePattern. Each
 * validator stops at the first problem, reports it through Logger2 and returns false, so callers
 * can reject the event instead of sending malformed data.
 */
package com.baidu.mobads.action.util;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionValidator {
   /**
    * Matched case-insensitively. A name is a letter followed by up to 254 letters, digits or
    * underscores, so it is 1 to 255 characters long.
    */
   public static Pattern namePattern = Pattern.compile("^([a-zA-Z][a-zA-Z\\d_]{0,254})$", Pattern.CASE_INSENSITIVE);

   /**
    * Rewrites ACTIVATE_APP to START_APP after a warning; any other value, including null, is
    * returned unchanged.
    */
   public static String normalizeActionType(String actionType) {
      if ("ACTIVATE_APP".equals(actionType)) {
         Logger2.logWarn("如果您想统计App的激活行为，只需要在调用logEvent方法时传入START_APP参数，SDK会自动识别本次行为是激活还是启动行为，并进行上报。");
         actionType = "START_APP";
      }

      return actionType;
   }

   /**
    * Returns true for a null object, so having no parameters counts as valid. Otherwise it stops
    * at the first bad entry: a blank or pattern-breaking key, a value that is neither a scalar nor
    * an array, or an array that mixes element kinds.
    */
   public static boolean validateActionParams(JSONObject actionParams) {
      if (actionParams == null) {
         return true;
      } else {
         Iterator iterator = actionParams.keys();

         while(iterator.hasNext()) {
            String key = (String)iterator.next();
            if (EncodeUtils2.isBlank(key)) {
               Logger2.logError("在logAction方法中，actionParam参数的key不能为空！");
               return false;
            }

            if (!namePattern.matcher(key).matches()) {
               Logger2.logError("在logAction方法中，actionParam参数的key只能包含字母、数字和下划线，且不能以数字开头，长度不能超过255个字符！");
               return false;
            }

            try {
               Object value = actionParams.get(key);
               // Nested JSONObject values and JSONObject.NULL fail here.
               if (!(value instanceof String) && !(value instanceof Number) && !(value instanceof Boolean) && !(value instanceof JSONArray)) {
                  Logger2.logError(EncodeUtils2.format("在logAction方法中，actionParam参数的value必须是String/Number/Boolean/JSONArray中的一种！[key=%s, value=%s]", key, value.toString()));
                  return false;
               }

               Object firstValue;
               if (value instanceof JSONArray) {
                  JSONArray valueArr = (JSONArray)value;

                  int i;
                  for(i = 0; i < valueArr.length(); ++i) {
                     firstValue = valueArr.get(i);
                     if (!(firstValue instanceof String) && !(firstValue instanceof Number) && !(firstValue instanceof Boolean)) {
                        Logger2.logError(EncodeUtils2.format("在logAction方法中，如果actionParam参数中的某个元素的value是JSONArray，那么这个JSONArray中的每个元素必须是String/Number/Boolean中的一种！[key=%s, value=%s, %nvalue的第%d个元素为%s]", key, value.toString(), Integer.valueOf(i), firstValue.toString()));
                        return false;
                     }
                  }

                  // Arrays of zero or one element pass. Longer arrays must match the kind of
                  // element 0: for example [1, 2.5] passes as two Numbers, while [1, "1"] fails at
                  // index 1.
                  if (valueArr.length() >= 2) {
                     firstValue = valueArr.get(0);

                     for(i = 1; i < valueArr.length(); ++i) {
                        Object curValue = valueArr.get(i);
                        // The condition is true only when the pair is not both String, not both
                        // Number and not both Boolean.
                        if ((!(curValue instanceof String) || !(firstValue instanceof String)) && (!(curValue instanceof Number) || !(firstValue instanceof Number)) && (!(curValue instanceof Boolean) || !(firstValue instanceof Boolean))) {
                           Logger2.logError("在logEvent方法中，如果actionParam参数中的某个元素的value是JSONArray，那么这个JSONArray中所有元素的类型必须是同一种！");
                           return false;
                        }
                     }
                  }
               }
            } catch (JSONException e) {
               // get throws JSONException for a key it cannot read, and that entry is treated as
               // invalid.
               Logger2.logError(EncodeUtils2.format("Unexpected action param key. [key='%s']", key));
               return false;
            }
         }

         return true;
      }
   }

   /**
    * The blank check runs before matching, so a null never reaches the matcher.
    */
   public static boolean validateEventType(String eventType) {
      if (EncodeUtils2.isBlank(eventType)) {
         Logger2.logError("在logEvent方法中，actionType参数不能为空！");
         return false;
      } else if (!namePattern.matcher(eventType).matches()) {
         Logger2.logError("在logEvent方法中，actionType参数只能包含字母、数字和下划线，且只能以字母开头，长度不能超过255个字符！");
         return false;
      } else {
         return true;
      }
   }

   /**
    * Exact, case-sensitive comparison with START_APP, so null and lowercase values return false.
    */
   public static boolean isStartApp(String actionType) {
      return "START_APP".equals(actionType);
   }
}
