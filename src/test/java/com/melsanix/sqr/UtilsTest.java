/*
 * Robolectric tests of Utils: the close dialog's two buttons, and the exception log written to
 * external storage. closeDialog shows the dialog and returns the latest one Robolectric recorded,
 * so each call yields a new dialog for the same activity. The log test writes two exceptions, one
 * with a cause, then splits the file on its separators to check each entry.
 */
package com.melsanix.sqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    static Dialog closeDialog(Activity activity) {
        Utils.showCloseDialog(activity);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void closeDialogYesFinishesAndNoStays() {
        Activity activity = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        Dialog dialog = closeDialog(activity);
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        // No dismisses the dialog but leaves the activity running.
        assertFalse(activity.isFinishing());

        dialog = closeDialog(activity);
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exceptionsAreAppendedWithTheirCause() throws Exception {
        Utils.writeExceptionToFile(Thread.currentThread(), new IllegalStateException("first"));
        Utils.writeExceptionToFile(Thread.currentThread(),
                new RuntimeException("second", new IllegalArgumentException("the cause")));

        // Reads the whole log from the external storage directory under
        // Constants.EXCEPTION_FILE_NAME.
        String log = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                Constants.EXCEPTION_FILE_NAME).toPath()));
        // Each entry ends with the End separator, so two writes give two pieces; String.split
        // drops the trailing empty piece after the last separator.
        String[] entries = log.split("--------------End-----------------\n\n");
        assertEquals(2, entries.length);
        assertTrue(entries[0].contains("java.lang.IllegalStateException: first"));
        assertTrue(entries[1].contains("java.lang.RuntimeException: second"));
        // The text after the Reason marker must hold the cause, so the cause is written after the
        // top-level exception.
        assertTrue(entries[1].split("--------- Reason ---------")[1]
                .contains("java.lang.IllegalArgumentException: the cause"));
    }
}
