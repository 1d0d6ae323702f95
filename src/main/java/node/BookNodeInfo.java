package node;

import java.util.ArrayList;
import java.util.List;

/**
 * The highlighted passages of the open book, in the order their marks are numbered on the pages.
 */
public class BookNodeInfo {

    public final List<PlainNodeInfo> plainNodes = new ArrayList<>();

    /** Replaces the passages with the tagged entries of a highlight list. */
    public void setTaggedNodes(List<String> taggedList) {
        plainNodes.clear();
        if (taggedList != null) {
            for (String tagged : taggedList) {
                plainNodes.add(PlainNodeInfo.parse(tagged));
            }
        }
    }
}
