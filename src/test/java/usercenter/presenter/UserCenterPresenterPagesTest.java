package usercenter.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.baidu.chengpian.h5module.hades.view.activity.TabHadesH5Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user centre's card-pack entry. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterPresenterPagesTest {
    @Test
    public void theCardPackOpensItsTabPage() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        new UserCenterPresenter(null, mine).openCardPack(mine);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TabHadesH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("my_card_page", next.getStringExtra("tab_page_type"));
        assertEquals("我的卡包", next.getStringExtra("title"));
    }
}
