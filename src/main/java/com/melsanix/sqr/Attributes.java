/*
 * Holds the database name and the bookmark table's name, column names and CREATE statement as
 * constants, which DatabseAdapter and BookMarkListActivity use to build queries and look up column
 * indexes.
 */
package com.melsanix.sqr;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class Attributes {

    SQLiteDatabase ourDatabase;

    // Database Variable

    static final String DATABASE_NAME = "QuranPDF";

    /******************************************************
     * Create Table Bookmark
     *****************************************************/

    // Table Name
    public static final String TABLE_BOOKMARK= "table_bookmark";

    // Table Column Name for BookmarkTable

    public static final String KEY_BOOKMARK_ID = "key_bookmark_id";
    public static final String KEY_BOOKMARK_TITLE = "key_bookmark_title";
    public static final String KEY_BOOKMARK_PAGE = "key_bookmark_page";

    /**
     * The row key is _ID, an autoincrementing integer; the other columns are TEXT, so pages come
     * back as strings that readers parse.
     */
    public static final String CREATE_TABLE_BOOKMARK = "CREATE TABLE " + TABLE_BOOKMARK + " ("
            + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_BOOKMARK_ID + " TEXT, "
            + KEY_BOOKMARK_TITLE + " TEXT, "
            + KEY_BOOKMARK_PAGE + " TEXT);";

}
