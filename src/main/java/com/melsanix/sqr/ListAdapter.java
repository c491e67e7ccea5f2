package com.melsanix.sqr;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each name from QList beside the entry at the same index of ParahNumber, both in the font
 * loaded from the assets.
 */
public class ListAdapter extends ArrayAdapter<String> {

	Context context;
	ArrayList<String> QList;
 ArrayList<String> ParahNumber;

	private class ViewHolder {
		TextView txtQName;
		 TextView txtPNumber;
	}
	 Typeface typeface;

	public ListAdapter(Context context, int textViewResourceId, List<String> QNames) {
		super(context, textViewResourceId, QNames);
		// QNames must be an ArrayList or this cast throws.
		this.QList = (ArrayList<String>) QNames;
		this.context = context;
		 typeface=Typeface.createFromAsset(context.getAssets(), "fonts/BLKCHCRY.TTF"); 
	}
 
	/**
	 * Must be called before rows are drawn, with at least as many entries as QList, or getView
	 * fails.
	 */
	public void setData(ArrayList<String>ParahNumber){
		this.ParahNumber=ParahNumber;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = new ViewHolder();

		 
		if (convertView == null) {
			 
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.list_row, null);
			holder.txtQName = (TextView) convertView
					.findViewById(R.id.txt_surahname);	
			holder.txtPNumber = (TextView) convertView
					.findViewById(R.id.txt_number);	
			  	// The tag keeps the holder so a recycled row skips the view lookups.
			  	convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
			
		holder.txtQName.setTypeface(Typeface.createFromAsset(context.getAssets(),
				Constants.FONT_ROBOTOSLAB_REGULAR));
		holder.txtQName.setText(QList.get(position));
		holder.txtQName.setTypeface(typeface);
		
		holder.txtPNumber.setTypeface(Typeface.createFromAsset(context.getAssets(),
				Constants.FONT_ROBOTOSLAB_REGULAR));
		holder.txtPNumber.setText(ParahNumber.get(position));
		holder.txtPNumber.setTypeface(typeface);
		 

		return convertView;
	}

}
