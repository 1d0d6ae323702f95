package common;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The stored form of the last played list: the playlist id and the album id, kept together in
 * one preference value.
 */
public class AudioListPresenterContract {

    public static String encodeHistory(String playlistId, String albumId) {
        JSONArray array = new JSONArray();
        array.put(playlistId == null ? "" : playlistId);
        array.put(albumId == null ? "" : albumId);
        return array.toString();
    }

    /** The entries in the order encodeHistory wrote them; null when the value is not one of its. */
    public static ArrayList<String> decodeHistory(String content) {
        if (content == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(content);
            ArrayList<String> entries = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                entries.add(array.optString(i, ""));
            }
            return entries;
        } catch (JSONException e) {
            return null;
        }
    }
}
