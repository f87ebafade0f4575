/*
 * Lists faces with a name, a thumbnail loaded by Universal Image Loader from the item's thumbnail
 * URL, and modify and delete buttons. Both buttons pass the row position to the onSwipeListener
 * registered through setOnDelListener; with no listener, taps do nothing. setData replaces the
 * list, and getView binds rows reused through the holder in the view tag.
 */
package cn.sylato.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.bean.FaceResult;
import cn.sylato.xega.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FaceListAdapter extends BaseAdapter {
    private List<FaceResult> faceList = new ArrayList<>();
    private Context mContext;

    public FaceListAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return faceList.size();
    }

    @Override
    public Object getItem(int position) {
        return faceList.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FaceHolder holder = null;
        if (convertView == null) {
            holder = new FaceHolder();
            convertView = View.inflate(mContext, R.layout.item_face_list, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.face_name_tv);
            holder.imageView = (ImageView) convertView.findViewById(R.id.face_image_iv);
            holder.modifyView = (TextView) convertView.findViewById(R.id.face_modify_tv);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btnDelete);
            holder.rootView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (FaceHolder) convertView.getTag();
        }
        FaceResult result = faceList.get(position);
        holder.nameView.setText(result.getFaceName());
        // Built on each bind: camera_thumbnail shows while the image loads, and loaded bitmaps
        // stay in memory so the loader can reuse them when rows scroll back.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.camera_thumbnail).cacheInMemory(true).build();
        Log.d("guo..face Thumburl",result.getFaceThumburl());
        ImageLoader.getInstance().displayImage(result.getFaceThumburl(),holder.imageView,options);
        // Listeners are set again on every bind so each captures this call's position, not the row
        // the view was first made for.
        holder.modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSwipeListener() != null) {
                    getSwipeListener().onModify(position);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSwipeListener() != null) {
                    // Only the position is passed on; this adapter never removes the item itself,
                    // and its list changes only through setData.
                    getSwipeListener().onDel(position);
                }
            }
        });
        return convertView;
    }


    /**
     * Copies the given items into the adapter's own list, replacing any earlier ones; dc must not
     * be null.
     */
    public void setData(List<FaceResult> dc) {
        faceList.clear();
        faceList.addAll(dc);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class FaceHolder{
        TextView nameView;
        ImageView imageView;
        RelativeLayout itemLayout;
        TextView modifyView;
        Button deleteButton;
        View rootView;
    }


    /**
     * Null until setOnDelListener is called; both button handlers check it on each tap.
     */
    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onDel(int pos);
        void onModify(int pos);
    }

    private onSwipeListener getSwipeListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener l) {
        this.mOnSwipeListener = l;
    }

    public onSwipeListener getOnDelListener(){
        return this.mOnSwipeListener;
    }
}
