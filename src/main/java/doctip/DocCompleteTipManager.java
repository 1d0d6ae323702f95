package doctip;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers the documents whose "document complete" tip the page has switched off.
 */
public class DocCompleteTipManager {

    private static final DocCompleteTipManager INSTANCE = new DocCompleteTipManager();

    private final Set<String> disabledDocIds = new HashSet<>();

    public static DocCompleteTipManager getInstance() {
        return INSTANCE;
    }

    public synchronized void disableTip(String docId) {
        if (docId != null) {
            disabledDocIds.add(docId);
        }
    }
}
