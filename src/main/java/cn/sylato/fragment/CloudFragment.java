/*
 * Shows two tabs in a segmented control, and each tab swaps a child fragment into one frame: a
 * cloud list or a live event list. onCreateView reads uid from the host activity and then calls
 * init, which finds the views, builds both child fragments and registers this fragment as the
 * group's listener. onActivityCreated checks the first button, so the first tab loads through
 * onCheckedChanged.
 */
package cn.sylato.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import app.cloud.CloudListFragment;
import cn.sylato.activity.LiveEventActivity;
import cn.sylato.base.BaseFragment;
import cn.sylato.xega.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CloudFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    public ImageView back;
    public ImageView rightImg;
    public LinearLayout leftLL;
    public LinearLayout deleteLL;
    public ImageView deleteImg;
    /**
     * Read from the host activity in onCreateView and passed under the key "uid" to whichever
     * child fragment is shown.
     */
    private String uid;
    private SegmentedGroup mSegmentedGroup;
    private RadioButton radioButtonOne, radioButtonTwo;
    private CloudListFragment cloudListFragment;
    private LiveEventListFragment eventListFragment;
    /**
     * 初始化
     */
    private void init(View view) {
        deleteImg = (ImageView)view.findViewById(R.id.back);
        deleteLL = (LinearLayout)view.findViewById(R.id.left_ll);
        rightImg = (ImageView) view
                .findViewById(R.id.right_image);
        rightImg.setBackgroundResource(R.mipmap.cloud_date);

        leftLL = (LinearLayout)view.findViewById(R.id.left2_ll);

        back = (ImageView)view.findViewById(R.id.back2);
        // Both child fragments are created once per view and reused on every tab switch, with new
        // arguments set before each swap.
        cloudListFragment = new CloudListFragment();
        eventListFragment = new LiveEventListFragment();
        mSegmentedGroup = view.findViewById(R.id.mSegmentedGroup);
        radioButtonOne = view.findViewById(R.id.radioButtonOne);
        radioButtonTwo = view.findViewById(R.id.radioButtonTwo);
        mSegmentedGroup.setTintColor(getResources().getColor(R.color.theme_color));
        // This must be registered before onActivityCreated checks the first button, or that first
        // check would load no child fragment.
        mSegmentedGroup.setOnCheckedChangeListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Checking the button fires onCheckedChanged, which does the first replace into the frame.
        radioButtonOne.setChecked(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.radioButtonOne:
                // The left area and the right image show only on the cloud tab. The event tab sets
                // them to GONE, so they take no space.
                deleteLL.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                cloudListFragment.setArguments(bundle);
                // replace removes whatever child the frame held, so only one list is attached at a
                // time.
                transaction.replace(R.id.foundFrameLayout, cloudListFragment);
                transaction.commit();

                break;
            case R.id.radioButtonTwo:
                deleteLL.setVisibility(View.GONE);
                rightImg.setVisibility(View.GONE);
                FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
                Bundle bundle1 = new Bundle();
                bundle1.putString("uid", uid);
                eventListFragment.setArguments(bundle1);
                transaction1.replace(R.id.foundFrameLayout, eventListFragment);
                transaction1.commit();

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.activity_event, null);
        // The host must be a LiveEventActivity, because any other activity makes this cast throw
        // ClassCastException.
        uid = ((LiveEventActivity)getActivity()).getUid();
        Log.d("cloud..oss","CloudFragment ..uid."+uid);
        init(view);
        return view;
    }






}
