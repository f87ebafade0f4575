package cn.sylato.activity.my.friend;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.activity.my.account.MyAccountActivityUpdate;
import cn.sylato.xega.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Friends: one account asks another by its typed account (an unknown one is refused), the other
 * accepts, gives it a remark name and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendJobTest {

    @After
    public void tearDown() {
        SignedIn.removeCameras();
    }

    /** The friends screen of a signed-in account, opened from the My tab. */
    static ActivityController<MyFriendActivity> friends(String account, String password) throws Exception {
        MainActivity main = SignedIn.signIn(account, password);
        main.mTabBar.setCurrentTab(3);
        idleUntil(() -> main.findViewById(R.id.friend_ll) != null);
        main.findViewById(R.id.friend_ll).performClick();
        return Robolectric.buildActivity(MyFriendActivity.class, nextStarted(main)).setup();
    }

    private static View group(MyFriendActivity screen, int count) throws Exception {
        idleUntil(() -> screen.friendLv.getExpandableListAdapter() != null && screen.friendLv.getExpandableListAdapter().getGroupCount() == count);
        ExpandableListAdapter adapter = screen.friendLv.getExpandableListAdapter();
        return count == 0 ? null : adapter.getGroupView(0, false, null, screen.friendLv);
    }

    @Test
    public void aFriendIsAskedAcceptedRemarkedAndDeleted() throws Exception {
        ApiStandIn.start();
        SignedIn.accountWithCamera("pal@example.com", "pw-pal", "SIMCAM0007", "Den");
        SignedIn.accountWithCamera("me@example.com", "pw-me", "SIMCAM0008", "Lobby");

        ActivityController<MyFriendActivity> mine = friends("me@example.com", "pw-me");
        mine.get().addBtn.performClick();
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, nextStarted(mine.get())).setup().get();
        add.friendNameTv.setText("nobody@example.com");
        add.nextBtn.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(add.isFinishing());
        add.friendNameTv.setText("pal@example.com");
        add.nextBtn.performClick();
        idleUntil(add::isFinishing);
        mine.pause().resume();
        View asked = group(mine.get(), 1);
        assertEquals("pal@example.com", ((TextView) asked.findViewById(R.id.name_tv)).getText().toString());
        assertEquals(View.VISIBLE, asked.findViewById(R.id.friend_verify_ll).getVisibility());

        ActivityController<MyFriendActivity> pals = friends("pal@example.com", "pw-pal");
        group(pals.get(), 1).findViewById(R.id.friend_verify_yes_tv).performClick();
        idleUntil(() -> pals.get().friendLv.getExpandableListAdapter().getGroupView(0, false, null, pals.get().friendLv)
                .findViewById(R.id.friend_verify_ll).getVisibility() == View.GONE);

        group(pals.get(), 1).findViewById(R.id.friend_icon).performClick();
        MyAccountActivityUpdate remark = Robolectric.buildActivity(MyAccountActivityUpdate.class, nextStarted(pals.get())).setup().get();
        ((EditText) remark.findViewById(R.id.nickname_et)).setText("Neighbour");
        remark.findViewById(R.id.save_btn).performClick();
        idleUntil(remark::isFinishing);
        pals.pause().resume();
        idleUntil(() -> "Neighbour".equals(((TextView) pals.get().friendLv.getExpandableListAdapter()
                .getGroupView(0, false, null, pals.get().friendLv).findViewById(R.id.name_tv)).getText().toString()));

        group(pals.get(), 1).findViewById(R.id.delete_btn).performClick();
        group(pals.get(), 0);
    }
}
