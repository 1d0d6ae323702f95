/*
 * Hands out short codes for names, with separate tables per category, through a shared instance.
 * shorten looks a name up in its category's code table; on a miss, assignCode builds a code from
 * the name's lower-cased first letter and that letter's next counter value, then stores it. A
 * category's counter and code maps are reset together, so numbering restarts at zero after clear.
 * toJson inverts a table into code-to-name form, and any type other than t or sx uses the p
 * tables.
 */
package com.baidu.mobstat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NameShortener {
    public static final NameShortener instance = new NameShortener();
    /**
     * Name to code per category; the matching counters map holds the last number used for each
     * first letter.
     */
    public HashMap<String, String> tCodes;
    public HashMap<String, String> pCodes;
    public HashMap<String, String> sxCodes;
    public HashMap<Character, Integer> tCounters;
    public HashMap<Character, Integer> pCounters;
    public HashMap<Character, Integer> sxCounters;

    // Code categories; each keeps its own code table and letter counters.
    public static class CodeType {
        public static int p = 1;
        public static int sx = 2;
        /**
         * Left uninitialized, so t is 0.
         */
        public static int t;
    }

    // Code is the lower-cased first letter followed by a per-letter counter.
    private void assignCode(String name, HashMap<Character, Integer> counters, HashMap<String, String> codes) {
        char toLowerCase = Character.toLowerCase(name.charAt(0));
        // With no counter yet the letter is new to this category and numbering starts at 0.
        // Otherwise the next code is the last number plus one. Example: "Home" gets h0, then
        // "hello" gets h1, because the letter is lower-cased while names stay case-sensitive keys.
        Integer num = counters.get(Character.valueOf(toLowerCase));
        int i = 0;
        if (num != null) {
            i = 1 + num.intValue();
        }
        String code = Character.toString(toLowerCase) + i;
        counters.put(Character.valueOf(toLowerCase), Integer.valueOf(i));
        codes.put(name, code);
    }

    public static NameShortener getInstance() {
        return instance;
    }

    public NameShortener() {
        this.tCodes = new HashMap<>();
        this.tCounters = new HashMap<>();
        this.pCodes = new HashMap<>();
        this.pCounters = new HashMap<>();
        this.sxCodes = new HashMap<>();
        this.sxCounters = new HashMap<>();
    }

    public String shorten(String name, int type) {
        // Null or empty names return null, which also keeps assignCode from reading a missing
        // first character.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (type == CodeType.t) {
            String code = this.tCodes.get(name);
            // A name is coded once, and later calls return the stored code until its category is
            // cleared.
            if (TextUtils.isEmpty(code)) {
                assignCode(name, this.tCounters, this.tCodes);
                code = this.tCodes.get(name);
            }
            return code;
        } else if (type == CodeType.sx) {
            String code = this.sxCodes.get(name);
            if (TextUtils.isEmpty(code)) {
                assignCode(name, this.sxCounters, this.sxCodes);
                code = this.sxCodes.get(name);
            }
            return code;
        } else {
            String code = this.pCodes.get(name);
            if (TextUtils.isEmpty(code)) {
                assignCode(name, this.pCounters, this.pCodes);
                code = this.pCodes.get(name);
            }
            return code;
        }
    }

    public void clearAll() {
        clear(CodeType.t);
        clear(CodeType.sx);
        clear(CodeType.p);
    }

    public void clear(int type) {
        // Counters are cleared with codes; otherwise numbering would continue from old values.
        if (type == CodeType.t) {
            this.tCounters.clear();
            this.tCodes.clear();
        } else if (type == CodeType.sx) {
            this.sxCounters.clear();
            this.sxCodes.clear();
        } else {
            this.pCounters.clear();
            this.pCodes.clear();
        }
    }

    // Maps each code to its original name, ordered by code.
    public JSONObject toJson(int type) {
        Iterator<Map.Entry<String, String>> it;
        JSONObject jsonObject = new JSONObject();
        HashMap<String, String> codes = type == CodeType.t ? this.tCodes : type == CodeType.sx ? this.sxCodes : this.pCodes;
        if (codes == null) {
            return jsonObject;
        }
        // Entries are sorted by code in plain string order, so "h10" comes before "h2"; if sorting
        // throws, the original order stays.
        List<Map.Entry<String, String>> entries = new ArrayList<>(codes.entrySet());
        try {
            Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> entry, Map.Entry<String, String> other) {
                    return entry.getValue().compareTo(other.getValue());
                }
            });
        } catch (Exception e) {
        }
        it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            try {
                // Codes are unique within a category, so no JSON key is overwritten.
                jsonObject.put(value, key);
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }
}
