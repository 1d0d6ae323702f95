package contract;

import com.baidu.chengpian.usercenter.focus.model.FocusMediumItemEntity;

import java.util.List;

/**
 * The followed-authors list page as its presenter sees it: one page of authors, a failed page, and
 * the answer to an unfollow.
 */
public interface MediaBinder {

    void onFocusMediumList(List<FocusMediumItemEntity> list);

    void onFocusMediumListError();

    void onCancelFocus(boolean isSuccess, FocusMediumItemEntity item);
}
