/*
 * Displays a PDF shipped in the app's assets one page at a time. onCreate copies the asset into
 * the cache directory when it is absent, opens a PdfRenderer on that copy, shows the page the
 * starting intent asks for, and wires the previous, next and bookmark buttons. Every page change
 * goes through showPage, which clamps the request, draws the page and sets the shared index field
 * that the buttons and the bookmark dialog read. The renderer is opened in onCreate and closed in
 * onDestroy.
 */
package com.melsanix.sqr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reader. Shows page "key_page_index" (0-based) of the bundled PDF and saves each page it shows
 * under "NUMBER", which the landing page's read button resumes from.
 */
public class PDFActivity extends Activity {

    static final String PDF_FILE = "quran.pdf";

    Context context;
    ImageView page;
    Button previous, next, bookmark;
    PdfRenderer renderer;
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // The anonymous listeners below use this field as their Context for toasts, the dialog and
        // the database adapter.
        context = this;
        page = findViewById(R.id.pdf_page);
        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);
        bookmark = findViewById(R.id.bookmark);

        try {
            // PdfRenderer needs a seekable file, so the asset is copied into the cache once.
            File file = new File(getCacheDir(), PDF_FILE);
            // Copies only when the cached file is absent, so later launches reuse it.
            if (!file.exists()) {
                try (InputStream asset = getAssets().open(PDF_FILE);
                     OutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at end of stream, writing only
                    // the bytes actually read into the buffer each time.
                    for (int read; (read = asset.read(buffer)) != -1; )
                        output.write(buffer, 0, read);
                }
            }
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "The book could not be opened", Toast.LENGTH_LONG).show();
            finish();
            // Returning here skips showPage and the listeners, which would otherwise use the
            // renderer that was never set.
            return;
        }

        // Defaults to page 0 when the extra is missing; showPage clamps any out-of-range value.
        showPage(getIntent().getIntExtra("key_page_index", 0));

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the clamp in showPage: at index 0 this asks for -1 and the reader
                // stays on page 0.
                showPage(index - 1);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(index + 1);
            }
        });

        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText title = new EditText(context);
                new AlertDialog.Builder(context)
                        .setTitle("Bookmark title")
                        .setView(title)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Titles of only whitespace count as empty, so nothing is
                                // inserted; the dialog still closes after the toast.
                                if (title.getText().toString().trim().equals("")) {
                                    Toast.makeText(context, "Enter a title to save a bookmark", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                DatabseAdapter db = new DatabseAdapter(context);
                                db.open();
                                // The page is stored as the decimal string of the index at the
                                // moment OK is tapped, e.g. "12" for the thirteenth page.
                                db.insertBookMark(title.getText().toString(), String.valueOf(index));
                                db.close();
                                Toast.makeText(context, "Bookmark saved", Toast.LENGTH_LONG).show();
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        });
    }

    /**
     * Renders the page at i, kept inside the document, and saves it as the page to resume from.
     */
    private void showPage(int i) {
        // Clamps to the range 0 to pageCount - 1; e.g. with 848 pages, 848 becomes 847 and -1
        // becomes 0.
        index = Math.max(0, Math.min(i, renderer.getPageCount() - 1));
        PdfRenderer.Page pdfPage = renderer.openPage(index);
        Bitmap bitmap = Bitmap.createBitmap(pdfPage.getWidth(), pdfPage.getHeight(), Bitmap.Config.ARGB_8888);
        // The page is drawn over the bitmap's existing pixels, and a new ARGB bitmap is
        // transparent, so it is filled white first.
        bitmap.eraseColor(Color.WHITE);
        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // PdfRenderer allows only one open page at a time, so the page is closed before any later
        // showPage call opens another.
        pdfPage.close();
        page.setImageBitmap(bitmap);
        // Runs on every change, including the first page shown, so the saved resume page matches
        // the page on screen.
        Utils.setPageNumber(context, "NUMBER", index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the renderer closes the file descriptor that it was given.
        if (renderer != null)
            renderer.close();
    }
}
