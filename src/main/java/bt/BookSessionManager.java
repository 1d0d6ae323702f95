package bt;

import android.view.View;

import com.baidu.wkcircle.index.view.guessyoulike.GuessYouLikeDocAdapter;

/**
 * Opens the "guess you like" document of the row tapped.
 */
public class BookSessionManager implements View.OnClickListener {
    private final GuessYouLikeDocAdapter adapter;
    private final GuessYouLikeDocAdapter.DocViewHolder holder;

    public BookSessionManager(GuessYouLikeDocAdapter adapter, GuessYouLikeDocAdapter.DocViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        GuessYouLikeDocAdapter.performDocClick(adapter, holder, v);
    }
}
