/*
 * Robolectric tests of the reader screen. open starts PDFActivity with a page extra, savedPage
 * reads the resume page stored under NUMBER, and bookmark fills in and confirms the title dialog.
 * render draws a page on its own from the cached copy of the book that PDFActivity made, with the
 * same white fill and render mode, so the shown bitmap can be compared pixel for pixel. The tests
 * cover the shown and saved page, clamping at both ends, a bookmark opening its page from the
 * list, and a blank title being refused.
 */
package com.melsanix.sqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {

    static Activity open(int page) {
        Intent intent = new Intent().putExtra("key_page_index", page);
        return Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
    }

    static int savedPage(Activity activity) {
        return Utils.getPageNumber(activity, "NUMBER");
    }

    static void bookmark(Activity activity, String title) {
        activity.findViewById(R.id.bookmark).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(title);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work queued by the click finishes before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page as the PDF draws it on white, read straight from the copied book. */
    static Bitmap render(Activity activity, int index) throws Exception {
        // Reads the copy that PDFActivity placed in the cache directory, so render works only
        // after open has run.
        File book = new File(activity.getCacheDir(), "quran.pdf");
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(book, ParcelFileDescriptor.MODE_READ_ONLY));
             PdfRenderer.Page page = renderer.openPage(index)) {
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    @Test
    public void showsTheSentPageAndSavesIt() throws Exception {
        Activity activity = open(5);
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.pdf_page)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(render(activity, 5)));
        // Comparing against page 6 as well shows that sameAs tells pages apart, so the match with
        // page 5 carries weight.
        assertFalse(shown.sameAs(render(activity, 6)));
        assertEquals(5, savedPage(activity));
    }

    @Test
    public void previousAndNextMoveOnePageInsideTheBook() {
        Activity activity = open(0);
        // At index 0, previous is clamped and the saved page stays 0.
        activity.findViewById(R.id.previous).performClick();
        assertEquals(0, savedPage(activity));
        activity.findViewById(R.id.next).performClick();
        assertEquals(1, savedPage(activity));
        activity.findViewById(R.id.previous).performClick();
        assertEquals(0, savedPage(activity));

        // Index 847 is the last page, so next leaves the saved page there.
        Activity last = open(847);
        last.findViewById(R.id.next).performClick();
        assertEquals(847, savedPage(last));
    }

    @Test
    public void aBookmarkWithATitleOpensItsPageFromTheList() {
        bookmark(open(12), "Ayat al-Kursi");
        Activity list = Robolectric.buildActivity(BookMarkListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.bookmark);
        TextView title = rows.getAdapter().getView(0, null, rows).findViewById(R.id.txt_surahname);
        assertEquals("Ayat al-Kursi", title.getText().toString());
        assertEquals(12, ListActivitiesTest.tap(list, R.id.bookmark, 0));
    }

    @Test
    public void anEmptyTitleStoresNothing() {
        bookmark(open(3), "  ");
        // The two spaces trim to an empty title, so the table stays empty and the warning is the
        // latest toast.
        assertEquals(0, BookMarkListActivityTest.bookmarksInTable());
        assertEquals("Enter a title to save a bookmark", ShadowToast.getTextOfLatestToast());
    }
}
