/*
 * Holds one chapter's metadata and the range of json ids it spans, parsed from a JSON object or
 * built from a start position. The start is a json id plus a paragraph id. The end is set later
 * through setEndJsonId and then setEndParaId, which keep it from preceding the start. getJsonList
 * fills and caches a set of the ids from start to end, or of the parent's range when a different
 * parent is set. getJsonArray and getJsonArrayToString build that same range as an int array and
 * as a bracketed string.
 */
package com.baidu.bdlayout.chapter.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ChapterInfoModel implements Serializable {
    public int id;
    public String title;
    public int level;
    public int startJsonId;
    public int startParaId;
    public int endJsonId;
    public int endParaId;
    public int chapterId;
    public int hasEnergy;
    public String price;
    public int hasPaid;
    /**
     * Stays -1 when the JSON had no has_ad key, which tells an absent key apart from a parsed 0.
     */
    public int hasAd;
    public int totalWords;
    /**
     * When set to an entry that is not equal to this one, its json range replaces this entry's own
     * in getJsonList and getJsonArray.
     */
    public ChapterInfoModel parentChapter;
    //起始位置之间的json
    public Set<Integer> jsonList;

    /**
     * title, level and href are required, and getString or getInt throws if one is missing. The
     * other keys are optional and leave 0 or null when absent.
     */
    public ChapterInfoModel(JSONObject chapterJsonObject) throws Exception {
        hasAd = -1;
        jsonList = new HashSet<>();

        title = chapterJsonObject.getString("title");
        level = chapterJsonObject.getInt("level");
        // price is read only for level-1 entries and stays null otherwise.
        if (level == 1) {
            price = chapterJsonObject.optString("price");
        }
        if (chapterJsonObject.has("has_paid")) {
            hasPaid = chapterJsonObject.optInt("has_paid");
        }
        if (chapterJsonObject.has("has_ad")) {
            hasAd = chapterJsonObject.optInt("has_ad");
            hasEnergy = chapterJsonObject.optInt("add_energy");
            if (chapterJsonObject.has("total_words")) {
                try {
                    totalWords = chapterJsonObject.optInt("total_words");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // add_energy and total_words are read whenever present, whatever has_ad holds.
        if (chapterJsonObject.has("add_energy")) {
            hasEnergy = chapterJsonObject.optInt("add_energy");
        }
        if (chapterJsonObject.has("total_words")) {
            totalWords = chapterJsonObject.optInt("total_words");
        }
        final String href = chapterJsonObject.getString("href");
        // "12-3" gives startJsonId 12 and startParaId 3. A non-numeric part leaves 0 through the
        // swallowed NumberFormatException. An href without "-" makes segments[1] throw
        // ArrayIndexOutOfBoundsException, which propagates to the caller.
        final String[] segments = href.split("-");
        try {
            startJsonId = Integer.parseInt(segments[0]);
            startParaId = Integer.parseInt(segments[1]);
        } catch (NumberFormatException e) {
        }
    }

    /**
     * End ids stay 0 until the setters run, and the title is empty rather than null.
     */
    public ChapterInfoModel(int startJsonId, int startParaId) {
        hasAd = -1;
        jsonList = new HashSet<>();

        this.startJsonId = startJsonId;
        this.startParaId = startParaId;
        this.title = "";
    }

    public int getHasAd() {
        return hasAd;
    }

    /**
     * Any positive value counts as true; 0 and negative values count as false.
     */
    public boolean hasEnergy() {
        return hasEnergy > 0;
    }

    public boolean hasPaid() {
        return hasPaid > 0;
    }

    /**
     * getJsonList is called only to check emptiness, and an empty set yields an empty array.
     * Otherwise the range is rebuilt directly: start 3 and end 5 give {3,4,5}.
     */
    public int[] getJsonArray() {
        getJsonList();
        if (jsonList.size() == 0) {
            return new int[0];
        }

        // The size comes from the same range that the loop below walks.
        int[] jsonListArray;
        // The same parent test as in getJsonList, so the array and the set describe one range.
        if (parentChapter != null && !parentChapter.equals(this)) {
            jsonListArray = new int[Math.max(0, parentChapter.endJsonId - parentChapter.startJsonId + 1)];
            for (int i = parentChapter.startJsonId; i <= parentChapter.endJsonId; i++) {
                jsonListArray[i - parentChapter.startJsonId] = i;
            }
        } else {
            jsonListArray = new int[Math.max(0, endJsonId - startJsonId + 1)];
            for (int i = startJsonId; i <= endJsonId; i++) {
                jsonListArray[i - startJsonId] = i;
            }
        }
        return jsonListArray;
    }

    /**
     * Produces a comma-separated list with no spaces, such as [3,4,5], or [] when the range is
     * empty.
     */
    public String getJsonArrayToString() {
        final int[] jsonArray = getJsonArray();

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < jsonArray.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(jsonArray[i]);
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Once the set holds an id, it is returned unchanged, so later changes to start, end or
     * parentChapter are not reflected. An empty set is rebuilt on each call. The returned set is
     * the field itself, so changes a caller makes to it alter the cache.
     */
    public Set<Integer> getJsonList() {
        if (jsonList.size() != 0) {
            return jsonList;
        }
        if (parentChapter != null && !parentChapter.equals(this)) {
            for (int i = parentChapter.startJsonId; i <= parentChapter.endJsonId; i++) {
                jsonList.add(i);
            }
        } else {
            for (int i = startJsonId; i <= endJsonId; i++) {
                jsonList.add(i);
            }
        }

        return jsonList;
    }

    // 结束位置不小于起始位置
    public void setEndJsonId(int endJsonId) {
        // With startJsonId 7, passing 5 stores 7.
        if (endJsonId >= startJsonId) {
            this.endJsonId = endJsonId;
        } else {
            this.endJsonId = startJsonId;
        }
    }

    public void setEndParaId(int endParaId) {
        // Clamps only when start and end share one json id, so setEndJsonId must run first. For
        // example, start 4:10 with end json 4 and para 6 stores 10. Across different json ids, any
        // paragraph id is kept.
        if (startJsonId == endJsonId) {
            if (endParaId >= startParaId) {
                this.endParaId = endParaId;
            } else {
                this.endParaId = startParaId;
            }
        } else {
            this.endParaId = endParaId;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof ChapterInfoModel)) {
            return false;
        }
        ChapterInfoModel infoModel = (ChapterInfoModel) other;
        // Compares the two ids and the start and end positions, not title, price or flags. id and
        // chapterId are set by neither constructor.
        return infoModel.id == id && infoModel.chapterId == chapterId && infoModel.level == level &&
                infoModel.startJsonId == startJsonId && infoModel.startParaId == startParaId &&
                infoModel.endJsonId == endJsonId && infoModel.endParaId == endParaId;
    }
}
