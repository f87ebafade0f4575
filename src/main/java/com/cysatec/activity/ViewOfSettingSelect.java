/*
 * Shows a list of string options passed in the launching Intent and returns the tapped option's
 * position as the "result" int extra with RESULT_OK. The "text" extra marks the currently selected
 * entry in the adapter, "title" sets the screen title, and a "code" of 2 shows an extra tip. A tap
 * highlights the entry in the adapter and then finishes at once through select.
 */
package com.cysatec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import cn.sylato.base.BaseActivity;
import cn.sylato.widget.SelectListAdapter;
import cn.sylato.xega.R;

public class ViewOfSettingSelect extends BaseActivity {
    private ListView listView;
    private SelectListAdapter adapter;
    private String[] items;
    private int selectedIndex;
    private String selectedText;
    private String title;
    private int code;
    private TextView tipTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_select);

        items = getIntent().getStringArrayExtra("item");
        // Defaults to 0 when absent, which leaves the tip text as the layout defines it.
        code = getIntent().getIntExtra("code", 0);
        selectedText = getIntent().getStringExtra("text");
        title = getIntent().getStringExtra("title");

        // Logs the whole "item" extra, which may be short or missing.
        Log.d("dev..SettingSelect", "selText:" + selectedText + ",code:" + code + ",itemInfo:" + Arrays.toString(items));

        adapter = new SelectListAdapter(this, items, selectedText);
        listView = (ListView) findViewById(R.id.setting_select_list);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SettingItemClickListener());
        setTitle(title);

        if (2 == code)
        {
            tipTv.setText(R.string.page10_alarm_pirmode_tip);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // "result" extra.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The view argument is unused, so this works as a layout onClick handler and can also be
     * called with null from the list listener.
     */
    public void select(View view) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", selectedIndex);
        setResult(RESULT_OK, resultIntent);
        finish();
    }


    class SettingItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {

            selectedIndex = index;
            // The list position indexes items directly, because the adapter was built from the
            // same array. For example, tapping the third row sets selectedIndex to 2, and 2 is
            // returned.
            adapter.name = items[selectedIndex];
            adapter.notifyDataSetChanged();

            select(null);
        }

    }

}
