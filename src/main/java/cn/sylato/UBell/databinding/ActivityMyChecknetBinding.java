/*
 * Holds typed references to the views of the activity_my_checknet layout: a title bar, a kefu_icon
 * text view, and numbered groups of image views, progress bars and text views. Callers either
 * inflate the layout through inflate, which passes the new root to bind, or hand an existing root
 * to bind directly. bind searches for each id in a fixed sequence, exits at the first one not
 * found, and throws using that id's resource name; when all are present it builds the binding
 * through the private constructor. The title bar is wrapped in a nested DetailTitleBinding. Every
 * call to bind produces a fresh object and shares no state with earlier ones.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * Created only through bind, so each view field of an instance is non-null; the view objects
 * themselves belong to the inflated tree, and this class only points at them.
 */
public final class ActivityMyChecknetBinding {
    /**
     * The image views, progress bars and text views come in parallel sets numbered 1 to 11; the
     * numbers in the field names are the only link between a row's icon, bar and label that this
     * class keeps.
     */
    public final ImageView imageView1;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    /**
     * A plain TextView in this layout, while activity_my binds its kefu_icon as ImageTextView;
     * each layout's cast has to match that layout's own view class.
     */
    public final TextView kefuIcon;
    public final ProgressBar pb1;
    public final ProgressBar pb10;
    public final ProgressBar pb11;
    public final ProgressBar pb2;
    public final ProgressBar pb3;
    public final ProgressBar pb4;
    public final ProgressBar pb5;
    public final ProgressBar pb6;
    public final ProgressBar pb7;
    public final ProgressBar pb8;
    public final ProgressBar pb9;
    public final TextView textView1;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    /**
     * Bound to R.id.textView_6 (with underscore), not to R.id.textView6.
     */
    public final TextView textView6;
    /**
     * Bound to R.id.textView6, the id without an underscore, so field names here do not map one to
     * one onto ids; use the bind code, not the name, to find which view a field holds.
     */
    public final TextView textView61;
    public final TextView textView66;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    /**
     * Nested binding for the included title bar; its inner views are reached through this object.
     */
    public final DetailTitleBinding ti;
    /**
     * The layout's top view; bind casts the root to LinearLayout only after every child lookup has
     * passed.
     */
    private final LinearLayout rootView;

