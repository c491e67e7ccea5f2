/*
 * Robolectric tests of the launcher screen. launch resolves the launcher activity from the package
 * manager's launch intent, as the system would, and click taps a view and returns the intent that
 * tap started. Each test therefore checks navigation through the started component and its extras:
 * which buttons are shown and where they lead, which page the read button opens before and after a
 * page is saved, and the share chooser's plain-text intent.
 */
package com.melsanix.sqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {

    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melsanix.sqr");
        // Loading the class named by the manifest's launch component keeps the test tied to
        // whichever activity the manifest marks as launcher.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so consecutive click calls each
        // see only their own start, or null if nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsFromTheManifestWithItsButtons() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof LandingPageActivity);
        for (int id : new int[]{R.id.read, R.id.surah_list, R.id.parah_list, R.id.exit, R.id.share})
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_Add).getVisibility());
        assertEquals(SurahListActivity.class.getName(), click(activity, R.id.surah_list).getComponent().getClassName());
        assertEquals(IndexActivity.class.getName(), click(activity, R.id.parah_list).getComponent().getClassName());
        // The button with id exit opens the bookmark list.
        assertEquals(BookMarkListActivity.class.getName(), click(activity, R.id.exit).getComponent().getClassName());
    }

    @Test
    public void readOpensTheSavedPageOrPageOne() throws Exception {
        Activity activity = launch();
        Intent first = click(activity, R.id.read);
        assertEquals(PDFActivity.class.getName(), first.getComponent().getClassName());
        // With nothing saved yet, read opens page index 1, not 0.
        assertEquals(1, first.getIntExtra("key_page_index", -1));

        // Saving 321 under NUMBER, as PDFActivity.showPage does, changes the page that read sends
        // next.
        Utils.setPageNumber(activity, "NUMBER", 321);
        assertEquals(321, click(activity, R.id.read).getIntExtra("key_page_index", -1));
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() throws Exception {
        Intent chooser = click(launch(), R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.melsanix.sqr"));
    }
}
