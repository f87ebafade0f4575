/*
 * Tests the place list that the camera fragment's home button opens, against a local server. The
 * single test adds a place through LocalAddActivity, edits it and deletes it. It checks the list
 * rows, the LocalInfoStore entries and the /api/user/family requests, counted by their type field:
 * 1 for the add and 2 for the delete. Screens are built from the intents the previous screen
 * started, and the list is paused and resumed after each add or edit before its rows are read.
 */
package cn.sylato.activity.local;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import app.cache.LocalInfoStore;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.bean.LocalInfo;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Places, from the camera list's home button: a place added with its region and address is kept
 * on the server and in the app's store and listed; edited; deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceJobTest {

    @After
    public void tearDown() {
        SignedIn.removeCameras();
    }

    private static String text(ListView list, int position, int id) {
        // Builds the row through the adapter with no recycled view instead of reading a laid-out
        // child, so any position can be read whether or not it is on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static LocalInfo stored(LocalListActivity places, String name) {
        List<LocalInfo> all = new LocalInfoStore(places).queryAll();
        // Returns the first stored place with that name, or null when none has it; the delete step
        // waits on that null.
        return all.stream().filter(p -> name.equals(p.getLocalName())).findFirst().orElse(null);
    }

    /** Fills the add screen the way a user does and taps add; returns when it closed. */
    private static void fill(LocalAddActivity add, String name, String province, String city) throws Exception {
        // the screen first fills in the country and region it looks up; the user types after that
        idleUntil(() -> add.countryEt.getText().length() > 0);
        add.nameEt.setText(name);
        // The address fields are typed only after next is tapped, and the country typed then
        // replaces the one filled in by lookup.
        add.nextBtn.performClick();
        add.countryEt.setText("Germany");
        add.provinceEt.setText(province);
        add.cityEt.setText(city);
        add.addBtn.performClick();
        idleUntil(add::isFinishing);
    }

    @Test
    public void aPlaceIsAddedEditedAndDeleted() throws Exception {
        ApiStandIn server = ApiStandIn.start();
        SignedIn.accountWithCamera("places@example.com", "pw-places", "SIMCAM0009", "Shed");
        MainActivity main = SignedIn.signIn("places@example.com", "pw-places");
        SignedIn.listed(main, "Shed");
        MainCameraFragment.getInstance().homeBtn.performClick();
        ActivityController<LocalListActivity> list = Robolectric.buildActivity(LocalListActivity.class, nextStarted(main)).setup();
        LocalListActivity places = list.get();
        // The last row opens the add screen, so the new place takes that index. After the delete,
        // the count is back to this value.
        int before = places.familyLv.getAdapter().getCount();

        places.familyLv.performItemClick(null, before - 1, before - 1);
        fill(Robolectric.buildActivity(LocalAddActivity.class, nextStarted(places)).setup().get(), "Cabin", "Bavaria", "Munich");
        list.pause().resume();
        int at = before - 1;
        assertEquals("Cabin", text(places.familyLv, at, R.id.family_name_tv));
        // The info line joins country, province and city with commas and no spaces.
        assertEquals("Germany,Bavaria,Munich", text(places.familyLv, at, R.id.family_info_tv));
        int id = stored(places, "Cabin").getId();
        // Exactly one family request with type 1 is sent for the add.
        assertEquals(1, server.requests("/api/user/family").stream().filter(r -> r.body.optInt("type") == 1).count());

        // edit: tapping the place opens it again
        places.familyLv.getAdapter().getView(at, null, places.familyLv).findViewById(R.id.relativeLayout).performClick();
        fill(Robolectric.buildActivity(LocalAddActivity.class, nextStarted(places)).setup().get(), "Cabin", "Saxony", "Leipzig");
        list.pause().resume();
        assertEquals("Germany,Saxony,Leipzig", text(places.familyLv, at, R.id.family_info_tv));
        // The edit keeps the same store id, so the entry was updated rather than a second one
        // added.
        assertEquals(id, stored(places, "Cabin").getId());

        places.familyLv.getAdapter().getView(at, null, places.familyLv).findViewById(R.id.btnDelete).performClick();
        // The delete completes asynchronously, so both the store and the adapter are waited on
        // before the request count is checked.
        idleUntil(() -> stored(places, "Cabin") == null && places.familyLv.getAdapter().getCount() == before);
        assertEquals(1, server.requests("/api/user/family").stream().filter(r -> r.body.optInt("type") == 2).count());
    }
}
