/*
 * Opens the discover tab with a GPS provider enabled and follows two of its entries. In 附近
 * (nearby), a man whose position was set on the server through user/update_position must have his
 * own row; the VIP bar must show, and his row's image opens his profile. In 速配 (quick match), the
 * test finds his name among all TextViews in the window, taps the cell holding it to open his
 * CenterQKPopup card, closes the card, and taps a sibling to like him. His like back is sent on
 * each poll until user/match_success lists her IM id.
 */
package com.garrotro.lovechat.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.app.domain.b.PersonInfoExtPro;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan2Activity;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan3Activity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.garrotro.lovechat.widget.xpopup.CenterQKPopup;

import org.junit.Test;

import java.util.ArrayList;

/** The discover tab's 附近 (nearby) and 速配 (multi-person quick match). */
public class DiscoverMatchTest extends AppTest {

    /**
     * The GPS provider is enabled on the shadow LocationManager before the screen launches, so it
     * is already on when the main screen starts.
     */
    static IndexHaoNanAppActivity discover() {
        LocationManager lm = (LocationManager) TestEnv.context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        IndexHaoNanAppActivity main = Screens.launch();
        ((BottomNavigationViewEx) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.item_nav_discover);
        return main;
    }

    /** Nearby lists a located man under the non-VIP bar; his cell opens his profile. */
    @Test
    public void nearbyListsLocatedUserAndOpensProfile() {
        Accounts him = Accounts.create("13900086001", 1, "附近阿川");
        // Stores his position on the server, with longitude and latitude passed as strings, before
        // she logs in and opens the list.
        him.call("user/update_position", "lng", "116.397", "lat", "39.909");
        Accounts.create("13900086002", 2, "小溪").real().loginApp();
        IndexHaoNanAppActivity main = discover();

        Screens.tapText(main, "附近");
        SubHaoNan2Activity nearby = Screens.next(main, SubHaoNan2Activity.class).get();

        // His row is found by its bound model: a PersonInfoExtPro whose user id is his.
        View cell = Screens.row(nearby, o -> o instanceof PersonInfoExtPro && him.id().equals(((PersonInfoExtPro) o).getUser_id()));
        Clock.waitFor("VIP bar", () -> nearby.findViewById(R.id.ll_vip).isShown());
        Screens.tap(cell.findViewById(R.id.iv));
        Screens.next(nearby, InfoDetailActivity.class).get();
    }

    /** Quick match: his cell's card shows his profile, and the heart likes him (his like back makes a pair). */
    @Test
    public void quickMatchShowsCardAndLikes() {
        Accounts him = Accounts.create("13900086011", 1, "速配阿森");
        Accounts me = Accounts.create("13900086012", 2, "小苗").real().loginApp();
        IndexHaoNanAppActivity main = discover();

        Screens.tapText(main, "速配");
        SubHaoNan3Activity quick = Screens.next(main, SubHaoNan3Activity.class).get();

        // A one-element array lets the lambda hand back the TextView it finds, since a captured
        // local variable cannot be reassigned.
        TextView[] name = new TextView[1];
        Clock.waitFor("his cell", () -> {
            for (TextView t : Screens.all(quick.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
                if ("速配阿森".contentEquals(t.getText())) {
                    name[0] = t;
                    return true;
                }
            }
            return false;
        });
        // His cell is taken as the view two levels above his name, so this depends on that nesting
        // in the quick-match layout.
        View info = (View) name[0].getParent().getParent();
        Screens.tap(info);
        Clock.waitFor("his card", () -> Screens.find(quick, CenterQKPopup.class) != null && Screens.shows(quick, "速配阿森"));
        Screens.find(quick, CenterQKPopup.class).dismiss();
        // The like is the third child of the cell's parent (index 2), so a change in child order
        // changes what is tapped.
        Screens.tap(((android.view.ViewGroup) info.getParent()).getChildAt(2));
        // Each poll sends his like again through user/match_result; the first part only checks
        // that the call returned something. The wait ends when match_success page 1 contains her
        // IM id.
        Clock.waitFor("pair", () -> him.call("user/match_result", "user_id", me.id(), "result", "1") != null
                && him.call("user/match_success", "page", "1").toString().contains(me.imId()));
    }
}
