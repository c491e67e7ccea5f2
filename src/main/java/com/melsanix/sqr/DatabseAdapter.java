package com.melsanix.sqr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabseAdapter {

    Context dbcontext;
    DatabaseHelper sqliteHelper;
    SQLiteDatabase sqLiteDatabase;

    private static final String TAG = "DBAdapter";

    public DatabseAdapter(Context mcontext) {
        this.dbcontext = mcontext;
    }


    // open function for data base
    public DatabseAdapter open() {
        try {
            sqliteHelper = new DatabaseHelper(dbcontext,
                    Attributes.DATABASE_NAME, null, 12);
            sqLiteDatabase = sqliteHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    //close function for database
    public void close() {
        try {
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen())
                sqLiteDatabase.close();
            if (sqliteHelper != null)
                sqliteHelper.close();
        } catch (Exception e) {
        }

    }
    /******************************************************
     * Fetch and select data from BookmarkTable
     *****************************************************/


    public Cursor getAllBookMark() {

        String sql = "select * from " +Attributes.TABLE_BOOKMARK;
        return sqLiteDatabase.rawQuery(sql, null);
    }

    /**
     * This function is use for insert record in BookmarkTable
     */

    public void insertBookMark(String b_title, String b_pageNo) {

        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put(Attributes.KEY_BOOKMARK_TITLE, b_title);
            contentValues.put(Attributes.KEY_BOOKMARK_PAGE, b_pageNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Insert bookmark in table_bookmark table
        sqLiteDatabase.insert(Attributes.TABLE_BOOKMARK, null, contentValues);
    }

    public boolean deleteBookmark(String bookmarkId) {
        open();
        // bookmarkId must be the _id value as text. Returns true if at least one row was removed.
        int i = sqLiteDatabase.delete(Attributes.TABLE_BOOKMARK, " _id =?", new String[]{bookmarkId});
        close();
        return i > 0;
    }



}
