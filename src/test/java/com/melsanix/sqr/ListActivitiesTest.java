/*
 * Robolectric tests of the surah list and part index screens, checking each list's row count and
 * the page a tapped row sends to PDFActivity. tap performs the list's item click on a freshly
 * built row view and reads key_page_index from the started intent; the bookmark tests reuse it.
 */
package com.melsanix.sqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListActivitiesTest {

    /** Taps row pos and returns the page that the started PDFActivity is sent to. */
    static int tap(Activity activity, int listId, int pos) {
        ListView list = activity.findViewById(listId);
        // pos serves as both position and id; the started intent is then taken from the activity's
        // shadow.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), started.getComponent().getClassName());
        // -1 marks an intent that carries no page.
        return started.getIntExtra("key_page_index", -1);
    }

    static int rows(Activity activity, int listId) {
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    @Test
    public void surahListHas114RowsAndOpensTheSurahPage() {
        Activity activity = Robolectric.buildActivity(SurahListActivity.class).setup().get();
        assertEquals(114, rows(activity, R.id.surah));
        assertEquals(67, tap(activity, R.id.surah, 2));
        assertEquals(847, tap(activity, R.id.surah, 113));
        // Checks that row 73's page lies between those of rows 72 and 74.
        int page = tap(activity, R.id.surah, 73);
        assertTrue(tap(activity, R.id.surah, 72) <= page && page <= tap(activity, R.id.surah, 74));
    }

    @Test
    public void partIndexHas30RowsAndOpensThePartPage() {
        Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertEquals(30, rows(activity, R.id.parah));
        assertEquals(28, tap(activity, R.id.parah, 1));
    }
}
