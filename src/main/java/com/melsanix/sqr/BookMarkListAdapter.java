/*
 * Shows one row per bookmark title, each with a delete icon. Tapping the icon opens a confirm
 * dialog; OK deletes the database row whose _id sits at the same position in ids, then drops that
 * position from titles, ids and pages and refreshes the list. The caller must pass ArrayLists and
 * call setData with a page list of the same length and order before any delete is confirmed.
 */
package com.melsanix.sqr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows show bookmark titles. The titles and ids lists are the very lists passed in, so removals
 * here also change the caller's lists and the ArrayAdapter's backing data.
 */
public class BookMarkListAdapter extends ArrayAdapter<String> {

    Context context;
    ArrayList<String> titles;
    ArrayList<String> pages;
    ArrayList<String> ids;
    DatabseAdapter db;
    Typeface typeface;

    /**
     * titles goes to super, so getCount and getItem read that same list; both lists are cast to
     * ArrayList, so any other List type fails here with ClassCastException.
     */
    public BookMarkListAdapter(Context mcontext, int resource, List<String> titles ,List<String> ids) {
        super(mcontext, resource, titles);
        this.titles = (ArrayList<String>) titles;
        this.ids = (ArrayList<String>) ids;
        this.context = mcontext;
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/BLKCHCRY.TTF");
        db=new DatabseAdapter(context);
    }

    /**
     * Keeps the reference, not a copy, so removals in the delete handler also shorten the caller's
     * page list.
     */
    public void setData(ArrayList<String> pages) {
        this.pages = pages;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        // A fresh holder is made on every call, but it is replaced by the tagged one when a
        // recycled row is passed in, so only newly inflated rows keep it.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.book_mark_list_row, null);

            /** Bookmark Title Text **/
            holder.txtQName = convertView
                    .findViewById(R.id.txt_surahname);

            /** Delete Button **/
            holder.delete_book = convertView
                    .findViewById(R.id.delete_book);


            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();


        /*************************************
         * Bookmark Title
         ************************************/
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(),
                Constants.FONT_ROBOTOSLAB_REGULAR);

        holder.txtQName.setTypeface(custom_font);
        holder.txtQName.setText(titles.get(position ));

        // The listener is set again on each bind, so a recycled row's icon always deletes the
        // position that row currently shows.
        holder.delete_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle("Alert");
                alertDialog.setMessage("Are you sure you want to delete ?");
                alertDialog.setIcon(R.drawable.ic_launcher_new);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by _id, the value at the same index in ids. deleteBookmark
                        // opens and closes the connection itself.
                        db.deleteBookmark(ids.get(position));
                        db.close();
                        // All three lists are shortened at the same index to keep titles, ids
                        // and pages aligned.
                        titles.remove(position);
                        ids.remove(position);
                        pages.remove(position);
                        // Example: with titles [A, B, C], deleting position 1 leaves [A, C]; after
                        // the refresh C is bound at position 1, so its icon then deletes
                        // ids.get(1).
                        notifyDataSetChanged();
                        Toast.makeText(context, "Delete successfully......", Toast.LENGTH_LONG).show();
                    }
                });

                  alertDialog.show();


            }
        });

        // return the view
        return convertView;
    }

    private class ViewHolder {
        TextView txtQName;
        ImageView delete_book;
    }


}
