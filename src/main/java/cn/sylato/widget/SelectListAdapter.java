/*
 * Lists the strings in DataSource and shows a marker image on each row whose text equals name,
 * marking the current choice. Rows are inflated once and reused through an ItemHolder. Changes to
 * DataSource or name take effect only after notifyDataSetChanged.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.xega.R;

public class SelectListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mGroupInflater;
	public String[] DataSource;
	public String name;

	public SelectListAdapter(Context ctxt, String[] items, String name) {
		context = ctxt;
		this.name = name;
		mGroupInflater = (LayoutInflater) ctxt
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DataSource = items;
	}
	
	public int getCount() {
		return DataSource != null ? DataSource.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// Always null; callers read the item from DataSource by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public class ItemHolder {
		public TextView N;
		public ImageView TI;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ItemHolder holder;
			if (convertView == null) {
				convertView = mGroupInflater.inflate(R.layout.item_select_list,null);
				holder = new ItemHolder();
				// Inflating with no parent drops the root's layout attributes, so the row params
				// are set here: full width, and height that wraps the content.
				AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				convertView.setLayoutParams(layoutParams);
				convertView.setTag(holder);
				holder.N = (TextView) convertView.findViewById(R.id.item_text);
                holder.TI = (ImageView) convertView.findViewById(R.id.item_img);
            } else {
				holder = (ItemHolder) convertView.getTag();
			}

			// Mark the entry that matches the current selection
			if (name.equals(DataSource[(int)position])) {
				holder.TI.setVisibility(View.VISIBLE);
			} else {
				holder.TI.setVisibility(View.GONE);
			}
			holder.N.setText(DataSource[(int)(position)]);
		} catch (Exception e) {
			// A binding failure, such as a null name, is logged and the row is returned as it
			// stands.
			e.printStackTrace();
		}
		return convertView;
	}
}
