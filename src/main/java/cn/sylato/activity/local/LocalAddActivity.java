/*
 * Lets the user create a local entry (name, country, province, city, two address lines and zip) or
 * edit one passed in as the "localinfo" extra, and saves it on the server and then in
 * LocalInfoStore. Each resume sends a region lookup through ApiClient. If the server returns a
 * third-party url instead of a country code, that url is fetched and its body is sent back once
 * more; a country and region that are found are pushed into the form through the main-thread
 * handler. The country field accepts only exact entries of country_name_list, which the code pairs
 * by index with country_code_list. On submit the chosen name becomes a hex country code, and after
 * a "success" reply the form values are stored locally and the screen closes.
 */
package cn.sylato.activity.local;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.LocalInfo;
import cn.sylato.bean.json.FamilyJsonBean;
import cn.sylato.bean.json.RegionJsonBean;
import cn.sylato.util.SoundPoolUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.cache.LocalInfoStore;

import org.apache.http.Header;

import app.dialog.DialogManager;

import app.api.ApiClient;

public class LocalAddActivity extends BaseActivity {

    /**
     * Panel for the name step; the next button hides it once the name is not empty.
     */
    @BindView(R.id.add_name_rl)
    public RelativeLayout nameRl;
    @BindView(R.id.add_input_country_ll)
    public LinearLayout countryLL;
    @BindView(R.id.add_input_name_et)
    public EditText nameEt;
    @BindView(R.id.add_input_country_et)
    public AutoCompleteTextView countryEt;
    @BindView(R.id.add_input_province_et)
    public EditText provinceEt;
    @BindView(R.id.add_input_city_et)
    public EditText cityEt;
    @BindView(R.id.add_input_addr1_et)
    public EditText addr1Et;
    @BindView(R.id.add_input_addr2_et)
    public EditText addr2Et;
    @BindView(R.id.add_input_zip_et)
    public EditText zipCodeEt;

    @BindView(R.id.add_next_btn)
    public Button nextBtn;
    @BindView(R.id.add_btn)
    public Button addBtn;
    /**
     * Stays "0" unless getCountryCode finds the entered name in country_name_list; when editing,
     * the stored code is used only while it is still "0".
     */
    private String countryCode = "0";
    /**
     * Entry being edited, taken from the "localinfo" intent extra; null when a new entry is being
     * added.
     */
    private LocalInfo localInfo;
    private boolean isModify;
    private String TAG = "dev..LocalAddActivity";
    /**
     * Last country name and region found by fillCountry; the handler copies both into the form
     * when its message arrives.
     */
    private String country = "";
    private String region = "";
    /**
     * Every stored entry, read once in onCreate and used only to number the default name in
     * initView.
     */
    private List<LocalInfo> localInfoList;
    /**
     * Number of stored entries whose name contains the my_home string; zero leaves the plain
     * default name.
     */
    private int homeIndex;

