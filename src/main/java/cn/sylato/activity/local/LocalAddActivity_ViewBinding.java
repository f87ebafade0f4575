/*
 * Connects LocalAddActivity's public view fields to the views with the matching ids and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails at bind time if an id is absent or the view has another
 * type, and names the field in its message.
 */
package cn.sylato.activity.local;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class LocalAddActivity_ViewBinding implements Unbinder {
    private LocalAddActivity target;

    public LocalAddActivity_ViewBinding(LocalAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocalAddActivity_ViewBinding(LocalAddActivity target, View source) {
        this.target = target;

        target.nameRl = Utils.findRequiredViewAsType(source, R.id.add_name_rl, "field 'nameRl'", RelativeLayout.class);
        target.countryLL = Utils.findRequiredViewAsType(source, R.id.add_input_country_ll, "field 'countryLL'", LinearLayout.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.add_input_name_et, "field 'nameEt'", EditText.class);
        target.countryEt = Utils.findRequiredViewAsType(source, R.id.add_input_country_et, "field 'countryEt'", AutoCompleteTextView.class);
        target.provinceEt = Utils.findRequiredViewAsType(source, R.id.add_input_province_et, "field 'provinceEt'", EditText.class);
        target.cityEt = Utils.findRequiredViewAsType(source, R.id.add_input_city_et, "field 'cityEt'", EditText.class);
        target.addr1Et = Utils.findRequiredViewAsType(source, R.id.add_input_addr1_et, "field 'addr1Et'", EditText.class);
        target.addr2Et = Utils.findRequiredViewAsType(source, R.id.add_input_addr2_et, "field 'addr2Et'", EditText.class);
        target.zipCodeEt = Utils.findRequiredViewAsType(source, R.id.add_input_zip_et, "field 'zipCodeEt'", EditText.class);

        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.add_next_btn, "field 'nextBtn'", Button.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);

    }

    @Override
    public void unbind() {
        LocalAddActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind every view field of the activity is null, so later use of them in the
        // activity fails.
        target.nameRl = null;
        target.countryLL = null;
        target.nameEt = null;
        target.countryEt = null;
        target.provinceEt = null;
        target.cityEt = null;
        target.addr1Et = null;
        target.addr2Et = null;
        target.zipCodeEt = null;

        target.nextBtn = null;
        target.addBtn = null;

    }
}
