package com.bravivan.water_monitoring_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravivan.water_monitoring_app.activity.StatisticalHistoryDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: the rain history (StatisticalHistoryDetailsActivity) of station 1 as the details screen
 * opens it: period type from the popup list, date from the picker, query and reset; the three
 * period types ask the server for hours of a day, days of a month and months of a year.
 */
@Config(qualifiers = "w411dp-h1600dp")
public class RainHistoryTest extends AppTestCase {

    private Activity activity;
    private RecyclerView rows;

    private void open() {
        login("county", "county123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticalHistoryDetailsActivity.class);
        intent.putExtra("MonitorName", "东川镇雨量站");
        intent.putExtra("id", "1");
        activity = Robolectric.buildActivity(StatisticalHistoryDetailsActivity.class, intent).setup().get();
        rows = activity.findViewById(R.id.recycler);
        waitFor(() -> activity.findViewById(R.id.iv_nothings).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return text(activity, id);
    }

    /** Taps a view; the frame ends before the next tap, as between a user's taps. */
    private void tap(int id) {
        click(activity.findViewById(id));
    }

    /** Picks the period type from the popup list. */
    private void chooseType(int position) {
        tap(R.id.tv_selector_one);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Picks a date in the picker's dialog (month 0-based) and confirms it. */
    private void pickDate(int year, int month, int day) {
        tap(R.id.tv_selector_two);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Queries and waits for the rows of the reply. */
    private void query(int count) {
        tap(R.id.tv_query);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count
                && rows.getVisibility() == View.VISIBLE);
        settle();
    }

    @Test
    public void monthByDayQueryShowsRowsOfThePickedMonth() throws Exception {
        open();
        assertEquals("东川镇雨量站", text(R.id.titlebar_tv));
        assertEquals("日逐时", text(R.id.tv_selector_one));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(R.id.tv_selector_two));

        chooseType(1);
        assertEquals("月逐日", text(R.id.tv_selector_one));
        assertEquals("", text(R.id.tv_selector_two));
        tap(R.id.tv_query);
        assertEquals("请选择统计日期", ShadowToast.getTextOfLatestToast());
        // a pull in the same state tells the same, sends nothing and stops the spinner
        ShadowToast.reset();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        assertEquals("请选择统计日期", ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());

        pickDate(2026, 7, 3);
        assertEquals("2026-08", text(R.id.tv_selector_two));
        query(31);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_nothings).getVisibility());
        assertTrue(texts(rows).startsWith("2026-08-01\n0.0\n2026-08-02\n15.5\n2026-08-03\n35.5\n2026-08-04\n0.0\n"));
    }

    @Test
    public void periodTypesAskForHoursDaysOrMonthsAndResetGoesBackToToday() {
        open();
        pickDate(2026, 7, 3);
        assertEquals("2026-08-03", text(R.id.tv_selector_two));
        query(24);
        assertTrue(texts(rows).contains("\n05:00\n0.0\n06:00\n12.0\n07:00\n19.5\n08:00\n4.0\n09:00\n0.0\n"));

        chooseType(2);
        assertEquals("年逐月", text(R.id.tv_selector_one));
        pickDate(2026, 7, 3);
        assertEquals("2026", text(R.id.tv_selector_two));
        query(12);
        assertTrue(texts(rows).startsWith("2026-01\n0.0\n"));
        assertTrue(texts(rows).contains("\n2026-07\n18.0\n2026-08\n51.0\n2026-09\n0.0\n"));

        tap(R.id.tv_reset);
        assertEquals("日逐时", text(R.id.tv_selector_one));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(R.id.tv_selector_two));
        waitFor(() -> activity.findViewById(R.id.iv_nothings).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
    }
}
