/*
 * Wraps the pop_country_list layout, whose only bound child is the country ListView under a
 * RelativeLayout root. Both inflate overloads end in bind, which either returns the binding or
 * throws a NullPointerException naming country_lv when that view is absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class PopCountryListBinding {
  private final RelativeLayout rootView;

  public final ListView countryLv;

  private PopCountryListBinding(RelativeLayout rootView, ListView countryLv) {
    this.rootView = rootView;
    this.countryLv = countryLv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind can cast it; attaching to a null parent would throw.
    View root = inflater.inflate(R.layout.pop_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCountryListBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labelled block has a single exit to the error path.
    missingId: {
      id = R.id.country_lv;
      ListView countryLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (countryLv == null) {
        break missingId;
      }

      return new PopCountryListBinding((RelativeLayout) rootView, countryLv);
    }
    // Only R.id.country_lv can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
