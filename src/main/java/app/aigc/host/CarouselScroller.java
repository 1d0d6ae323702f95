package app.aigc.host;

/**
 * Fallback when the resume callback could not be registered: moves the voice layout to the decor
 * view directly, unless that already happened.
 */
class CarouselScroller implements Runnable {

    private final AigcHostController host;

    CarouselScroller(AigcHostController host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (!host.isVoiceLayoutMoved()) {
            host.moveVoiceLayoutToDecor();
        }
    }
}
