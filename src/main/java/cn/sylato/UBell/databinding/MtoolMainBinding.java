/*
 * Holds typed references to the views of the mtool_main layout so callers can reach them without
 * repeated id lookups. Both inflate overloads end in bind, and bind can also be called on a view
 * that is already inflated. bind resolves every required child id in a fixed order and builds the
 * instance only when all of them are found. The ti field wraps the included title section in its
 * own DetailTitleBinding, and every field is final once constructed.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class MtoolMainBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the passed view to RelativeLayout, so
   * a different root type fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final LinearLayout emptyLl;

  public final RelativeLayout importBtnLl;

  public final TextView importTv;

  public final RelativeLayout serviceBtnLl;

  public final TextView serviceTv;

  public final RelativeLayout simServiceBtnLl;

  public final TextView simServiceTv;

  /**
   * Nested binding built by DetailTitleBinding.bind from the view found under R.id.ti.
   */
  public final DetailTitleBinding ti;

  public final RelativeLayout unbindBtnLl;

  public final TextView unbindTv;

  private MtoolMainBinding(RelativeLayout rootView, LinearLayout emptyLl,
      RelativeLayout importBtnLl, TextView importTv, RelativeLayout serviceBtnLl,
      TextView serviceTv, RelativeLayout simServiceBtnLl, TextView simServiceTv,
      DetailTitleBinding ti, RelativeLayout unbindBtnLl, TextView unbindTv) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.importBtnLl = importBtnLl;
    this.importTv = importTv;
    this.serviceBtnLl = serviceBtnLl;
    this.serviceTv = serviceTv;
    this.simServiceBtnLl = simServiceBtnLl;
    this.simServiceTv = simServiceTv;
    this.ti = ti;
    this.unbindBtnLl = unbindBtnLl;
    this.unbindTv = unbindTv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoolMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs, and attaching is then done by hand; with attachToParent true a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.mtool_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoolMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so the first failed lookup breaks out with id
    // naming exactly that view, and later views are not checked.
    missingId: {
      id = R.id.empty_ll;
      LinearLayout emptyLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.import_btn_ll;
      RelativeLayout importBtnLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (importBtnLl == null) {
        break missingId;
      }

      id = R.id.import_tv;
      TextView importTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (importTv == null) {
        break missingId;
      }

      id = R.id.service_btn_ll;
      RelativeLayout serviceBtnLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceBtnLl == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.sim_service_btn_ll;
      RelativeLayout simServiceBtnLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (simServiceBtnLl == null) {
        break missingId;
      }

      id = R.id.sim_service_tv;
      TextView simServiceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (simServiceTv == null) {
        break missingId;
      }

      id = R.id.ti;
      View ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

      id = R.id.unbind_btn_ll;
      RelativeLayout unbindBtnLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (unbindBtnLl == null) {
        break missingId;
      }

      id = R.id.unbind_tv;
      TextView unbindTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unbindTv == null) {
        break missingId;
      }

      return new MtoolMainBinding((RelativeLayout) rootView, emptyLl, importBtnLl, importTv,
          serviceBtnLl, serviceTv, simServiceBtnLl, simServiceTv, binding_ti, unbindBtnLl,
          unbindTv);
    }
    // Reached only through a break: if empty_ll and import_btn_ll resolve but import_tv does not,
    // id still holds R.id.import_tv and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
