/*
 * Robolectric tests of the bookmark list screen, driven through the same table that DatabseAdapter
 * writes. One test starts with an empty table and expects a toast and the activity finishing. The
 * other seeds two rows, deletes the first through its delete button and confirmation dialog, and
 * checks both the list and the table. bookmarksInTable counts rows straight through the adapter
 * and is also used by PDFActivityTest.
 */
package com.melsanix.sqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookMarkListActivityTest {

    static int bookmarksInTable() {
        DatabseAdapter db = new DatabseAdapter(RuntimeEnvironment.getApplication()).open();
        int count = db.getAllBookMark().getCount();
        db.close();
        return count;
    }

    @Test
    public void withNoBookmarksItSaysSoAndFinishes() {
        Activity activity = Robolectric.buildActivity(BookMarkListActivity.class).setup().get();
        assertEquals("No bookmarks available...", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingARowRemovesItAndTheRestKeepTheirPages() {
        DatabseAdapter db = new DatabseAdapter(RuntimeEnvironment.getApplication()).open();
        db.insertBookMark("First", "10");
        db.insertBookMark("Second", "20");
        db.close();
        Activity activity = Robolectric.buildActivity(BookMarkListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.bookmark);

        // getView builds a fresh view for row 0; clicking its delete button raises the
        // confirmation dialog checked next.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_book).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete ?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the positive button posted before the list and the
        // table are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, bookmarksInTable());
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.txt_surahname);
        assertEquals("Second", title.getText().toString());
        // The remaining row still opens page 20, so the deletion did not shift saved pages onto
        // other rows.
        assertEquals(20, ListActivitiesTest.tap(activity, R.id.bookmark, 0));
    }
}
