/*
 * Shows a fixed list of 30 entries and opens PDFActivity at the page tied to the tapped entry.
 * onCreate fills three lists in the same index order: display names, labels from -1 to -30, and
 * start page numbers. The names are the adapter's items and the labels reach it through setData;
 * the page list is kept here. onItemClick uses the tapped position to pick from the page list, so
 * index i of all three lists must describe the same entry.
 */
package com.melsanix.sqr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class IndexActivity extends Activity implements AdapterView.OnItemClickListener {

    Context context;
    ListView list;
    /**
     * Page sent for row i; read only in onItemClick.
     */
    ArrayList<Integer> parahPageNumber;
    ArrayList<String> parahNumber;
    ArrayList<String> parahName;
    private File cacheFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        context = this;
        list = findViewById(R.id.parah);

        // The lists are created empty on every onCreate, so a recreated activity rebuilds all
        // three from scratch.
        parahName = new ArrayList<String>();
        parahNumber = new ArrayList<String>();
        parahPageNumber = new ArrayList<Integer>();
        // Thirty names, one per row, each beginning with a space; their order fixes which label
        // and page number each row gets.
        parahName.add(" \u0627\u0644\u0645");
        parahName.add(" \u0633\u064e\u064a\u064e\u0642\u064f\u0648\u0644\u064f");
        parahName.add(" \u062a\u0650\u0644\u0652\u0643\u064e \u0627\u0644\u0631\u0651\u064f\u0633\u064f\u0644\u064f");
        parahName.add(" \u0644\u064e\u0646\u0652 \u062a\u064e\u0646\u064e\u0627\u0644\u064f\u0648\u0627");
        parahName.add(" \u0648\u064e\u0627\u0644\u0652\u0645\u064f\u062d\u0652\u0635\u064e\u0646\u064e\u0627\u062a\u064f");
        parahName.add(" \u0644\u064e\u0627 \u064a\u064f\u062d\u0650\u0628\u0651\u064f \u0627\u0644\u0644\u0651\u064e\u0647\u064f");
        parahName.add(" \u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0645\u0650\u0639\u064f\u0648\u0627");
        parahName.add(" \u0648\u064e\u0644\u064e\u0648\u0652 \u0623\u064e\u0646\u0651\u064e\u0646\u064e\u0627");
        parahName.add(" \u0642\u064e\u0627\u0644\u064e \u0627\u0644\u0652\u0645\u064e\u0644\u064e\u0623\u064f");
        parahName.add(" \u0648\u064e\u0627\u0639\u0652\u0644\u064e\u0645\u064f\u0648\u0627");
        parahName.add(" \u064a\u064e\u0639\u0652\u062a\u064e\u0630\u0650\u0631\u064f\u0648\u0646\u064e");
        parahName.add(" \u0648\u064e\u0645\u064e\u0627 \u0645\u0650\u0646\u0652 \u062f\u064e\u0627\u0628\u0651\u064e\u0629\u064d");
        parahName.add(" \u0648\u064e\u0645\u064e\u0627 \u0623\u064f\u0628\u064e\u0631\u0651\u0650\u0626\u064f");
        parahName.add(" \u0631\u064f\u0628\u064e\u0645\u064e\u0627");
        parahName.add(" \u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u064a");
        parahName.add(" \u0642\u064e\u0627\u0644\u064e \u0623\u064e\u0644\u064e\u0645\u0652");
        parahName.add(" \u0627\u0642\u0652\u062a\u064e\u0631\u064e\u0628\u064e");
        parahName.add(" \u0642\u064e\u062f\u0652 \u0623\u064e\u0641\u0652\u0644\u064e\u062d\u064e");
        parahName.add(" \u0648\u064e\u0642\u064e\u0627\u0644\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u064a\u0646\u064e");
        parahName.add(" \u0623\u064e\u0645\u0651\u064e\u0646\u0652 \u062e\u064e\u0644\u064e\u0642\u064e");
        parahName.add(" \u0627\u062a\u0652\u0644\u064f \u0645\u064e\u0627 \u0623\u064f\u0648\u062d\u0650\u064a\u064e");
        parahName.add(" \u0648\u064e\u0645\u064e\u0646\u0652 \u064a\u064e\u0642\u0652\u0646\u064f\u062a\u0652");
        parahName.add(" \u0648\u064e\u0645\u064e\u0627 \u0644\u0650\u064a\u064e");
        parahName.add(" \u0641\u064e\u0645\u064e\u0646\u0652 \u0623\u064e\u0638\u0652\u0644\u064e\u0645\u064f");
        parahName.add(" \u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650 \u064a\u064f\u0631\u064e\u062f\u0651\u064f");
        parahName.add(" \u062d\u0645");
        parahName.add(" \u0642\u064e\u0627\u0644\u064e \u0641\u064e\u0645\u064e\u0627 \u062e\u064e\u0637\u0652\u0628\u064f\u0643\u064f\u0645\u0652");
        parahName.add(" \u0642\u064e\u062f\u0652 \u0633\u064e\u0645\u0650\u0639\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u064f");
        parahName.add(" \u062a\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u064a");
        parahName.add(" \u0639\u064e\u0645\u0651\u064e \u064a\u064e\u062a\u064e\u0633\u064e\u0627\u0621\u064e\u0644\u064f\u0648\u0646\u064e");

        // Labels run from -1 to -30 in row order and go to the adapter through setData, not to the
        // page lookup.
        parahNumber.add("-1");
        parahNumber.add("-2");
        parahNumber.add("-3");
        parahNumber.add("-4");
        parahNumber.add("-5");
        parahNumber.add("-6");
        parahNumber.add("-7");
        parahNumber.add("-8");
        parahNumber.add("-9");
        parahNumber.add("-10");
        parahNumber.add("-11");
        parahNumber.add("-12");
        parahNumber.add("-13");
        parahNumber.add("-14");
        parahNumber.add("-15");
        parahNumber.add("-16");
        parahNumber.add("-17");
        parahNumber.add("-18");
        parahNumber.add("-19");
        parahNumber.add("-20");
        parahNumber.add("-21");
        parahNumber.add("-22");
        parahNumber.add("-23");
        parahNumber.add("-24");
        parahNumber.add("-25");
        parahNumber.add("-26");
        parahNumber.add("-27");
        parahNumber.add("-28");
        parahNumber.add("-29");
        parahNumber.add("-30");

        // Thirty start pages in row order, rising from 1 to 818. Most steps are 28 pages, but some
        // differ: 532 to 558 is 26, 666 to 696 is 30 and 786 to 818 is 32, so the values cannot be
        // computed from a fixed stride.
        parahPageNumber.add(1);
        parahPageNumber.add(28);
        parahPageNumber.add(56);
        parahPageNumber.add(84);
        parahPageNumber.add(112);
        parahPageNumber.add(140);
        parahPageNumber.add(168);
        parahPageNumber.add(196);
        parahPageNumber.add(224);
        parahPageNumber.add(252);
        parahPageNumber.add(280);
        parahPageNumber.add(308);
        parahPageNumber.add(336);
        parahPageNumber.add(364);
        parahPageNumber.add(392);
        parahPageNumber.add(420);
        parahPageNumber.add(448);
        parahPageNumber.add(476);
        parahPageNumber.add(504);
        parahPageNumber.add(532);
        parahPageNumber.add(558);
        parahPageNumber.add(586);
        parahPageNumber.add(612);
        parahPageNumber.add(640);
        parahPageNumber.add(666);
        parahPageNumber.add(696);
        parahPageNumber.add(726);
        parahPageNumber.add(756);
        parahPageNumber.add(786);
        parahPageNumber.add(818);

        // ListAdapter here is this package's class, given resource 0 and the name list as items;
        // setData then hands it the labels.
        ListAdapter adapter = new ListAdapter(this, 0, parahName);
        adapter.setData(parahNumber);
        list.setAdapter(adapter);
        // The activity itself handles taps, which routes every row click to onItemClick below.
        list.setOnItemClickListener(this);

    }

    /**
     * pos comes straight from the ListView and indexes parahPageNumber. Example: tapping the
     * second row gives pos 1, which sends 28 as key_page_index; the last row, pos 29, sends 818.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

        Intent inte = new Intent(this, PDFActivity.class);

        // send pdf page number as key page index
        inte.putExtra("key_page_index", parahPageNumber.get(pos));

        startActivity(inte);

    }

    /**
     * Closes a non-null Closeable; a null argument does nothing, and an IOException is printed
     * rather than thrown, so callers carry on.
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
}
