/*
 * Builds a two-line ListView in code and fills it from the ticket list request for the user's
 * stored USER_UUID. Each response with code 0 replaces the shown rows.
 */
package cn.sylato.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.sylato.base.BaseFragment;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;

/**
 * The support tickets the user has sent, newest first, each with the desk's last reply. It is
 * reloaded after a ticket is sent from the form beside it.
 */
public class TicketListFragment extends BaseFragment {

    private ListView listView;
    private final List<Map<String, String>> tickets = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new SimpleAdapter(getActivity(), tickets, android.R.layout.simple_list_item_2,
                new String[]{"title", "reply"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        loadView();
        return listView;
    }

    /**
     * Does nothing before onCreateView has made the list, so calling it early is harmless;
     * onCreateView calls it once itself.
     */
    public void loadView() {
        if (listView == null) {
            return;
        }
        ApiClient.getInstance().getTicketList(getActivity(), getHelper().getConfig("USER_UUID"),
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        // Any non-zero code leaves the rows already shown unchanged.
                        if (response.optInt("code") != 0) {
                            return;
                        }
                        // The old rows are cleared only after a successful code, so a response
                        // with no "data" array still empties the list.
                        tickets.clear();
                        JSONArray data = response.optJSONArray("data");
                        for (int i = 0; data != null && i < data.length(); i++) {
                            JSONObject item = data.optJSONObject(i);
                            Map<String, String> row = new HashMap<>();
                            // Keys match the SimpleAdapter's from-array, so "title" fills text1
                            // and "reply" fills text2; a missing field becomes an empty string
                            // through optString.
                            row.put("title", item.optString("ticket_title"));
                            row.put("reply", item.optString("reply"));
                            // Each row is inserted at the front, so the rows appear in the reverse
                            // of the response order.
                            tickets.add(0, row);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
