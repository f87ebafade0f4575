/*
 * Backs a list view of countries, inflating item_country rows that show each Country's name, its
 * code with a "+" prefix, and its flag drawable as the background. Rows are recycled through an
 * ItemHolder kept in the view's tag, so findViewById runs only on first inflation. setData swaps
 * in a copy of the given list and refreshes the view; getCount and getView read the public
 * countryList field directly.
 */
package com.sylato.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mGroupInflater;
	public List<Country> countryList;
	public String name;
	
	public CountryListAdapter(Context context,List<Country> countryList) {
		this.context=context;
		mGroupInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.countryList=countryList;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
		return countryList != null ? countryList.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and shift when setData changes
		// it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
	ItemHolder holder;
		
		// Any exception while binding is printed, and convertView is still returned, possibly
		// unbound.
		try {
			if(convertView==null)
			{
				// Inflating with a null parent drops the root's layout params, so width
				// MATCH_PARENT and height WRAP_CONTENT are set explicitly next.
				convertView=mGroupInflater.inflate(R.layout.item_country, null);
			  	holder=new ItemHolder();
			  	convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			  	convertView.setTag(holder);
			  	holder.name=(TextView) convertView.findViewById(R.Ids.tv_name);
				holder.code=(TextView) convertView.findViewById(R.Ids.tv_code);
			  	holder.flag=(ImageView) convertView.findViewById(R.Ids.iv_flag);
			}else{
				holder=(ItemHolder) convertView.getTag();
			}
			
			Country country=countryList.get(position);
			holder.name.setText(country.name);//根据数据表设置展示信息
			// Example: a code of 86 displays as "+86".
			holder.code.setText("+"+country.code);
			holder.flag.setBackgroundResource(country.flag);
		} catch (Exception e) {
		   e.printStackTrace();
		}
		return convertView;
	}
	
	public class ItemHolder{
		public TextView name;
		public TextView code;
		public ImageView  flag;
	}
	
	public void setData(List<Country> list) {
		// Copies into a new ArrayList so later changes to the caller's list don't reach the
		// adapter; a null list makes addAll throw.
		this.countryList = new ArrayList<>();
		this.countryList.addAll(list);
		notifyDataSetChanged();
	}

}