    /**
     * Restricts address input to letters, digits and spaces
     */
    InputFilter[] inputFilter = {new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The scan stops at the first character that is neither a letter nor a digit: a space
            // keeps the whole inserted text, and anything else drops all of it. Typing "a" passes,
            // pasting "12-B" inserts nothing, and pasting "a b" passes.
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    if(Character.isSpaceChar(source.charAt(i))){
                        return null;
                    }
                    return "";
                }
            }
            return null;
        }
    }};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_family_add);
        super.onCreate(savedInstanceState);
        // A non-null extra puts the screen in edit mode; LocalListActivity.onModify supplies it.
        localInfo = (LocalInfo) getIntent().getSerializableExtra("localinfo");
        LocalInfoStore store = new LocalInfoStore(this);
        // Must be loaded before initView, which counts existing default names in this list.
        localInfoList = store.queryAll();
        isModify = localInfo != null;
        setTitle(getString(R.string.family_add));
        initView();
        SoundPoolUtil.getInstance().play(this,1);
    }

    @Override
    public void onPause() {
        SoundPoolUtil.getInstance().stop();
        super.onPause();
    }

    // Shows the looked-up country and region
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            countryEt.setText(country);
            provinceEt.setText(region);
            return false;
        }
    });



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("dev..","onRequestPermissionsResult:" + requestCode);
        // The lookup runs when the first result is granted and also when grantResults is empty;
        // only an explicit denial skips it.
        if (grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Permission request was denied.
        }else{
            fillCountry(null,null);
        }
    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    ) {
                DialogManager.getInstance().showPermissionDialog(this, new DialogManager.PermissionCallback() {
                    @Override
                    public void commit() {
                        ActivityCompat.requestPermissions(LocalAddActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }else{
                fillCountry(null,null);
            }
        }else{
            fillCountry(null,null);
        }
    }

    // Looks up the region on the server, optionally from content fetched from a third-party url
    private void fillCountry(String str,String url){
        RegionJsonBean regionJson = new RegionJsonBean();
        String language = Locale.getDefault().getLanguage();
        regionJson.setLang(language);
        regionJson.setUrl(url);
        regionJson.setContent(str);
        ApiClient.getInstance().queryRegion(this, url != null, regionJson, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    Log.d("dev..","ip2region resp:" + response.toString());
                    RegionJsonBean.Resp bean = new Gson().fromJson(response.toString(), RegionJsonBean.Resp.class);
                    String code = bean.getData().getCountry_code();
                    String thirdPartUrl = bean.getData().getThird_party_url();
                    if(!StringUtils.isEmpty(code)){
                        region = bean.getData().getRegion_name();
                        String[] codes = getResources().getStringArray(R.array.country_code_list);
                        String[] names = getResources().getStringArray(R.array.country_name_list);
                        // The two arrays are paired by index: the name at the index of the
                        // matching code becomes the country, and with no match country keeps its
                        // earlier value.
                        for(int i = 0;i < codes.length;i++){
                            if(code.equals(codes[i])){
                                country = names[i];
                                break;
                            }
                        }
                        // Views change on the handler's thread, not inside this network callback.
                        handler.sendEmptyMessage(0);
                    }else if(!StringUtils.isEmpty(thirdPartUrl)&& url == null){
                        parseRegion(thirdPartUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the url and passes its raw body, decoded with the platform default charset, back to
     * fillCountry together with the same url. A failed fetch ends the lookup with no message.
     */
    private void parseRegion(final String url){
        ApiClient.getInstance().requestThirdPartyUrl(this, url, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String json = new String(responseBody);
                    Log.d("dev..","parseRegion resp:" + json);
                    fillCountry(json,url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first after onCreate, so each successful lookup
        // overwrites the country and province fields the user may have typed.
        fillCountry(null,null);
        super.onResume();
    }

    private void initView() {
        String[] countries = getResources().getStringArray(R.array.country_name_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,countries);
        countryEt.setAdapter(adapter);
        // Gaining focus shows the full list. Losing focus clears any text that is not an exact
        // entry, so a partial or misspelled name never stays.
        countryEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AutoCompleteTextView view = (AutoCompleteTextView) v;
                if (hasFocus) {
                    view.showDropDown();
                } else {
                    List list = Arrays.asList(getResources().getStringArray(R.array.country_name_list));
                    if(!list.contains(countryEt.getText().toString())){
                        countryEt.setText("");
                    }
                }

            }
        });

        nameEt.setText(R.string.my_home);

        provinceEt.setFilters(inputFilter);
        cityEt.setFilters(inputFilter);
        addr1Et.setFilters(inputFilter);
        addr2Et.setFilters(inputFilter);
        zipCodeEt.setFilters(inputFilter);

        // Counts entries whose name contains the my_home string H. With stored names H and H-1,
        // homeIndex becomes 2 and the field shows H-2.
        for(int i = 0;i < localInfoList.size();i++){
            if(localInfoList.get(i).getLocalName().contains(getString(R.string.my_home))){
                homeIndex++;
            }
        }

        if(homeIndex > 0){
            nameEt.setText(getString(R.string.my_home) + "-" + homeIndex);
        }

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty name is rejected; otherwise the name panel is hidden.
                if (nameEt.getText().toString().length() == 0) {
                    getHelper().showMessage(R.string.family_add_name_empty);
                }else{
                    SoundPoolUtil.getInstance().play(LocalAddActivity.this,2);
                    nameRl.setVisibility(View.GONE);
                }
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] countries = getResources().getStringArray(R.array.country_name_list);
                // Checks run in order: empty country, then empty province, then a country that is
                // not an exact list entry, which is cleared with no message. The entry is sent
                // only when all three pass.
                if (countryEt.getText().toString().length() == 0) {
                    getHelper().showMessage(R.string.family_add_country_empty);
                } else if (provinceEt.getText().toString().length() == 0) {
                    getHelper().showMessage(R.string.family_add_province_empty);
                }else if (!Arrays.asList(countries).contains(countryEt.getText().toString())) {
                    countryEt.setText("");
                }else{
                    addFamilyToServer();
                }
            }
        });
    }

    /**
     * Finds the typed country in country_name_list and converts the code at the same index to a
     * number with StringUtils, stored as uppercase hex: a result of 156 gives "9C". The loop has
     * no break, so if a name repeats the last match wins. With no match, countryCode keeps
     * whatever it held before.
     */
    private void getCountryCode() {
        String[] countries = getResources().getStringArray(R.array.country_name_list);
        String[] countryCodes = getResources().getStringArray(R.array.country_code_list);
        String country = countryEt.getText().toString();
        for (int i = 0; i < countries.length; i++) {
            if (countries[i].equals(country)) {
                countryCode = Integer.toHexString(StringUtils.getCurrentLocaltionISOCountryCodeNumber(countryCodes[i])).toUpperCase();
            }
        }
        Log.d(TAG,"getCountryCode:" + countryCode);
    }

    /**
     * Reverses getCountryCode: "9C" parses to 156, StringUtils turns that into a short code, and
     * the name at the same index in country_name_list is returned, or "UNKOWN" when nothing
     * matches. A code that is not valid hex makes parseInt throw NumberFormatException.
     */
    private String getCountryName(String code) {
        int countryCode = Integer.parseInt(code,16);
        Log.d(TAG, "countryName=" + countryCode);
        String countryShortName = StringUtils.getCurrentLocaltionISOCountryCodeString(countryCode);
        Log.d(TAG, "countryName=" + countryShortName);
        String[] countries = getResources().getStringArray(R.array.country_name_list);
        String[] countryCodes = getResources().getStringArray(R.array.country_code_list);
        for (int i = 0;i < countries.length;i++) {
            if (countryShortName.equals(countryCodes[i])) {
                return countries[i];
            }
        }
        return "UNKOWN";
    }

    /**
     * Sends the form through httpClient.getFamily, as type 1 for a new entry or as type 3 with the
     * existing id for an edit. On success it copies the form into LocalInfoStore and closes the
     * screen.
     */
    private void addFamilyToServer() {
        FamilyJsonBean bean = new FamilyJsonBean();
        FamilyJsonBean.Family family = bean.new Family();
        family.setToken(getHelper().getConfig("TOKEN"));
        // Must run before the edit branch so that the fallback below sees the freshly resolved
        // code.
        getCountryCode();
        if (isModify) {
            family.setType(3);
            family.setId(localInfo.getId());
            // In edit mode the stored code is kept only when the country field gave no code.
            if ("0".equals(countryCode)) {
                countryCode = localInfo.getCountry_code();
            }
        } else {
            family.setType(1);
        }
        family.setName(nameEt.getText().toString());
        family.setCountry_code(countryCode);
        family.setProvince(provinceEt.getText().toString());
        family.setCity(cityEt.getText().toString());
        family.setAddr1(addr1Et.getText().toString());
        family.setAddr2(addr2Et.getText().toString());
        family.setZip_code(zipCodeEt.getText().toString());

        httpClient.getFamily(this, family, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                // The wait dialog opened here is dismissed in the success callback and in each
                // failure callback.
                showWaitDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d(TAG, "addFamilyToServer=" + response.toString());
                dismissWaitDialog();
                try {
                    String msg = response.getString("msg");
                    // Only msg "success" saves the entry. Any other text except "00000" is shown
                    // to the user unchanged, and "00000" gets the generic fail message.
                    if (msg.equals("success")) {
                        Gson gson = new Gson();
                        FamilyJsonBean.Family.Result result = gson.fromJson(response.toString(),FamilyJsonBean.Family.Result.class);
                        // The stored record is rebuilt from the form fields and countryCode, not
                        // from the reply; only a new entry takes its id and zoneId from the reply
                        // data.
                        LocalInfo localinfo = new LocalInfo();
                        localinfo.setCountry_code(countryCode);
                        localinfo.setProvince(provinceEt.getText().toString());
                        localinfo.setCity(cityEt.getText().toString());
                        localinfo.setAddr_1(addr1Et.getText().toString());
                        localinfo.setAddr_2(addr2Et.getText().toString());
                        localinfo.setZip_code(zipCodeEt.getText().toString());
                        localinfo.setLocalName(nameEt.getText().toString());
                        // If getCountryName throws, the catch below only prints the error, so
                        // nothing is stored and the screen stays open.
                        localinfo.setCountryName(getCountryName(countryCode));
                        LocalInfoStore store = new LocalInfoStore(LocalAddActivity.this);
                        if (isModify) {
                            // Reusing the edited entry's id makes update replace that record
                            // instead of adding a new one.
                            localinfo.setId(localInfo.getId());
                            store.update(localinfo);
                        } else {
                            localinfo.setId(result.getData().getId());
                            localinfo.setZoneId(result.getData().getZoneId());
                            store.insert(localinfo);
                        }
                        finish();
                    }else if(!msg.equals("00000")){
                        getHelper().showMessage(msg);
                    }else{
                        getHelper().showMessage(R.string.fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                dismissWaitDialog();
                getHelper().showMessage(R.string.fail);
            }

            @Override
            public void onFailure(Throwable error, JSONObject errorResponse) {
                dismissWaitDialog();
                getHelper().showMessage(R.string.fail);
            }
        });
    }
}
