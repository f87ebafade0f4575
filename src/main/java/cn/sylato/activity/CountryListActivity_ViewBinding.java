/*
 * Binds CountryListActivity's list view and search box to the views with ids country_lv and
 * et_search, and unbind clears both fields once.
 */
package cn.sylato.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  public CountryListActivity_ViewBinding(CountryListActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CountryListActivity_ViewBinding(CountryListActivity target, View source) {
    this.target = target;

    target.countryLv = Utils.findRequiredViewAsType(source, R.id.country_lv, "field 'countryLv'", ListView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    CountryListActivity target = this.target;
    // A second unbind fails here because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryLv = null;
    target.searchEt = null;
  }
}
