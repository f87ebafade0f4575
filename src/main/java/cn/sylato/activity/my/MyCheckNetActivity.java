/*
 * Runs a network check and shows it as eleven rows, each made of an icon, a text and a progress
 * view. initView stores each row's view ids in three parallel lists, with index i naming the same
 * row in each. onCreate then starts UbiaUtil.checkNet, whose int array comes back through a
 * Handler to showResult. initView runs before checkNet, so the lists are full when a result
 * arrives.
 */
package cn.sylato.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.base.BaseActivity;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class MyCheckNetActivity extends BaseActivity {
    List<Integer> imageViewList = new ArrayList<>();
    List<Integer> textViewList = new ArrayList<>();
    List<Integer> pbList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_checknet);
        super.onCreate(savedInstanceState);
        initView();
        // Created on the main thread, so showResult runs on the UI thread; msg.obj must be an int
        // array or null, or the cast below throws.
        final Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int[] resultArray = (int[]) msg.obj;
                showResult(resultArray);
                return false;
            }
        });

        // 2047 and 10 * 1000 go to checkNet unchanged; results return only via mHandler.
        UbiaUtil.checkNet(MyCheckNetActivity.this, 2047, 10 * 1000, mHandler);
    }

    private void showResult(int[] result) {
        if (null != result) {
            // The result array may not be longer than the eleven ids in each list, or get(i)
            // throws IndexOutOfBoundsException; a shorter array leaves the later rows' progress
            // views visible.
            for (int i = 0; i < result.length; i++) {
                ImageView imageView = (ImageView) findViewById(imageViewList.get(i));
                TextView textView1 = (TextView) findViewById(textViewList.get(i));
                View progress = findViewById(pbList.get(i));
                progress.setVisibility(View.GONE);
                // A positive value is shown as a time, e.g. 35 becomes "35ms"; zero or a negative
                // value puts the error image on the icon instead.
                if (result[i] > 0) {
                    textView1.setText(result[i] + "ms");
                } else {
                    imageView.setBackgroundResource(R.mipmap.error);
                }
            }
        } else {
            // No result at all: every row gets the error image and loses its progress view.
            for (int i = 0; i < imageViewList.size(); i++) {
                ImageView imageView = (ImageView) findViewById(imageViewList.get(i));
                imageView.setBackgroundResource(R.mipmap.error);
                View progress = findViewById(pbList.get(i));
                progress.setVisibility(View.GONE);
            }
        }

    }

    public void initView() {
        setTitle(getString(R.string.network_diagnosis));
        // The order of the adds defines which row each result index maps to: result[0] goes to
        // imageView1, textView_1 and pb1.
        imageViewList.add(R.id.imageView1);
        imageViewList.add(R.id.imageView2);
        imageViewList.add(R.id.imageView3);
        imageViewList.add(R.id.imageView4);
        imageViewList.add(R.id.imageView5);
        imageViewList.add(R.id.imageView6);
        imageViewList.add(R.id.imageView7);
        imageViewList.add(R.id.imageView8);
        imageViewList.add(R.id.imageView9);
        imageViewList.add(R.id.imageView10);
        imageViewList.add(R.id.imageView11);
        textViewList.add(R.id.textView_1);
        textViewList.add(R.id.textView_2);
        textViewList.add(R.id.textView_3);
        textViewList.add(R.id.textView_4);
        textViewList.add(R.id.textView_5);
        textViewList.add(R.id.textView_6);
        textViewList.add(R.id.textView_7);
        textViewList.add(R.id.textView_8);
        textViewList.add(R.id.textView_9);
        textViewList.add(R.id.textView_10);
        textViewList.add(R.id.textView_11);
        pbList.add(R.id.pb1);
        pbList.add(R.id.pb2);
        pbList.add(R.id.pb3);
        pbList.add(R.id.pb4);
        pbList.add(R.id.pb5);
        pbList.add(R.id.pb6);
        pbList.add(R.id.pb7);
        pbList.add(R.id.pb8);
        pbList.add(R.id.pb9);
        pbList.add(R.id.pb10);
        pbList.add(R.id.pb11);
    }
}
