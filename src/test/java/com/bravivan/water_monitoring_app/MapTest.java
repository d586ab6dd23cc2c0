/*
 * Exercises the map tab of the main screen against the backend's station data, reading the map's
 * state through MapView children whose tags are Marker objects. The helpers build on each other:
 * markers collects every tagged child, and marker picks one out by the id in its MapBean. tap
 * clicks a marker's icon view, while tapStationPoint and tapMap send raw touches at screen points;
 * each of them ends with settle so that posted work runs. The city test seeds granted permissions
 * and a last known GPS fix before logging in, so the map can centre on that fix when the tab
 * opens.
 */
package com.bravivan.water_monitoring_app;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bravivan.water_monitoring_app.activity.MainFristActivity;
import com.bravivan.water_monitoring_app.activity.StatisticalDetailsActivity;
import com.bravivan.water_monitoring_app.activity.StatisticalDetailsTwoActivity;
import com.bravivan.water_monitoring_app.bean.MapBean;
import com.bravivan.water_monitoring_app.fragment.MainMapFragment;
import com.bravivan.water_monitoring_app.utils.SpUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 10: the map tab (MainMapFragment): a marker per station with the icon of its type and
 * state, the county choice of a city user, marker taps (details and info window), the first
 * location fix centring the map, and the county user's map without a choice.
 */
public class MapTest extends AppTestCase {

    @Test
    public void cityUserPicksCountyTapsMarkersAndIsCentredOnFirstFix() throws Exception {
        // Permissions and the last known fix are in place before the activity exists, so both are
        // already there when the map first asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.51);
        fix.setLongitude(106.52);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        login("city", "city123");
        MainFristActivity activity = Robolectric.buildActivity(MainFristActivity.class).setup().get();
        // Waits for all three counties to be stored before switching tabs; the picker checked
        // later must list exactly these.
        waitFor(() -> SpUtils.getDataList(activity, "Area_name").size() == 3);

        activity.findViewById(R.id.rb_map).performClick();
        settle();
        MapView map = activity.findViewById(R.id.MapView);
        LatLng target = map.getMap().getCameraPosition().target;
        // The camera target matches the seeded fix to within 1e-6 degrees, which shows that the
        // first fix centred the map.
        assertEquals(29.51, target.latitude, 1e-6);
        assertEquals(106.52, target.longitude, 1e-6);

        // The county dialog is already open here without any tap on ll_association_name, so a city
        // user is asked for a county as soon as the tab opens.
        pickCounty(0, "东川县\n西岭县\n南湖县\n");
        // Stations arrive after the pick, so the marker count is polled rather than read.
        waitFor(() -> markers(map).size() == 6);
        assertEquals("东川县", ((TextView) activity.findViewById(R.id.tv_association_name)).getText().toString());
        // icons[i] is the expected drawable for station i + 1. The check compares pixels with
        // sameAs, so a wrong type or a wrong online state shows up as a different image.
        int[] icons = {R.drawable.home_bottom_four_online, R.drawable.home_bottom_four_offline,
                R.drawable.home_bottom_three_online, R.drawable.home_bottom_two_online,
                R.drawable.home_bottom_one_online, R.drawable.home_bottom_three_offline};
        for (int i = 0; i < 6; i++) {
            Marker marker = marker(map, String.valueOf(i + 1));
            assertTrue("icon of station " + (i + 1), marker.getOptions().getIcon().getBitmap()
                    .sameAs(BitmapFactory.decodeResource(activity.getResources(), icons[i])));
        }

        // a tap on a station's place hits its icon, which covers the point
        tapStationPoint(map, "1");
        // One tap both starts the details screen and opens the info window, so both are checked
        // from that same tap.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatisticalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
        assertEquals("东川镇雨量站", details.getStringExtra("MonitorName"));
        assertTrue(marker(map, "1").isInfoWindowShown());
        // texts walks the visible views under the map, so the info window's name line and
        // coordinate line must appear in this order.
        assertTrue(texts(map).contains("站点名称:东川镇雨量站\n经纬度:29.5595,106.5568\n"));
        tapStationPoint(map, "3");
        details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatisticalDetailsTwoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("id"));

