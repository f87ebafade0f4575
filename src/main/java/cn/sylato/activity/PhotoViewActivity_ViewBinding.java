/*
 * Fills PhotoViewActivity's close button, photo view and full-screen button fields from their
 * layout ids. The lookup searches the window's decor view unless another root view is passed, and
 * any missing view or wrong type fails at binding. unbind nulls the three fields and clears target
 * first, so a second call throws IllegalStateException instead of touching the activity again.
 */
package cn.sylato.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import com.zftlive.android.library.imageloader.photoview.PhotoView;

import butterknife.internal.Utils;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
        this.target = target;

        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhotoView'", PhotoView.class);
        target.fullScreenBtn = Utils.findRequiredViewAsType(source, R.id.full_screen_btn, "field 'fullScreenBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoViewActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.closeBtn = null;
        target.mPhotoView = null;
        target.fullScreenBtn = null;
    }
}
