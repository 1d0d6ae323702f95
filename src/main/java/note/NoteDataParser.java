package note;

import android.graphics.Rect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the layout engine's selection, notation and retrieval data into rows of ints (screen
 * index first, then offsets and coordinates), and holds the rows the note views share.
 */
public class NoteDataParser {

    private static final NoteDataParser INSTANCE = new NoteDataParser();

    /** The rows of the selection or notation being drawn. */
    public static int[][] currentNotes;
    /** A copy of the rows taken before an edit, to redraw them if the edit is dropped. */
    public static int[][] backupNotes;
    /** The rows of the note being opened: offset, x and y of its start. */
    public static int[][] noteInfo;
    /** The retrieval highlights already drawn, and the keys of their rows. */
    public static final List<int[][]> retrievalNotes = new ArrayList<>();
    public static final List<String> retrievalKeys = new ArrayList<>();
    /** Notes by id, and the note ids of each page. */
    public static final Map<String, Object> noteCache = new HashMap<>();
    public static final Map<Integer, List<String>> pageNoteCache = new HashMap<>();

    public static NoteDataParser getInstance() {
        return INSTANCE;
    }

    /**
     * Reads rows from int[][], int[], a list of rows or numbers, a JSON array text or a JSON array.
     * Anything else, or no rows, gives null.
     */
    public static int[][] parse(Object data) {
        if (data == null) {
            return null;
        }
        if (data instanceof int[][]) {
            int[][] rows = (int[][]) data;
            return rows.length == 0 ? null : rows;
        }
        if (data instanceof int[]) {
            return new int[][]{(int[]) data};
        }
        if (data instanceof CharSequence) {
            String text = data.toString().trim();
            if (!text.startsWith("[")) {
                return null;
            }
            try {
                return parse(JSON.parseArray(text));
            } catch (Exception e) {
                return null;
            }
        }
        if (data instanceof List) {
            List<?> list = (List<?>) data;
            if (list.isEmpty()) {
                return null;
            }
            if (!(list.get(0) instanceof List) && !(list.get(0) instanceof int[])) {
                int[] row = toRow(list);
                return row == null ? null : new int[][]{row};
            }
            List<int[]> rows = new ArrayList<>();
            for (Object item : list) {
                int[] row = item instanceof int[] ? (int[]) item : item instanceof List ? toRow((List<?>) item) : null;
                if (row != null) {
                    rows.add(row);
                }
            }
            return rows.isEmpty() ? null : rows.toArray(new int[0][]);
        }
        return null;
    }

    private static int[] toRow(List<?> values) {
        int[] row = new int[values.size()];
        for (int i = 0; i < row.length; i++) {
            Object value = values.get(i);
            if (!(value instanceof Number)) {
                return null;
            }
            row[i] = ((Number) value).intValue();
        }
        return row;
    }

    /** The areas of a note: the rows under its "area" key when it is a JSON object, else its rows. */
    public static int[][] parseNoteAreas(Object noteEntity) {
        if (noteEntity instanceof Map) {
            Object area = ((Map<?, ?>) noteEntity).get("area");
            return parse(area instanceof JSONArray ? area : area == null ? null : area.toString());
        }
        return parse(noteEntity);
    }

    /** Whether the box left, top, right, bottom meets rect. */
    public static boolean isInRect(int left, int top, int right, int bottom, Rect rect) {
        return rect != null && left < rect.right && right > rect.left && top < rect.bottom && bottom > rect.top;
    }

    /** Whether notes holds the same rows as {@link #currentNotes}. */
    public boolean isSameNotes(int[][] notes) {
        return Arrays.deepEquals(notes, currentNotes);
    }

    /** Whether these rows were drawn already as a retrieval highlight. */
    public boolean containsNotes(int[][] notes) {
        for (int[][] drawn : retrievalNotes) {
            if (Arrays.deepEquals(drawn, notes)) {
                return true;
            }
        }
        return false;
    }
}
