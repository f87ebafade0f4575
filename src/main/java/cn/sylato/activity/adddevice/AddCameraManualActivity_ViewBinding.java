/*
 * Binds the manual-add camera screen's views into fields of an AddCameraManualActivity and wires
 * their click handlers using ButterKnife's helpers. The constructor finds each required view by id
 * under the source view, which is the window's decor view by default, casts it and stores it in
 * the target's field. For clickable views it also keeps a private reference so unbind can detach
 * the listener later. unbind clears every field and listener, and any later call throws.
 */
package cn.sylato.activity.adddevice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCameraManualActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private AddCameraManualActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the target's own fields are cleared
     * separately.
     */
    private View addCameraBtnView;
    private View areaLlView;
    private View areaTvView;

    public AddCameraManualActivity_ViewBinding(AddCameraManualActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCameraManualActivity_ViewBinding(AddCameraManualActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws with the given description if the id is absent from the source
        // view, so binding stops here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.add_camera_btn, "field 'addCameraBtn' and method 'addCamerae'");
        target.addCameraBtn = Utils.castView(view, R.id.add_camera_btn, "field 'addCameraBtn'", Button.class);
        this.addCameraBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run once more
        // after the first, so a fast double tap calls addCamerae once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addCamerae();
            }
        });
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.add_input_name_et, "field 'nameEt'", EditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.add_input_password_et, "field 'passwordEt'", EditText.class);

        view = Utils.findRequiredView(source, R.id.add_area_ll, "field 'areaLl' and method 'onViewClicked'");
        target.areaLl = Utils.castView(view, R.id.add_area_ll, "field 'areaLl'", LinearLayout.class);
        this.areaLlView = view;
        // The area row and its text view both go to the same onViewClicked, passing the clicked
        // view so the activity can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_area_tv, "field 'areaTv' and method 'onViewClicked'");
        target.areaTv = Utils.castView(view, R.id.add_area_tv, "field 'areaTv'", TextView.class);
        this.areaTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddCameraManualActivity target = this.target;
        if (target == null)
        {
            // A second call to unbind lands here, because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            this.target = null;
            target.addCameraBtn = null;
            target.nameEt = null;
            target.passwordEt = null;
            target.areaLl = null;
            target.areaTv = null;
            // Removing the listeners means the views no longer hold the anonymous handlers, which
            // reference the activity.
            this.addCameraBtnView.setOnClickListener(null);
            this.addCameraBtnView = null;
            this.areaLlView.setOnClickListener(null);
            this.areaLlView = null;
            this.areaTvView.setOnClickListener(null);
            this.areaTvView = null;
        }
    }

}
