/*
 * Opens the two site-details screens directly after a county login, passing the same id and
 * MonitorName extras the site list sends, and checks what the server reply fills in. open builds
 * the activity and waits until either the update time or the empty image is shown, so each test
 * reads a screen whose reply has arrived. shown and background read a view's visibility and the
 * drawable resource its background came from. Rain sites use StatisticalDetailsActivity, while
 * river, reservoir and soil sites use StatisticalDetailsTwoActivity, each with its own layout
 * section and chart.
 */
package com.bravivan.water_monitoring_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravivan.water_monitoring_app.activity.StatisticalDetailsActivity;
import com.bravivan.water_monitoring_app.activity.StatisticalDetailsTwoActivity;
import com.bravivan.water_monitoring_app.activity.StatisticalHistoryDetailsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 7 and 9: a site's details as the site list opens them, the rain site's day total and
 * hourly list (StatisticalDetailsActivity), the river, reservoir and soil sites' values and
 * line charts (StatisticalDetailsTwoActivity).
 */
public class SiteDetailsTest extends AppTestCase {

    /** Opens the screen with the extras the site list hands on, and waits for the reply. */
    private static Activity open(Class<? extends Activity> screen, String id, String name) {
        // The extra keys match those the list rows put on their intents, so the screen reads the
        // same values as in real use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("MonitorName", name);
        intent.putExtra("id", id);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Either condition ends the wait: a filled time means data arrived, and the empty image
        // means the request was refused. Waiting on only one of them would not end in the other
        // case.
        waitFor(() -> text(activity, R.id.tv_time).length() > 0 || shown(activity, R.id.iv_nothings));
        return activity;
    }

    /**
     * Returns false for a missing view as well as for a hidden or gone one, so tests can ask about
     * ids a layout may lack.
     */
    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Robolectric records the resource id a drawable was created from; this returns that id for
     * the background, for comparison with R.drawable values.
     */
    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void rainSiteShowsDayTotalHoursAndOpensHistory() {
        login("county", "county123");
        Activity activity = open(StatisticalDetailsActivity.class, "1", "东川镇雨量站");
        // Lets the hourly list bind its rows after the reply, before they are read.
        settle();
        assertEquals("东川镇雨量站", text(activity, R.id.tv_name));
        // Value and unit are joined by two tab characters, which the expected text copies exactly.
        assertEquals("35.5\t\tmm", text(activity, R.id.tv_data));
        assertEquals("最后更新时间：2026-08-03 08:00", text(activity, R.id.tv_time));
        assertFalse(shown(activity, R.id.iv_nothings));
        // Only hours with readings appear as rows, each giving a time and then a value. Their sum
        // 12.0 + 19.5 + 4.0 = 35.5 matches the day total above.
        assertEquals("06:00\n12.0\n07:00\n19.5\n08:00\n4.0\n", texts(activity.findViewById(R.id.recycler)));

        // Idling the main looper lets the click's activity start run before the started intent is
        // read.
        activity.findViewById(R.id.titlebar_iv_right).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatisticalHistoryDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The history screen receives the same id and name this screen was opened with.
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("东川镇雨量站", next.getStringExtra("MonitorName"));
    }

    @Test
    public void refusedRainSiteShowsEmptyImage() {
        // station 7 lies in 西岭县, outside the county user's area: the server refuses it
        login("county", "county123");
        Activity activity = open(StatisticalDetailsActivity.class, "7", "西岭镇雨量站");
        // A refused reply leaves the value empty and shows the empty image in place of the list.
        assertTrue(shown(activity, R.id.iv_nothings));
        assertFalse(shown(activity, R.id.recycler));
        assertEquals("", text(activity, R.id.tv_data));
    }

    @Test
    public void riverSiteShowsLevelAndChart() {
        login("county", "county123");
        Activity activity = open(StatisticalDetailsTwoActivity.class, "3", "东川河道站");
        assertEquals("东川河道站", text(activity, R.id.tv_name));
        assertEquals("3.47\t\tm", text(activity, R.id.tv_data));
        assertEquals("最后更新时间：2026-08-03 08:00", text(activity, R.id.tv_time));
        // River and reservoir sites use the first content section, and soil sites use the second.
        assertTrue(shown(activity, R.id.ll_context_one));
        assertFalse(shown(activity, R.id.ll_context_two));
        LineChart chart = activity.findViewById(R.id.lineChart);
        assertEquals(1, chart.getData().getDataSetCount());
        LineDataSet level = chart.getData().getDataSetByIndex(0);
        assertEquals("水位值", level.getLabel());
        assertEquals(5, level.getEntryCount());
        // Index 3 is the fourth of the five level points.
        assertEquals(3.52f, level.getEntryForIndex(3).getY(), 0f);
        // The x-axis formatter turns a point's x value into month-day and hour text, so this
        // point's time reads 08-03 02:00.
        assertEquals("08-03 02:00", chart.getXAxis().getValueFormatter().getFormattedValue(level.getEntryForIndex(3).getX()));
        // The river site's bottom image comes from bg_three; the soil site below uses bg_four.
        assertEquals(R.drawable.bg_three, background(activity, R.id.iv_bottom_image));
    }

    @Test
    public void reservoirAndSoilSitesShowTheirOwnValues() {
        login("county", "county123");
        Activity reservoir = open(StatisticalDetailsTwoActivity.class, "4", "东川水库站");
        assertEquals("215.83\t\tm", text(reservoir, R.id.tv_data));
        LineChart chart = reservoir.findViewById(R.id.lineChart);
        assertEquals(1, chart.getData().getDataSetCount());
        assertEquals(215.78f, chart.getData().getDataSetByIndex(0).getEntryForIndex(3).getY(), 0f);
        assertTrue(shown(reservoir, R.id.ll_context_one));

        Activity soil = open(StatisticalDetailsTwoActivity.class, "5", "东川墒情站");
        assertFalse(shown(soil, R.id.ll_context_one));
        assertTrue(shown(soil, R.id.ll_context_two));
        // Soil values use a single tab before the percent sign, unlike the two tabs used for
        // levels.
        assertEquals("23.4\t%", text(soil, R.id.tv_slm10));
        assertEquals("23.8\t%", text(soil, R.id.tv_slm20));
        assertEquals("25.0\t%", text(soil, R.id.tv_slm40));
        chart = soil.findViewById(R.id.lineChart);
        // One data set per depth, in the order 10, 20 and 40 cm, each with three points; first[i]
        // holds each set's opening value.
        assertEquals(3, chart.getData().getDataSetCount());
        String[] labels = {"slm10", "slm20", "slm40"};
        float[] first = {18.2f, 21.5f, 24.1f};
        for (int i = 0; i < 3; i++) {
            LineDataSet set = chart.getData().getDataSetByIndex(i);
            assertEquals(labels[i], set.getLabel());
            assertEquals(3, set.getEntryCount());
            assertEquals(first[i], set.getEntryForIndex(0).getY(), 0f);
        }
        // Formatting x = 0 gives the time of the first point on the chart.
        assertEquals("08-01 08:00", chart.getXAxis().getValueFormatter().getFormattedValue(0));
        assertEquals(R.drawable.bg_four, background(soil, R.id.iv_bottom_image));
    }
}