        // Tapping the county name reopens the picker. Its rows are checked again to show the list
        // is unchanged after a pick.
        activity.findViewById(R.id.ll_association_name).performClick();
        pickCounty(1, "东川县\n西岭县\n南湖县\n");
        // A count of four on its own could match while the old markers are still being removed.
        // Station 7, which is not among the first county's stations 1 to 6, confirms the new set
        // is in place.
        waitFor(() -> markers(map).size() == 4 && marker(map, "7") != null);
        assertEquals("西岭县", ((TextView) activity.findViewById(R.id.tv_association_name)).getText().toString());
    }

    @Test
    public void countyUserSeesAllStationsAndTwoMapTapsHideTheInfoWindow() {
        login("county", "county123");
        MainFristActivity activity = Robolectric.buildActivity(MainFristActivity.class).setup().get();
        activity.findViewById(R.id.rb_map).performClick();
        settle();
        MapView map = activity.findViewById(R.id.MapView);
        waitFor(() -> markers(map).size() == 6);
        // A county user gets no county choice, so the picker row is GONE rather than just empty.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_association_name).getVisibility());
        // location denied for good at the map's prompt: it asks no more
        ShadowActivity.PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        // Coarse and fine location are requested together in a single prompt.
        assertEquals(2, prompt.requestedPermissions.length);
        // Calls the fragment's handler directly with -1 (denied) for both permissions, as the
        // system would after the user answers the prompt.
        tab(activity, MainMapFragment.class).onRequestPermissionsResult(104, prompt.requestedPermissions, new int[]{-1, -1});
        settle();
        // assertSame shows that the last request is still the original object, so no new prompt
        // followed the denial.
        assertSame(prompt, shadowOf(activity).getLastRequestedPermission());

        // This clicks the icon view itself rather than touching a screen point.
        tap(map, "5");
        assertEquals(StatisticalDetailsTwoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(marker(map, "5").isInfoWindowShown());
        // The first tap away from the markers leaves the info window open; only the second one
        // hides it.
        tapMap(map);
        assertTrue(marker(map, "5").isInfoWindowShown());
        tapMap(map);
        assertFalse(marker(map, "5").isInfoWindowShown());
    }

    /** Picks a row of the county list dialog after checking its rows. */
    private static void pickCounty(int position, String rows) {
        // Takes the latest dialog to be the county list. If another dialog is on top, findViewById
        // gives null and the next line fails.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lv_list);
        StringBuilder shown = new StringBuilder();
        // Each row contributes its item's string followed by a newline, which is why the callers'
        // expected strings end every county with a newline.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.append(list.getAdapter().getItem(i)).append('\n');
        }
        assertEquals(rows, shown.toString());
        // The row view is built from the adapter so the item click has a real view behind it; the
        // position is also passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /**
     * Only markers that are currently attached as tagged child views of the MapView are counted.
     */
    private static List<Marker> markers(MapView map) {
        List<Marker> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) {
                markers.add((Marker) map.getChildAt(i).getTag());
            }
        }
        return markers;
    }

    private static Marker marker(MapView map, String stationId) {
        for (Marker marker : markers(map)) {
            // Matches on the station MapBean attached as the marker's object.
            if (stationId.equals(((MapBean) marker.getObject()).getId())) {
                return marker;
            }
        }
        // Returns null when no station with this id is shown, which lets waitFor conditions test
        // for a station's presence.
        return null;
    }

    /** Taps the marker's icon view. */
    private static void tap(MapView map, String stationId) {
        for (int i = 0; i < map.getChildCount(); i++) {
            // Compares by identity: it clicks the child whose tag is the very Marker found for
            // this station.
            if (map.getChildAt(i).getTag() == marker(map, stationId)) {
                map.getChildAt(i).performClick();
            }
        }
        settle();
    }

    /** Taps the map at the station's own point, which its icon must cover. */
    private static void tapStationPoint(MapView map, String stationId) throws Exception {
        // toScreen is reached by reflection, with access forced, to turn the marker's LatLng into
        // the pixel where the map draws it.
        Method toScreen = AMap.class.getDeclaredMethod("toScreen", LatLng.class);
        toScreen.setAccessible(true);
        PointF point = (PointF) toScreen.invoke(map.getMap(), marker(map, stationId).getPosition());
        touch(map, point.x, point.y);
    }

    /** Taps the map's top left corner, away from the stations. */
    private static void tapMap(MapView map) {
        touch(map, 1, 1);
    }

    private static void touch(MapView map, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same spot make a tap; both events share now as
        // their down time.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the tap's handlers, and any requests they started, finish before the caller
        // asserts.
        settle();
    }
}
