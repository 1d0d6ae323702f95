/*
 * Interface a screen implements to receive JalviLixData and to handle loading, error and top bar
 * changes, along with play, edit, save, share and polling requests. Implementers override only
 * what they need.
 */
package app.jalvilix.callback;

import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;

import app.tab2.StateListener;

/**
 * Only isAudioClosed, reNetTry and setJalviLixData must be implemented; every other method
 * defaults to doing nothing.
 */
public interface JalviLixView {
    boolean isAudioClosed();
    default void showLoadingView(){
    }
    default void cpEdit(){

    }
    default void cpSave(){

    }
    default void audoEdit(CpImgVideoBean.EditData ed){}

    default CpImgVideoBean.JalviLixData getJalviLixData(){
        // By default no data is held, so callers must handle a null result.
        return null;
    }
    default void showLoadingView(boolean netError,String errorMsg){
    }
    default void hideTopBar(){

    }

    default void showErrorView(){

    }
    default void showTopBar(){}
    void reNetTry();
    default void shareToSq(CpImgVideoBean.CpVideoData cpVideoData,String code){}
    default void ownerPlay(CpImgVideoBean.CpVideoData cpVideoData){

    }
    /**
     * By default the stateListener is never notified; an implementer must override this to report
     * state.
     */
    default void showPlayEndView(int repeatCount, StateListener stateListener) {
    }
    void setJalviLixData(CpImgVideoBean.JalviLixData jalviLixData);
    default void onlyPreviewPlay(CpImgVideoBean.CpVideoData cpVideoData){}
    default void showOrHideTopBg(boolean show) {}
    default void startVideoPolling(String docId){}
}
