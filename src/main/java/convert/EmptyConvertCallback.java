package convert;

import app.callback2.DocShareInfo;

/**
 * requestConvert must pass a callback to the panel it opens but acts on nothing when it closes.
 */
public class EmptyConvertCallback implements DocShareInfo {

    @Override
    public void onDismiss() {
        // nothing to do once the conversion panel closes
    }
}
