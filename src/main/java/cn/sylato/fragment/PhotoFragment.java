/*
 * Lists the .jpg and .mp4 files in the album folder into the files list, newest first, and shows
 * them in a grid through the inner adapter. The selected set and the isEdit flag are shared by the
 * click handlers and getView, so each change to them is followed by notifyDataSetChanged to redraw
 * the tick marks. The grid and the item clicks both index the same files list. Deleting removes
 * the selected files from disk, then leaves edit mode and lists the folder again.
 */
package cn.sylato.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;

import cn.sylato.UBell.databinding.ItemPhotoGridBinding;
import cn.sylato.UBell.databinding.PhotoGridBinding;
import cn.sylato.activity.Mp4PlayActivity;
import cn.sylato.activity.PhotoViewActivity;
import cn.sylato.base.BaseFragment;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import guide.GuideDialog;
import guide.GuideStep;

/**
 * The photos tab: the snapshots and recordings the app saved in DCIM/Xega, newest first. A tap
 * opens a picture in PhotoViewActivity or a clip in Mp4PlayActivity; in edit mode taps select
 * files for deletion.
 */
public class PhotoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until onCreateView runs; loadPhoto checks for this before touching views.
     */
    private PhotoGridBinding binding;
    /**
     * Both the adapter and the item click listener look files up by position in this list, so it
     * is the one source of grid order.
     */
    private final List<File> files = new ArrayList<>();
    /**
     * Holds File objects from files; membership is tested with File equality, which compares
     * paths.
     */
    private final Set<File> selected = new HashSet<>();
    private boolean isEdit;
    private PhotoAdapter adapter;

    /**
     * Package-private, so other classes in this package can build the same album path.
     */
    static File getPhotoDir() {
        return new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Xega");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhotoGridBinding.inflate(inflater, container, false);
        binding.deTi.title.setText(R.string.photo_tip);
        binding.deTi.back.setVisibility(View.GONE);
        binding.deTi.rightTv.setVisibility(View.VISIBLE);
        binding.deTi.rightTv.setText(R.string.select);
        binding.deTi.rightTv.setOnClickListener(this);
        binding.selectall.setOnClickListener(this);
        binding.selectreverse.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        adapter = new PhotoAdapter();
        binding.grid.setAdapter(adapter);
        // The position maps straight into files, so this relies on the adapter showing files in
        // the same order.
        binding.grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(files.get(position)));
        // Needs both binding and adapter to be set, since setEdit writes to the title bar and
        // calls notifyDataSetChanged.
        setEdit(false);
        loadPhoto();
        return binding.getRoot();
    }

    /**
     * Reads the saved files again, e.g. after a download or a new snapshot.
     */
    public void loadPhoto() {
        files.clear();
        selected.clear();
        // endsWith is case-sensitive, so a file named "A.JPG" is not listed. listFiles returns
        // null when the folder does not exist or cannot be read, which leaves the list empty.
        File[] list = getPhotoDir().listFiles((dir, name) -> name.endsWith(".jpg") || name.endsWith(".mp4"));
        if (list != null) {
            files.addAll(Arrays.asList(list));
        }
        // Newest first: comparing b before a reverses the order, so a file modified at time 200
        // comes before one modified at time 100.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // loadPhoto is public and may run before the view exists; the list is still filled, and
        // onCreateView calls it again once the views are there.
        if (binding == null) {
            return;
        }
        // The empty-state view is shown exactly when no file was listed.
        binding.empty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(File file) {
        if (isEdit) {
            // Toggle: remove returns false when the file was not selected, and only then is it
            // added.
            if (!selected.remove(file)) {
                selected.add(file);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        Intent intent;
        // The file extension picks the viewer: clips get their absolute path under "path",
        // pictures get a file Uri string under "uri".
        if (file.getName().endsWith(".mp4")) {
            intent = new Intent(getActivity(), Mp4PlayActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
        } else {
            intent = new Intent(getActivity(), PhotoViewActivity.class);
            intent.putExtra("uri", Uri.fromFile(file).toString());
        }
        startActivity(intent);
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        // The selection is cleared both when entering and when leaving edit mode, so no tick marks
        // carry over.
        selected.clear();
        binding.deTi.rightTv.setText(edit ? R.string.cancel : R.string.select);
        binding.bottomRl.setVisibility(edit ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.deTi.rightTv) {
            setEdit(!isEdit);
        } else if (v == binding.selectall) {
            // Adds every listed file; the set ignores files that are already selected.
            selected.addAll(files);
            adapter.notifyDataSetChanged();
        } else if (v == binding.selectreverse) {
            // Inverts the selection; for example, with files A, B, C and only B selected, A and C
            // end up selected.
            for (File file : files) {
                if (!selected.remove(file)) {
                    selected.add(file);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (v == binding.delete) {
            // The return value of delete is not checked; loadPhoto below lists the folder again,
            // so the grid shows whatever is still on disk.
            for (File file : selected) {
                file.delete();
            }
            setEdit(false);
            loadPhoto();
        }
    }

    public void showGuide() {
        // Posting delays the work until the current message on the main thread has finished, so
        // the views are in place; the checks inside cover a fragment that was detached in the
        // meantime.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if (activity == null || binding == null
                        || !SharedPreferencesMaganger.isNeedGuile(activity, "GUIDE_PHOTO")) {
                    return;
                }
                // The guide is marked as seen before it is shown, so it appears at most once for
                // this key.
                SharedPreferencesMaganger.setGuilded(activity, "GUIDE_PHOTO");
                View guideBottom = View.inflate(activity, R.layout.guideview_bottom, null);
                int padding = DialogUtil.dip2px(activity, 10);
                new GuideDialog.Builder()
                        .addStep(new GuideStep.Builder()
                                .setTarget(binding.deTi.rightTv)
                                .setShape(1)
                                .setTipWithText(guideBottom, guideBottom.findViewById(R.id.textView),
                                        getString(R.string.guild_main_tabbar_photo_tips))
                                .setClickable(true)
                                .alignCenter(activity, padding)
                                .setPadding(padding, padding, padding, padding)
                                .setPosition(4)
                                .build())
                        .build()
                        .show(activity.getSupportFragmentManager(), "hit");
            }
        });
    }

    /**
     * Reads the outer files, selected and isEdit fields directly, so it has no data of its own.
     */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is bound again instead of being inflated, so every field set
            // below must be set on both branches.
            ItemPhotoGridBinding item = convertView == null
                    ? ItemPhotoGridBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemPhotoGridBinding.bind(convertView);
            File file = files.get(position);
            boolean isVideo = file.getName().endsWith(".mp4");
            item.PhotoPlayButton.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            // The tick shows only in edit mode and only for selected files; outside edit mode it
            // is hidden even if the set has entries.
            item.delHook.setVisibility(isEdit && selected.contains(file) ? View.VISIBLE : View.GONE);
            if (isVideo) {
                item.cuepointListItemThumbnail.setImageResource(R.mipmap.sd_default);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at one eighth of the width and height, so a 4000x3000 photo becomes a
                // 500x375 bitmap, which keeps each cell's memory small.
                options.inSampleSize = 8;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                item.cuepointListItemThumbnail.setImageBitmap(bitmap);
            }
            return item.getRoot();
        }
    }
}
