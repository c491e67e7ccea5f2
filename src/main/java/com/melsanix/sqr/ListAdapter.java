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
 * Shows each entry of names beside the entry at the same index of numbers, both in the font
 * loaded from the assets.
 */
public class ListAdapter extends ArrayAdapter<String> {

	Context context;
	ArrayList<String> names;
 ArrayList<String> numbers;

	private class ViewHolder {
		TextView txtQName;
		 TextView txtPNumber;
	}
	 Typeface typeface;

	public ListAdapter(Context context, int textViewResourceId, List<String> names) {
		super(context, textViewResourceId, names);
		// names must be an ArrayList or this cast throws.
		this.names = (ArrayList<String>) names;
		this.context = context;
		 typeface=Typeface.createFromAsset(context.getAssets(), "fonts/BLKCHCRY.TTF"); 
	}
 
	/**
	 * Must be called before rows are drawn, with at least as many entries as names, or getView
	 * fails.
	 */
	public void setData(ArrayList<String>numbers){
		this.numbers=numbers;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = new ViewHolder();

		 
		if (convertView == null) {
			 
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.list_row, null);
			holder.txtQName = convertView
					.findViewById(R.id.txt_surahname);	
			holder.txtPNumber = convertView
					.findViewById(R.id.txt_number);	
			  	// The tag keeps the holder so a recycled row skips the view lookups.
			  	convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
			
		holder.txtQName.setTypeface(Typeface.createFromAsset(context.getAssets(),
				Constants.FONT_ROBOTOSLAB_REGULAR));
		holder.txtQName.setText(names.get(position));
		holder.txtQName.setTypeface(typeface);
		
		holder.txtPNumber.setTypeface(Typeface.createFromAsset(context.getAssets(),
				Constants.FONT_ROBOTOSLAB_REGULAR));
		holder.txtPNumber.setText(numbers.get(position));
		holder.txtPNumber.setTypeface(typeface);
		 

		return convertView;
	}

}
