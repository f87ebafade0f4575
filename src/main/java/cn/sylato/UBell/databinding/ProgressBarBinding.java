/*
 * Binds the progress_bar layout, a FrameLayout root holding a ProgressBar and a text view. inflate
 * builds the view tree and calls bind. bind requires both children, checked in order, and throws
 * naming the first absent id.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * progress_bar.xml
 */
public final class ProgressBarBinding {
    /**
     * The root is a FrameLayout, not a LinearLayout, so bind casts the view it is given to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView text;

    private ProgressBarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.text = text;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachment happens by addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when a lookup fails.
        int id;
        // A successful bind returns inside this block; a missing child breaks out with id naming
        // it.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
            if (text == null) {
                break missingId;
            }

            // Both progressBar and text are non-null here.
            return new ProgressBarBinding((FrameLayout) rootView, progressBar, text);
        }
        // If text is missing, id holds R.id.text, and getResourceName turns it into a qualified
        // name ending in id/text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
