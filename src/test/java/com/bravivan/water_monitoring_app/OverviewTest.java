/*
 * Opens the main screen's first tab for a city user and for a county user, and checks what the
 * overview shows from the backend's data. That includes the title, the weather, the county cards,
 * the counts and pie, and the site lists by state. The tall screen qualifier gives the
 * RecyclerViews room to lay out every card and row, so texts can read all of them. The county test
 * also drives the activity lifecycle and swaps RxJava's io scheduler for a TestScheduler,
 * resetting it in finally so later tests get the default one.
 */
package com.bravivan.water_monitoring_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravivan.water_monitoring_app.activity.MainFristActivity;
import com.bravivan.water_monitoring_app.activity.StatisticalActivity;
import com.bravivan.water_monitoring_app.adapter.CartogramDetailsAdapter;
import com.bravivan.water_monitoring_app.bean.OnlineRateBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Jobs 4 and 6: the first tab after login, the city overview (group "4") with a pie card per
 * county, and the county overview (group "2") with its counts, pie and grouped site list.
 */
@Config(qualifiers = "w411dp-h1600dp")
public class OverviewTest extends AppTestCase {

    /**
     * Logs in, then returns the main screen once its first replies have settled. Callers still
     * wait for any view that needs more time.
     */
    private Activity start(String name, String password) {
        login(name, password);
        Activity main = Robolectric.buildActivity(MainFristActivity.class).setup().get();
        settle();
        return main;
    }

    @Test
    public void cityOverviewShowsCountyCardsRefreshesAndOpensCounty() throws Exception {
        Activity main = start("city", "city123");
        RecyclerView cards = main.findViewById(R.id.recycler_view);
        // Three cards, one for each of the city's counties, polled because the cards arrive only
        // after their reply.
        waitFor(() -> cards.getChildCount() == 3);
        assertEquals("临江市", text(main, R.id.tv_title));
        assertEquals("多云\t26°", text(main, R.id.tv_temperature));
        assertEquals(R.drawable.duoyun, shadowOf(((ImageView) main.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId());
        // Each card shows its county name followed by its rate with two decimals, in reply order.
        assertEquals("东川县\n66.67%\n西岭县\n75.00%\n南湖县\n60.00%\n", texts(cards));

        // pull to refresh: the spinner turns, the cards are fetched again and the spinner stops
        CartogramDetailsAdapter adapter = (CartogramDetailsAdapter) cards.getAdapter();
        // Emptying the adapter first ensures that the three cards seen after the pull come from a
        // fresh fetch.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        settle();
        assertEquals(0, cards.getChildCount());
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        // Waits for both conditions: the spinner has stopped and the cards are back.
        waitFor(() -> !swipe.isRefreshing() && cards.getChildCount() == 3);

        // a tap on the online slice of 西岭县's pie opens that county's site list
        PieChart pie = cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.piechart);
        // A point 85% across the width at half the height. It is tapped with a DOWN and an UP 10
        // ms apart at the same place.
        float x = pie.getWidth() * 0.85f;
        float y = pie.getHeight() / 2f;
        pie.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The county travels as a Serializable OnlineRateBean under the key "OnlineRateBean".
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StatisticalActivity.class.getName(), next.getComponent().getClassName());
        OnlineRateBean county = (OnlineRateBean) next.getSerializableExtra("OnlineRateBean");
        assertEquals("102", county.getArea_id());
        assertEquals("西岭县", county.getArea_name());
    }

    @Test
    public void countyOverviewShowsCountsPieAndSitesByState() {
        login("county", "county123");
        ActivityController<MainFristActivity> controller = Robolectric.buildActivity(MainFristActivity.class).setup();
        Activity main = controller.get();
        RecyclerView sites = main.findViewById(R.id.recycler);
        // Polls for a site name, since the list only fills once its reply has arrived.
        waitFor(() -> texts(sites).contains("东川镇雨量站"));
        assertEquals("东川县", text(main, R.id.tv_title));
        assertEquals("22°", text(main, R.id.tv_temperature));
        assertEquals(R.drawable.xiaoyu, shadowOf(((ImageView) main.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId());
        // 4 online and 2 offline give 4 / 6 = 0.6667, which is shown as 66.67%.
        assertEquals("在线:\t4", text(main, R.id.tv_online_top));
        assertEquals("离线:\t2", text(main, R.id.tv_offline_top));
        assertEquals("66.67%", text(main, R.id.tv_number));
        // online slice first, as in the other pies, so it takes the same colour
        PieDataSet slices = ((PieChart) main.findViewById(R.id.piechart)).getData().getDataSet();
        assertEquals(4f, slices.getEntryForIndex(0).getValue(), 0f);
        assertEquals(2f, slices.getEntryForIndex(1).getValue(), 0f);
        // Online sites are shown by default: an online row has a name, a time and three readings,
        // and an offline-only station does not appear.
        assertTrue(texts(sites).contains("东川墒情站\n2026-08-03 08:00\n23.4\n23.8\n25.0\n"));
        assertFalse(texts(sites).contains("青石村雨量站"));

        main.findViewById(R.id.tv_offline).performClick();
        waitFor(() -> texts(sites).contains("青石村雨量站"));
        // The offline list has a heading pair for each station type, followed by that type's
        // offline stations. Types with none keep only their headings.
        String offline = "雨量站名称\n离线时间\n青石村雨量站\n2026-07-16 09:00\n河道站名称\n离线时间\n柳林河道站\n2026-07-16 08:00\n"
                + "水库站名称\n离线时间\n墒情站名称\n离线时间\n";
        assertEquals(offline, texts(sites));

        // back from a site: the offline tab is still chosen and its list is reloaded
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(offline, texts(sites));

        // closed before its first replies come: they are dropped, nothing fails
        TestScheduler io = new TestScheduler();
        // Work scheduled on io now waits in the TestScheduler until triggerActions is called, so
        // the activity can be destroyed before any reply arrives.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            Robolectric.buildActivity(MainFristActivity.class).setup().pause().stop().destroy();
            // The replies are delivered only after destroy; the test passes if nothing throws when
            // they arrive.
            io.triggerActions();
            settle();
        } finally {
            // Resetting in finally restores the default schedulers even if building or destroying
            // the activity throws.
            RxJavaPlugins.reset();
        }
    }
}
