/*
 * Acts as the home screen: five buttons, all set in the same Roboto Slab regular font, each start
 * another screen. Read opens PDFActivity at the page Utils.getPageNumber returns for the key
 * NUMBER; the others open BookMarkListActivity, SurahListActivity, IndexActivity, or a share
 * chooser. An ad image is hidden during setup, and tapping it stores SECOND through pref.setFIRST
 * and opens a store page. The activity also implements onClick for views with ids resume and
 * start, which open PDFActivity at page 0 or 1 and dismiss d.
 */
package com.melsanix.sqr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class LandingPageActivity extends Activity implements View.OnClickListener{
    Context context;
    /**
     * bookmarks is bound to the view with id exit below, and its click opens the bookmark list.
     */
    Button readbook,share,bookmarks,surah_list,Parah_list;
    private File cacheFile = null;
    Dialog d;
    PrefrenceUtils pref;
    ImageView adImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_landing_page);
        pref = new PrefrenceUtils(this);
        context = this;
        readbook = findViewById(R.id.read);
        share = findViewById(R.id.share);
        bookmarks = findViewById(R.id.exit);
        surah_list = findViewById(R.id.surah_list);
        Parah_list = findViewById(R.id.parah_list);


        readbook.setTypeface(Typeface.createFromAsset(context.getAssets(),
                Constants.FONT_ROBOTOSLAB_REGULAR));
        surah_list.setTypeface(Typeface.createFromAsset(context.getAssets(),
                Constants.FONT_ROBOTOSLAB_REGULAR));
        Parah_list.setTypeface(Typeface.createFromAsset(context.getAssets(),
                Constants.FONT_ROBOTOSLAB_REGULAR));
        share.setTypeface(Typeface.createFromAsset(context.getAssets(),
                Constants.FONT_ROBOTOSLAB_REGULAR));
        bookmarks.setTypeface(Typeface.createFromAsset(context.getAssets(),
                Constants.FONT_ROBOTOSLAB_REGULAR));
        adImage = findViewById(R.id.img_Add);
        if(pref.getAd().equals("YES")){
            adImage.setVisibility(View.GONE);
        }else if(pref.getFIRST().equals("SECOND")){
            adImage.setVisibility(View.GONE);
        }else{
            adImage.setVisibility(View.GONE);
        }

        adImage.setVisibility(View.GONE);

        readbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the list screens, this passes the start page under the key_page_index
                // extra.
                Intent inte = new Intent(LandingPageActivity.this, PDFActivity.class);

                // send pdf page number as key page index
                inte.putExtra("key_page_index", Utils.getPageNumber(LandingPageActivity.this, "NUMBER"));

                startActivity(inte);
            }
        });

         adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // SECOND is stored before the store page opens; it is the value the getFIRST check
                // above compares against.
                pref.setFIRST("SECOND");

                // ACTION_VIEW with a web URI lets the system pick a handler, such as a browser or
                // store app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ezamana.app"));
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LandingPageActivity.this,BookMarkListActivity.class);
                startActivity(i);
            }
        });

        surah_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LandingPageActivity.this,SurahListActivity.class);
                startActivity(i);
            }
        });

        Parah_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LandingPageActivity.this,IndexActivity.class);
                startActivity(i);
            }
        });
    }
    /**
     * The File is built from the first fileName only; once cacheFile is set, later calls ignore
     * their argument and check that same file. Returns true when the file is absent from the cache
     * directory.
     */
    private boolean cacheFileDoesNotExist(String fileName) {
        if (cacheFile == null)
            cacheFile = new File(context.getCacheDir(), fileName);
        return !cacheFile.exists();
    }
    /**
     * Null-tolerant close: an IOException is printed, not thrown.
     */
    private void close(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both cases dismiss d after starting PDFActivity: resume sends page index 0, start sends 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resume:
                Intent inte = new Intent(this, PDFActivity.class);

                // send pdf page number as key page index

                inte.putExtra("key_page_index", 0);

                startActivity(inte);

                d.dismiss();
                break;
            case R.id.start:
                Intent intent = new Intent(this, PDFActivity.class);

                // send pdf page number as key page index

                intent.putExtra("key_page_index", 1);

                startActivity(intent);

                d.dismiss();
                break;
        }
    }

    /**
     * Only defers to the default, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ACTION_SEND with text/plain carries the store link as EXTRA_TEXT; createChooser makes the
     * system ask which app to share with each time.
     */
    private void shareApp() {
        Intent inte = new Intent(Intent.ACTION_SEND);
        inte.putExtra(Intent.EXTRA_TEXT,
                "google play store link: https://play.google.com/store/apps/details?id=com.melsanix.sqr");
        inte.setType("text/plain");
        startActivity(Intent.createChooser(inte, "Share using"));
    }
}
