package bt;

import com.baidu.wkcircle.index.bean.IndexTabEntity;
import com.baidu.wkcircle.index.view.guessyoulike.DocGuessYouLikeCoverView;
import com.baidu.wkcircle.index.view.guessyoulike.GuessYouLikeDocAdapter;
import com.baidu.chengpian.uniformcomponent.model.bean.DocInfo;

/**
 * Supplies the cover data of one "guess you like" document.
 */
public class AudioListPresenterContract implements DocGuessYouLikeCoverView.DocProvider {
    private final IndexTabEntity.DataBean.DocListBean doc;

    public AudioListPresenterContract(IndexTabEntity.DataBean.DocListBean doc) {
        this.doc = doc;
    }

    @Override
    public DocInfo getDocInfo() {
        return GuessYouLikeDocAdapter.DocViewHolder.toDocInfo(doc);
    }
}
