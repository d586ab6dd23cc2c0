/*
 * Logs in as each user kind, opens the warning tab of MainFristActivity through Robolectric and
 * checks the rows the tab shows. The county test keeps the first adapter to prove that a pull
 * reloads the list, and checks that the swipe layout only refreshes when the list is at its top.
 * The city test taps area rows and checks that the records are inserted below the tapped area and
 * removed again.
 */
package com.bravivan.water_monitoring_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravivan.water_monitoring_app.activity.MainFristActivity;
import com.bravivan.water_monitoring_app.fragment.MainRainfallFragment;
import com.bravivan.water_monitoring_app.fragment.MainRainfallTwoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Jobs 11 and 12: the warning records tab, as a list of the first area's records for a county
 * user (MainRainfallFragment, pull to refresh) and grouped by area for a city user
 * (MainRainfallTwoFragment, groups expand and collapse).
 */
public class WarningRecordsTest extends AppTestCase {

    @Test
    public void countyUserSeesFirstAreaRecordsAndPullsToRefresh() throws Exception {
        login("county", "county123");
        View tab = openWarningTab(MainRainfallFragment.class);
        ListView list = tab.findViewById(R.id.lv_warning_record);
        // Rows are read only once the list has an adapter; that adapter is kept in shown so that a
        // reload can later be told apart by a new adapter instance.
        waitFor(() -> list.getAdapter() != null);
        ListAdapter shown = list.getAdapter();
        // Three records for the first area; rows 0 and 2 carry 08-03 and 07-15, so the newest
        // record comes first.
        assertEquals(3, shown.getCount());
        assertEquals("东川镇雨量站\n雨量较大,请准备转移\n时间：2026-08-03 08:10\n", texts(shown.getView(0, null, list)));
        assertEquals("青石村雨量站\n雨量较大,请准备转移\n时间：2026-07-15 07:10\n", texts(shown.getView(2, null, list)));
        assertEquals(View.VISIBLE, list.getVisibility());
        // With records present, the empty-state image stays hidden while the list shows.
        assertEquals(View.GONE, tab.findViewById(R.id.iv_nothings).getVisibility());

        SwipeRefreshLayout refresh = tab.findViewById(R.id.swipeRefreshLayout);
        // with its first row partly scrolled off, a pull scrolls the list back instead of refreshing
        list.scrollListBy(10);
        // canChildScrollUp decides whether a pull scrolls the list or starts a refresh, so it is
        // checked both scrolled and back at the top before pulling.
        assertTrue(refresh.canChildScrollUp());
        list.scrollListBy(-10);
        assertFalse(refresh.canChildScrollUp());
        pull(refresh);
        // The count stays at 3 after the reload, so only a change of adapter instance shows that
        // the refresh ran.
        waitFor(() -> list.getAdapter() != shown);
        assertEquals(3, list.getAdapter().getCount());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void cityUserSeesRecordsGroupedByAreaAndExpandsAndCollapsesGroups() {
        login("city", "city123");
        View tab = openWarningTab(MainRainfallTwoFragment.class);
        RecyclerView list = tab.findViewById(R.id.lv_warning_record);
        // Collapsed, the list holds one row per area, three in all.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals("东川县\n西岭县\n南湖县\n", texts(list));

        // Expanding the third area inserts its two records right after it at positions 3 and 4, so
        // the item count goes from 3 to 5.
        tap(list, 2);
        waitFor(() -> list.getAdapter().getItemCount() == 5 && row(list, 4) != null);
        assertEquals("南湖镇雨量站\n雨量较大,请准备转移\n时间：2026-08-03 07:10\n", texts(row(list, 3)));
        assertEquals("南湖镇雨量站\n雨量较大,请立即转移\n时间：2026-08-02 17:10\n", texts(row(list, 4)));
        tap(list, 2);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // After the collapse back to 3, expanding the second area inserts its single record at
        // position 2 and pushes 南湖县 down to position 3.
        tap(list, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 4 && row(list, 2) != null);
        assertEquals("西岭镇雨量站\n雨量较大,请立即转移\n时间：2026-08-03 05:10\n", texts(row(list, 2)));
        assertEquals("南湖县\n", texts(row(list, 3)));
    }

    /**
     * Returns null while the position has no bound view holder, so the waits above check that a
     * row exists before its text is read.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        settle();
    }

    /** Starts the main screen with the stored login, taps the warning tab, returns its view. */
    private static View openWarningTab(Class<? extends Fragment> type) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the warning tab is clicked.
        MainFristActivity activity = Robolectric.buildActivity(MainFristActivity.class).setup().get();
        settle();
        activity.findViewById(R.id.rb_warning).performClick();
        settle();
        return tab(activity, type).getView();
    }
}
