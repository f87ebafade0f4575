/*
 * Hosts two fragments in a pager for one device's cloud service. Page 0 is PayServiceSubFragment
 * and page 1 is PayServiceOneFragment. onCreate first reads the "slist" entry and derives uid,
 * then initView gives both fragments the same bundle with uid and slist. Tapping a tab header
 * moves the pager. onPageSelected restyles the headers and shows the right-hand title text only on
 * page 1; that text opens PayHistoryActivity for the same uid.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.widget.MainTabAdapter;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class PayServiceMainActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.view_pager)
	public NoScrollViewPager mPager;
	@BindView(R.id.right_tv)
	public TextView rightTv;

	@BindView(R.id.ticket_list)
	public LinearLayout listTitle;

	@BindView(R.id.ticket_form)
	public LinearLayout ticketTitle;

	@BindView(R.id.ticket_tv)
	public TextView ticketTv;

	@BindView(R.id.ticket_line)
	public ImageView ticketLine;

	@BindView(R.id.list_tv)
	public TextView listTv;

	@BindView(R.id.right_image)
	public ImageView rightIco;

	@BindView(R.id.list_line)
	public ImageView listLine;

	/**
	 * The order of this list sets the page indexes used in onClick and onPageSelected.
	 */
	private List<Fragment> mViewList = new ArrayList<>();

	private String uid;
	private PayServiceSubFragment payServiceSubFragment;
	private PayServiceOneFragment payServiceOneFragment;

	private void initView() {
		Bundle bundle = new Bundle();
		bundle.putString("uid", uid);
		// sList is null when the screen was started with only a "uid" extra, so the fragments then
		// receive a null "slist".
		bundle.putSerializable("slist", sList);

		payServiceSubFragment
				= (PayServiceSubFragment) Fragment.instantiate(this, PayServiceSubFragment.class.getName(), bundle);
		mViewList.add(payServiceSubFragment);

		payServiceOneFragment =
				(PayServiceOneFragment) Fragment.instantiate(this, PayServiceOneFragment.class.getName(), bundle);
		mViewList.add(payServiceOneFragment);

		MainTabAdapter adapter = new MainTabAdapter(getSupportFragmentManager(), mViewList);
		mPager.setAdapter(adapter);
		mPager.setNoScroll(false);

		listTitle.setOnClickListener(this);
		ticketTitle.setOnClickListener(this);
		// The history screen gets only the uid, not the whole entry.
		rightTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("uid", PayServiceMainActivity.this.uid);
				intent.setClass(PayServiceMainActivity.this, PayHistoryActivity.class);
				startActivity(intent);
			}
		});

		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// ViewPager does not call onPageSelected for the starting page, so the first
				// page's tab styling comes from the layout.
				if (position == 0) {
					listTv.setTextColor(getResources().getColor(R.color.black));
					ticketTv.setTextColor(getResources().getColor(R.color.theme_color));
					ticketLine.setVisibility(View.VISIBLE);
					listLine.setVisibility(View.GONE);
					rightTv.setVisibility(View.GONE);
				} else {
					// The page-1 branch highlights the ticket_list header and shows rightTv. The
					// page-0 branch highlights ticket_form and hides rightTv.
					setRightTitle(getString(R.string.my_cloud_pay_record));
					listTv.setTextColor(getResources().getColor(R.color.theme_color));
					ticketTv.setTextColor(getResources().getColor(R.color.black));
					ticketLine.setVisibility(View.GONE);
					listLine.setVisibility(View.VISIBLE);
					rightTv.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		// The ticket_form header selects page 0 and ticket_list selects page 1. Clicks on any
		// other view are ignored.
		switch (v.getId()) {
			case R.id.ticket_form :
				mPager.setCurrentItem(0);
				break;
			case R.id.ticket_list :
				mPager.setCurrentItem(1);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay_service);
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.my_cloud));
		// getExtras() is null for an intent without extras, so every launch must carry at least
		// one extra.
		sList = (DeviceServiceJsonBean.Data.SList) this.getIntent().getExtras().getSerializable("slist");
		if (sList != null) {
			// A uid from the entry takes precedence over a separate "uid" extra.
			uid = sList.getUid();
		} else {
			uid = getIntent().getStringExtra("uid");
		}
		// initView needs both uid and sList, so it must run after they are set.
		initView();
	}

	/**
	 * Declared last but assigned in onCreate before initView reads it.
	 */
	private DeviceServiceJsonBean.Data.SList sList;
}
