/*
 * Reports whether a string is non-null and has at least one character.
 */
package app.util.text;

public class StringUtils2 {
    public static boolean isNotEmpty(String str){
        return str != null && !str.equals("") && str.length() > 0;
    }
}
