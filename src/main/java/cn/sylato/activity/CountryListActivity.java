/*
 * Shows a searchable list of countries and returns the one the user taps to the calling activity.
 * onCreate registers the activity, sets the layout and calls initView, which adds a text watcher,
 * fills the list adapter and handles clicks. countryList holds every loaded country and
 * mSearchList holds the matches for the current search text. Each text change refills mSearchList
 * and gives one of the two lists to the adapter. A click reads from whichever list is in use to
 * build the result.
 */
package cn.sylato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

import com.sylato.country.Country;
import com.sylato.country.CountryListAdapter;
import com.sylato.country.ExceptionCallback;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CountryListActivity  extends BaseActivity {


    @BindView(R.id.country_lv)
    public ListView countryLv;

    @BindView(R.id.et_search)
    public EditText searchEt;


    private List<Country> countryList;
    private CountryListAdapter adapter;
    /**
     * Reused for every search: cleared on each text change and returned by searchItem as this same
     * instance.
     */
    private ArrayList<Country> mSearchList = new ArrayList<Country>();

    private void initView(){


        searchEt.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s,
                            int start,
                            int count,
                            int after) {

                    }

                    @Override
                    public void onTextChanged(
                            CharSequence s,
                            int start,
                            int before,
                            int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Trimming makes whitespace-only input count as empty, which restores the
                        // full list; " fr " is searched as "fr".
                        String tempName = editable.toString().trim();
                        // searchItem only appends, so the previous matches must be dropped first.
                        mSearchList.clear();

                        // 根据输入内容查找并更新列表
                        if (StringUtils.isEmpty(tempName)) {
                            adapter.setData(countryList);
                        } else {
                            adapter.setData(searchItem(tempName));
                        }
                    }
                });

        // loadCountryList also stores the loaded list in countryList, which the watcher and the
        // click handler read.
        adapter = new CountryListAdapter(CountryListActivity.this, loadCountryList());
        countryLv.setAdapter(adapter);

        countryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                String temp;
                // An empty mSearchList means no filter is applied, so position indexes
                // countryList; otherwise it indexes the filtered matches.
                if (mSearchList.size() == 0) {
                    temp = countryList.get(position).toJson();
                } else {
                    temp = mSearchList.get(position).toJson();
                }
                // The caller receives the chosen country as a JSON string under the extra key
                // "country", with RESULT_OK.
                intent.putExtra("country", temp);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    private List<Country> loadCountryList() {
        // Both exception callbacks are empty, so load errors are not reported here.
        return countryList = Country.getAll(
                CountryListActivity.this,
                new ExceptionCallback() {
                    @Override
                    public void onJSONException(JSONException e) {
                    }

                    @Override
                    public void onIOException(IOException e) {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityManager.getAppManager().addActivity(this);
        this.setContentView(R.layout.dialog_country_picker);
        super.onCreate(savedInstanceState);
        // initView runs last because it uses countryLv and searchEt, which must already be set.
        initView();

    }

    // 根据关键字进行查找
    public ArrayList<Country> searchItem(String tempName) {
        // Matching is by case-insensitive name prefix: "ger" matches "Germany" because "germany"
        // starts with "ger", but "man" does not.
        for (int i = 0; i < countryList.size(); i++) {
            if (countryList.get(i).name.toLowerCase().startsWith(tempName.toLowerCase())) {
                mSearchList.add(countryList.get(i));
            }
        }
        return mSearchList;
    }

}
