package convert;

import app.callback2.DocShareInfo;

/**
 * requestConvert must pass a callback to convertDocument but acts on nothing after completion.
 */
public class EmptyConvertCallback implements DocShareInfo {

    @Override
    public void onComplete() {
        // nothing to do once the conversion request returns
    }
}
