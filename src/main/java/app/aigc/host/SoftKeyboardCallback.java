/*
 * Receives show and hide events from the SoftKeyBoardListener that AigcHostController creates in
 * startKeyboardWatch; both handlers have empty bodies.
 */
package app.aigc.host;

import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

class SoftKeyboardCallback implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    private final AigcHostController host;

    SoftKeyboardCallback(AigcHostController host) {
        this.host = host;
    }

    @Override
    public void keyBoardShow(int height) { }

    @Override
    public void keyBoardHide(int height) { }
}
