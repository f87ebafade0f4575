/*
 * Looks up the countryCode field of the IP-info reply in the app's country_code_list resource,
 * case-insensitively. On a match it sends that entry's 1-based position as the net-check result
 * through UbiaUtil, using the user id, seq and handler held by the callback.
 */
package cn.sylato.util;

import cn.sylato.xega.R;

import org.json.JSONObject;

class CountryCodeThread extends Thread {
    final CheckNetCallback callback;
    final JSONObject response;

    CountryCodeThread(CheckNetCallback callback, JSONObject response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject ret_temp = new JSONObject(
                    response.toString());
            // A missing countryCode field throws, and the catch below swallows it, so no result is
            // sent at all in that case.
            String countryCode = ret_temp.getString("countryCode");
            if (countryCode != null) {
                String[] countryCodeList = callback.context.getResources().getStringArray(R.array.country_code_list);
                // The first match wins. For example, if "us" is the third entry (index 2), result
                // 3 is sent. If no entry matches, no message is sent.
                for (int i = 0; i < countryCodeList.length; i++) {
                    if (countryCode.equalsIgnoreCase(countryCodeList[i])) {
                        UbiaUtil.dispatchCheckNetResult(i + 1, callback.type, callback.mode, callback.handler);
                        break;
                    } else {
                        continue;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.run();
    }
}
