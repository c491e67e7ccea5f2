package com.melsanix.sqr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Lists rows from table_bookmark. bookId, bookName and bookPage are filled in the same
 * loop, so index i in each list belongs to the same row.
 */
public class BookMarkListActivity extends Activity implements AdapterView.OnItemClickListener {

    Context context;
    ListView list;
    ArrayList<String> bookName;
    ArrayList<String> bookPage;
    ArrayList<String> bookId;
    DatabseAdapter db;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark_list);
        list = findViewById(R.id.bookmark);

        bookName = new ArrayList<String>();
        bookPage = new ArrayList<String>();
        bookId = new ArrayList<String>();
        db=new DatabseAdapter(this);
        db.open();
        Cursor cursor = db.getAllBookMark();
        if (cursor.getCount() > 0) {
            try {

                bookName.clear();
                bookPage.clear();

                if (cursor != null) {
                    cursor.moveToFirst();
                }

                if (cursor.moveToFirst()) {
                    do {
                        bookId.add(cursor.getString(cursor.getColumnIndex("_id")));
                        bookName.add(cursor.getString(cursor.getColumnIndex(Attributes.KEY_BOOKMARK_TITLE)));
                        // The adapter receives these through setData and removes a deleted row's
                        // page with its title and id, so onItemClick reads the page from here.
                        String page = cursor.getString(cursor.getColumnIndex(Attributes.KEY_BOOKMARK_PAGE));
                        bookPage.add(page);
                        // Page text that is not an integer throws here, and the catch ends the
                        // loop, keeping only the rows read before it.
                        Integer.parseInt(page);
                    } while (cursor.moveToNext());
                }

                cursor.close();

            } catch (Exception exception) {
                exception.printStackTrace();

            }
        }else {
            cursor.close();
            Toast.makeText(BookMarkListActivity.this, "No bookmarks available...", Toast.LENGTH_LONG).show();
            // finish() does not return, so the adapter below is still built, over empty lists.
            finish();
        }
        db.close();

        BookMarkListAdapter adapter = new BookMarkListAdapter(this, 0, bookName,bookId);
        adapter.setData(bookPage);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

        Intent inte = new Intent(this, PDFActivity.class);

        // send pdf page number as key page index
        inte.putExtra("key_page_index", Integer.valueOf(bookPage.get(pos)));

        startActivity(inte);

    }
}
