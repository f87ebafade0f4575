/*
 * Backs a grid of image slots for upload. An UploadImage that carries a bitmap shows it with a
 * remove button, and one without a bitmap shows an upload placeholder. setData copies the given
 * items into the adapter's own list and redraws. Clicks are handled outside the adapter by the two
 * listeners, which learn the slot from the position stored in the clicked view's tag.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.sylato.bean.UploadImage;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class UploadGridViewAdapter extends BaseAdapter {

    /**
     * Public and mutable, so callers that change it directly must call notifyDataSetChanged
     * themselves.
     */
    public List<UploadImage> uploadImgs = new ArrayList<>();
    public View.OnClickListener uploadOnclick;
    public View.OnClickListener removeOnclick;

    private Context mContext;

    public UploadGridViewAdapter(Context context) {
        mContext = context;
    }

    public UploadGridViewAdapter(Context context, View.OnClickListener uploadOnclick, View.OnClickListener removeOnclick) {
        this.mContext = context;
        this.uploadOnclick = uploadOnclick;
        this.removeOnclick = removeOnclick;
    }

    @Override
    public int getCount() {
        return uploadImgs.size();
    }

    @Override
    public Object getItem(int position) {
        return uploadImgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UploadViewHolder uploadViewHolder;
        if (convertView == null) {
            uploadViewHolder = new UploadViewHolder();
            convertView = View.inflate(mContext, R.layout.item_upload_img, null);
            uploadViewHolder.itemImage = (ImageView) convertView.findViewById(R.id.item_img);
            uploadViewHolder.removeImage = (ImageView) convertView.findViewById(R.id.item_remove);

            convertView.setTag(uploadViewHolder);
        } else {
            uploadViewHolder = (UploadViewHolder) convertView.getTag();
        }

        // The position is stored on both images on every bind, because recycled rows move to new
        // positions and the shared listeners read the position back from the tag.
        uploadViewHolder.itemImage.setTag(position);
        uploadViewHolder.removeImage.setTag(position);

        uploadViewHolder.itemImage.setOnClickListener(uploadOnclick);
        uploadViewHolder.removeImage.setOnClickListener(removeOnclick);
        UploadImage uploadImage = uploadImgs.get(position);

        // A null entry leaves the recycled row as it was last drawn.
        if (uploadImage != null) {
            if (uploadImgs.get(position).getBitmap() != null) {
                // The background is cleared so the placeholder drawable from an earlier bind does
                // not show behind the photo.
                uploadViewHolder.itemImage.setBackground(null);
                uploadViewHolder.itemImage.setImageBitmap(uploadImage.getBitmap());

                uploadViewHolder.removeImage.setVisibility(View.VISIBLE);
            } else {
                // The bitmap is cleared so a recycled row does not keep an earlier photo over the
                // placeholder.
                uploadViewHolder.itemImage.setImageBitmap(null);
                uploadViewHolder.itemImage.setBackgroundResource(R.mipmap.upload);

                uploadViewHolder.removeImage.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * A null list is ignored, which leaves the current items and the view unchanged.
     */
    public void setData(List<UploadImage> uploadImageList) {
        if (uploadImageList != null) {
            uploadImgs.clear();
            uploadImgs.addAll(uploadImageList);
            notifyDataSetChanged();
        }
    }

    class UploadViewHolder {
        ImageView itemImage;
        ImageView removeImage;
    }
}
