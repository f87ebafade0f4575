/*
 * Hosts two fragment pages in a pager and keeps the two title tabs in step with the page shown.
 * The form fragment receives the caller's "uid" extra as its "uid" argument; the list fragment
 * gets no arguments. The "tolist" extra at start, or a tap on a title, picks the page through
 * showForm or showList, which also set each title's colour and underline.
 */
package cn.sylato.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import cn.sylato.base.BaseActivity;
import cn.sylato.fragment.TicketFragment;
import cn.sylato.fragment.TicketListFragment;
import cn.sylato.widget.MainTabAdapter;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Support: a ticket form (page 0) and the list of the user's tickets (page 1), switched by the two
 * titles at the top. Extras: "uid" fills the form's camera, "tolist" opens the list.
 */
public class ContactActivity extends BaseActivity implements View.OnClickListener {

    // Ids of the support desk's company and of the ticket's extra fields (camera id, LED state).
    public static String Kefu_Companyid = "YOUR_KEFU_COMPANY_ID";
    public static String Kefu_fieldid_uid = "YOUR_KEFU_FIELD_ID_UID";
    public static String Kefu_fieldid_light = "YOUR_KEFU_FIELD_ID_LIGHT";

    @BindView(R.id.view_pager)
    NoScrollViewPager mPager;
    @BindView(R.id.ticket_list)
    LinearLayout listTitle;
    @BindView(R.id.ticket_form)
    LinearLayout ticketTitle;
    @BindView(R.id.ticket_tv)
    TextView ticketTv;
    @BindView(R.id.ticket_line)
    ImageView ticketLine;
    @BindView(R.id.list_tv)
    TextView listTv;
    @BindView(R.id.right_image)
    ImageView rightIco;
    @BindView(R.id.list_line)
    ImageView listLine;

    public TicketFragment ticketFragment;
    public TicketListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contact);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_kefu));

        ticketFragment = new TicketFragment();
        Bundle args = new Bundle();
        // getStringExtra gives null when the caller passed no uid, and that null is stored in the
        // arguments as it is.
        args.putString("uid", getIntent().getStringExtra("uid"));
        ticketFragment.setArguments(args);
        listFragment = new TicketListFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ticketFragment);
        fragments.add(listFragment);
        mPager.setAdapter(new MainTabAdapter(getSupportFragmentManager(), fragments));

        ticketTitle.setOnClickListener(this);
        listTitle.setOnClickListener(this);
        // Any non-null "tolist" value, even an empty one, opens the list; only its presence
        // counts.
        if (getIntent().getStringExtra("tolist") != null) {
            showList();
        } else {
            showForm();
        }
    }

    /**
     * Page 0 and its tab get the theme colour and underline, and the list tab turns grey.
     * INVISIBLE hides the other underline but keeps its space in the layout.
     */
    public void showForm() {
        mPager.setCurrentItem(0);
        ticketTv.setTextColor(getResources().getColor(R.color.theme_color));
        ticketLine.setVisibility(View.VISIBLE);
        listTv.setTextColor(Color.GRAY);
        listLine.setVisibility(View.INVISIBLE);
    }

    public void showList() {
        mPager.setCurrentItem(1);
        listTv.setTextColor(getResources().getColor(R.color.theme_color));
        listLine.setVisibility(View.VISIBLE);
        ticketTv.setTextColor(Color.GRAY);
        ticketLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the two titles have this listener, so any view other than listTitle is the form
        // title.
        if (v == listTitle) {
            showList();
        } else {
            showForm();
        }
    }
}