    /**
     * Only stores its arguments; bind has already checked each one.
     */
    private ActivityMyChecknetBinding(LinearLayout rootView, ImageView imageView1,
            ImageView imageView10, ImageView imageView11,
            ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ImageView imageView5,
            ImageView imageView6, ImageView imageView7,
            ImageView imageView8, ImageView imageView9,
            TextView kefuIcon, ProgressBar pb1, ProgressBar pb10,
            ProgressBar pb11, ProgressBar pb2, ProgressBar pb3,
            ProgressBar pb4, ProgressBar pb5, ProgressBar pb6,
            ProgressBar pb7, ProgressBar pb8, ProgressBar pb9,
            TextView textView1, TextView textView10,
            TextView textView11, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6,
            TextView textView61, TextView textView66, TextView textView7,
            TextView textView8, TextView textView9, DetailTitleBinding ti) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.kefuIcon = kefuIcon;
        this.pb1 = pb1;
        this.pb10 = pb10;
        this.pb11 = pb11;
        this.pb2 = pb2;
        this.pb3 = pb3;
        this.pb4 = pb4;
        this.pb5 = pb5;
        this.pb6 = pb6;
        this.pb7 = pb7;
        this.pb8 = pb8;
        this.pb9 = pb9;
        this.textView1 = textView1;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView61 = textView61;
        this.textView66 = textView66;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.ti = ti;
    }

    /**
     * Returns the same object as getRootView, typed as plain View.
     */
    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's declared layout parameters are not applied and the
     * root is returned detached.
     */
    public static ActivityMyChecknetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyChecknetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent;
        // passing the parent still gives the root layout parameters for that container.
        View root = inflater.inflate(R.layout.activity_my_checknet, parent, false);
        if (attachToParent) {
            // Attaching manually keeps root as the layout root; attachToParent true with a null
            // parent throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing-view error is thrown with the root already
        // added to the parent.
        return bind(root);
    }

    /**
     * Looks up each required view among rootView's descendants; rootView must be the root of this
     * layout or of a tree with the same ids and view classes.
     */
    public static ActivityMyChecknetBinding bind(View rootView) {
        int id;
        // One exit for all failed lookups; id keeps the value that failed, because it is assigned
        // before each search and left unchanged by the break.
        missingId: {
            // Lookups run in the order written, which for the numbered views is 1, 10, 11, 2, 3
            // and so on; if imageView2 and imageView10 were both absent, the error would name
            // imageView10.
            id = R.id.imageView1;
            // A view with this id but not an ImageView throws ClassCastException here rather than
            // the missing-view exception, since only a null result takes the break.
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView10;
            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            // The cast to TextView also accepts any subclass of TextView found under this id.
            id = R.id.kefu_icon;
            TextView kefuIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (kefuIcon == null) {
                break missingId;
            }

            // Progress bars follow the same 1, 10, 11, 2 sequence as the image views, so a gap is
            // reported by the first id in that order.
            id = R.id.pb1;
            ProgressBar pb1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb1 == null) {
                break missingId;
            }

            id = R.id.pb10;
            ProgressBar pb10 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb10 == null) {
                break missingId;
            }

            id = R.id.pb11;
            ProgressBar pb11 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb11 == null) {
                break missingId;
            }

            id = R.id.pb2;
            ProgressBar pb2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb2 == null) {
                break missingId;
            }

            id = R.id.pb3;
            ProgressBar pb3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb3 == null) {
                break missingId;
            }

            id = R.id.pb4;
            ProgressBar pb4 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb4 == null) {
                break missingId;
            }

            id = R.id.pb5;
            ProgressBar pb5 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb5 == null) {
                break missingId;
            }

            id = R.id.pb6;
            ProgressBar pb6 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb6 == null) {
                break missingId;
            }

            id = R.id.pb7;
            ProgressBar pb7 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb7 == null) {
                break missingId;
            }

            id = R.id.pb8;
            ProgressBar pb8 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb8 == null) {
                break missingId;
            }

            id = R.id.pb9;
            ProgressBar pb9 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb9 == null) {
                break missingId;
            }

            // The text view ids carry an underscore (textView_1), unlike the image view and
            // progress bar ids.
            id = R.id.textView_1;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView_10;
            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView_11;
            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView_2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView_3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView_4;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView_5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView_6;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // A second lookup for a similar-looking id; R.id.textView6 and R.id.textView_6 are
            // distinct ids and both must be present.
            id = R.id.textView6;
            TextView textView61 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView61 == null) {
                break missingId;
            }

            id = R.id.textView66;
            TextView textView66 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView66 == null) {
                break missingId;
            }

            id = R.id.textView_7;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView_8;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView_9;
            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.ti;
            // Kept as a plain View because DetailTitleBinding.bind takes the included layout's
            // root.
            View ti = ViewBindings.findChildViewById(rootView, id);
            if (ti == null) {
                break missingId;
            }
            // Runs last among the lookups, so anything it throws surfaces only after every other
            // view was found.
            DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

            // Reached only when every lookup succeeded; the order of arguments must match the
            // constructor's parameter list exactly, because many neighbouring parameters share a
            // type and a swap would not be caught at compile time.
            return new ActivityMyChecknetBinding((LinearLayout) rootView, imageView1, imageView10,
                    imageView11, imageView2, imageView3, imageView4, imageView5, imageView6,
                    imageView7, imageView8, imageView9, kefuIcon, pb1, pb10, pb11, pb2, pb3, pb4,
                    pb5, pb6, pb7, pb8, pb9, textView1, textView10, textView11, textView2, textView3,
                    textView4, textView5, textView6, textView61, textView66, textView7, textView8,
                    textView9, binding_ti);
        }
        // Turns the numeric id into its resource name so the message shows the id's name instead
        // of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with only pb5 missing, the message is "Missing required view with ID: "
        // followed by a name ending in id/pb5.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
