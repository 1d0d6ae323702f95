package netmodel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The answer to a heart beat of the PC import: the state of the computer's side (0 idle, 1 ready,
 * 2 sending) and the transfers with the books sent so far.
 */
public class HeartBeatData implements Serializable {
    @JSONField(name = "state")
    public int state;
    @JSONField(name = "transfers")
    public ArrayList<Transfer> transfers;

    public static class Transfer implements Serializable {
        @JSONField(name = "books")
        public ArrayList<HeartBeatBook> books;
    }

    /** One file sent from the computer; two with the same document id are the same book. */
    public static class HeartBeatBook implements Serializable {
        @JSONField(name = "doc_id")
        public String docId;
        @JSONField(name = "file_name")
        public String fileName;
        @JSONField(name = "size")
        public int size;

        @Override
        public boolean equals(Object o) {
            return o instanceof HeartBeatBook && Objects.equals(docId, ((HeartBeatBook) o).docId);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(docId);
        }
    }
}
