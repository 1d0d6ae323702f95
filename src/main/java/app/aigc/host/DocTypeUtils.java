package app.aigc.host;

/**
 * Runs WebViewPreCreator.preCreate again on the main thread, where the WebView has to be built.
 */
class DocTypeUtils implements Runnable {

    private final WebViewPreCreator creator;

    DocTypeUtils(WebViewPreCreator creator) {
        this.creator = creator;
    }

    @Override
    public void run() {
        creator.preCreate();
    }
}
