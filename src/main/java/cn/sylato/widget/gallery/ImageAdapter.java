/*
 * Pages through a list of FileInfo images in a ViewPager of zoomable PhotoViews. A page whose
 * FileInfo already holds a thumbnail shows it at once. Otherwise its view is remembered in
 * imageMap by position, and the file's OssService is asked to load the image, reporting back
 * through aliHandler. The handler fills the remembered view when a message with what 5 arrives. On
 * what 6 it shows a failure dialog whose button closes the hosting Activity.
 */
package cn.sylato.widget.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.dialog.DialogManager;

import cn.sylato.bean.FileInfo;
import cn.sylato.oss.OssService;
import cn.sylato.xega.R;

import com.zftlive.android.library.imageloader.photoview.PhotoView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Image轮播适配器
 */

public class ImageAdapter extends PagerAdapter {

    private List<FileInfo> files = new ArrayList<>();
    private Context context;
    private ImageLoader imageLoader;
    /**
     * Keyed by page position, and the handler looks up the view here using the position carried in
     * msg.arg1.
     */
    private Map<Integer, ImageView> imageMap;


    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Xega/cloudVideo/";

    public ImageAdapter(Context context) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        imageMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        return files != null ? files.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = View.inflate(context, R.layout.item_pager_image, null);
        PhotoView imageView = (PhotoView) root.findViewById(R.id.iv_photo);
        FileInfo file = files.get(position);
        if (file.getThumbnailImg() != null) {
            imageView.setImageBitmap(file.getThumbnailImg());
        } else {
            // The view is recorded before the request starts, so a reply for this position can
            // find it.
            imageMap.put(position, imageView);
            getHdpImg(file);
        }

        container.addView(root);
        return root;
    }

    private void getHdpImg(FileInfo file) {

        OssService oss = file.getOss();
        // The handler is set on the file's OssService before asyncGetImg is called, so the replies
        // are delivered to aliHandler.
        oss.setHandler(aliHandler);
        oss.asyncGetImg(file, false);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page after
        // notifyDataSetChanged, so new data from setDate is always redrawn.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * A null list keeps the current files but still triggers a redraw.
     */
    public void setDate(List<FileInfo> filesList) {
        if (filesList != null) {
            files.clear();
            files.addAll(filesList);
        }
        notifyDataSetChanged();
    }

    /**
     * Built without a Looper argument, so it runs on the looper of the thread that creates the
     * adapter. Returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler aliHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // image downloaded
                case 5:
                    FileInfo file = (FileInfo) msg.obj;
                    int position = msg.arg1;

                    ImageView imageView = imageMap.get(position);
                    if (imageView != null) {
                        // The bitmap is read from the FileInfo sent in msg.obj, and a position
                        // with no remembered view is ignored.
                        imageView.setImageBitmap(file.getThumbnailImg());
                    }

                    break;
                // download failed
                case 6:
                    // The context must be an Activity, because the dialog button casts it to one
                    // and finishes it.
                    DialogManager.getInstance().showSimpleTextDialog(context, context.getString(R.string.download_fail), context.getString(R.string.ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismissDialog();
                                ((Activity) context).finish();
                            }
                        });
                    break;
            }
            return false;
        }
    });
}
