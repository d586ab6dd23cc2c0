/*
 * Checks the county site list StatisticalActivity as the city overview opens it. open logs in as
 * the city user, fetches the online-rate reply directly through RetrofitHelper and passes its
 * first county bean in the intent. It keeps the controller and the recycler in fields for the
 * tests. The tests read the header counts, the percentage, the pie and the weather, then the
 * grouped rows of all four site types, the intent each row starts, the offline tab kept across a
 * return from a site, and a group header that collapses and expands. row finds a shown row by its
 * first text.
 */
package com.bravivan.water_monitoring_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivan.water_monitoring_app.activity.StatisticalActivity;
import com.bravivan.water_monitoring_app.activity.StatisticalDetailsActivity;
import com.bravivan.water_monitoring_app.activity.StatisticalDetailsTwoActivity;
import com.bravivan.water_monitoring_app.bean.OnlineRateBean;
import com.bravivan.water_monitoring_app.bean.OnlineRateDetailsBean;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.github.mikephil.charting.charts.PieChart;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 5: a county's site list (StatisticalActivity) opened with the county card's bean, its
 * counts, pie, weather, grouped sites, online/offline tabs, group headers and site details.
 */
@Config(qualifiers = "w411dp-h1600dp")
public class SiteListTest extends AppTestCase {

    /**
     * The site recycler, whose rows run as a group header followed by that group's sites.
     */
    private RecyclerView sites;
    /**
     * Kept so a test can move the activity through pause, stop, restart and resume.
     */
    private ActivityController<StatisticalActivity> controller;

    /** Opens the list of 东川县 as the city overview's card does, with the city's reply bean. */
    private Activity open() {
        // The city login both stores the session and supplies the token for the direct request
        // below.
        String token = login("city", "city123").getToken();
        // blockingFirst waits for the first reply the request emits; item 0 of its data is the
        // county whose list opens.
        OnlineRateBean county = RetrofitHelper.getInterfaceApi().ONLINE_RATE_DATA(token).blockingFirst().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticalActivity.class);
        // The bean travels as an intent extra, which putExtra accepts only as a Serializable or
        // Parcelable object.
        intent.putExtra("OnlineRateBean", county);
        controller = Robolectric.buildActivity(StatisticalActivity.class, intent).setup();
        Activity activity = controller.get();
        sites = activity.findViewById(R.id.recycler);
        // Rows exist only after the reply is bound, so this waits for the first child.
        waitFor(() -> sites.getChildCount() > 0);
        return activity;
    }

    /** The shown row whose first text is the given one. */
    private View row(String first) {
        // Settles first so that rows from the latest change are laid out before the search.
        settle();
        for (int i = 0; i < sites.getChildCount(); i++) {
            // Matching the text plus a newline stops a name from also matching a longer one that
            // starts with it.
            if (texts(sites.getChildAt(i)).startsWith(first + "\n")) {
                return sites.getChildAt(i);
            }
        }
        // The failure message lists every shown text, so it shows what the list held instead.
        throw new AssertionError(first + " not in\n" + texts(sites));
    }

    @Test
    public void siteListShowsCountyAndOpensRainSite() throws Exception {
        Activity activity = open();
        assertEquals("站点列表", text(activity, R.id.titlebar_tv));
        assertEquals("东川县", text(activity, R.id.tv_title));
        assertEquals("小雨\t22°", text(activity, R.id.tv_temperature));
        assertEquals(R.drawable.xiaoyu, shadowOf(((ImageView) activity.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId());
        // 4 online and 2 offline sites give 4 / 6 = 66.67% shown below.
        assertEquals("在线:\t4", text(activity, R.id.tv_online_top));
        assertEquals("离线:\t2", text(activity, R.id.tv_offline_top));
        assertEquals("66.67%", text(activity, R.id.tv_number));
        PieChart pie = activity.findViewById(R.id.piechart);
        // The pie holds the online count as its first entry and the offline count as its second.
        assertEquals(4f, pie.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
        assertEquals(2f, pie.getData().getDataSet().getEntryForIndex(1).getValue(), 0f);
        // Each group shows a header row of column names followed by its sites; soil rows carry
        // three depth values in place of one.
        assertEquals("雨量站名称\n时间\n雨量值\n东川镇雨量站\n2026-08-03 08:00\n35.5\n"
                + "河道站名称\n时间\n水位值\n东川河道站\n2026-08-03 08:00\n3.47\n"
                + "水库站名称\n时间\n水位值\n东川水库站\n2026-08-03 08:00\n215.83\n"
                + "墒情站名称\n时间\n10cm\n20cm\n40cm\n东川墒情站\n2026-08-03 08:00\n23.4\n23.8\n25.0\n", texts(sites));

        // A rain site opens StatisticalDetailsActivity with its id and name as extras.
        row("东川镇雨量站").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatisticalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("东川镇雨量站", next.getStringExtra("MonitorName"));

        // a shown group, its site lists filled, can be handed on serialized
        OnlineRateDetailsBean group = (OnlineRateDetailsBean) ((BaseNodeAdapter) sites.getAdapter()).getData().get(0);
        // The group must hold offline sites, so the serialization below covers a non-empty list.
        assertFalse(group.getList().getUnOnline().isEmpty());
        // writeObject throws when any object reached from the group cannot be serialized, so this
        // passes only if the whole group can be written.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(group);
    }

    @Test
    public void tabsGroupsAndSiteTypesChooseWhatShowsAndOpens() {
        Activity activity = open();
        // offline tab: the offline sites, their time column relabelled; a rain site opens the rain details
        activity.findViewById(R.id.tv_offline).performClick();
        waitFor(() -> texts(sites).contains("青石村雨量站"));
        // Reservoir and soil headers stay with no sites under them, and every header's second
        // column reads the offline time.
        String offline = "雨量站名称\n离线时间\n青石村雨量站\n2026-07-16 09:00\n河道站名称\n离线时间\n柳林河道站\n2026-07-16 08:00\n"
                + "水库站名称\n离线时间\n墒情站名称\n离线时间\n";
        assertEquals(offline, texts(sites));
        row("青石村雨量站").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatisticalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));

        // back from the site: the list reloaded on return is still the offline one
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(offline, texts(sites));

        // online tab again: a river site opens the other details screen
        activity.findViewById(R.id.tv_online).performClick();
        waitFor(() -> texts(sites).contains("东川河道站"));
        // A river site opens StatisticalDetailsTwoActivity in place of the rain details screen.
        row("东川河道站").performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatisticalDetailsTwoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
        assertEquals("东川河道站", next.getStringExtra("MonitorName"));

        // a group header collapses its sites and expands them again, its arrow following
        View header = row("雨量站名称");
        // The down arrow marks an expanded group.
        assertEquals(R.drawable.down, shadowOf(header.findViewById(R.id.tv_image).getBackground()).getCreatedFromResId());
        header.performClick();
        settle();
        // The rain site disappears while the river group stays, so collapsing affects one group
        // only.
        assertFalse(texts(sites).contains("东川镇雨量站"));
        // The header is looked up again because collapsing can rebind it to a different row view;
        // the right arrow marks a collapsed group.
        assertEquals(R.drawable.right, shadowOf(row("雨量站名称").findViewById(R.id.tv_image).getBackground()).getCreatedFromResId());
        assertTrue(texts(sites).contains("东川河道站"));
        // A second tap expands the group, and its site rows return under the header.
        row("雨量站名称").performClick();
        settle();
        assertTrue(texts(sites).startsWith("雨量站名称\n时间\n雨量值\n东川镇雨量站\n"));
    }
}
