/*
 * Lists a user's devices, one row each, with their cloud-storage, Alexa and face-recognition
 * service status taken from DeviceServiceJsonBean entries. setData copies a new list into the
 * adapter's own list and redraws it. getView then reads the row's entry and, when DeviceManager
 * knows the UID, that device's AI and Alexa capability flags, and fills a recycled row.
 * getLastSnap and getLoacalBitmap load a stored snapshot JPEG from external storage as a Bitmap.
 */
package cn.sylato.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.UbiaApplication;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.xega.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.device.DeviceConnection;
import manager.DeviceManager;

public class ServiceDeviceListAdapter extends BaseAdapter {

    private List<DeviceServiceJsonBean.Data.SList> serviceInfoList = new ArrayList<>();
    private Context mContext;
    public String DATE_TO_STRING_DETAIAL_PATTERN = "HHmm";

    public ServiceDeviceListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return serviceInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return serviceInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks for <external storage>/LastSnapshot/<UID>/<UID>.jpg and decodes it through
     * getLoacalBitmap. Returns null when the file is absent, when decoding fails, or when any
     * exception is thrown along the way.
     */
    public Bitmap getLastSnap(DeviceInfo deviceInfo) {
        File file;
        String path;
        Bitmap lastbitmap = null;
        try {
            file = new File( Environment
            		.getExternalStorageDirectory().getAbsolutePath()+"/LastSnapshot/" + deviceInfo.UID + "/" + deviceInfo.UID
                    + ".jpg");
            if (file.exists()) {
                Log.i("images", "snapshot is not null");
                Log.i("images", "snapshot:" + file.getAbsoluteFile());
                path = "" + file.getAbsoluteFile();
                Log.i("images", "snapshot url:" + path);

                lastbitmap = getLoacalBitmap(path);
                Log.i("images", "lastbitmap====" + lastbitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastbitmap;
    }

    /**
     * Opens the file at the given path and decodes it with BitmapFactory. A missing file gives
     * null, and BitmapFactory also returns null for data it cannot decode.
     */
    public Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the holder stored in its tag, so findViewById runs only when a row
        // is first inflated.
        ServiceDeviceViewHolder holder = null;
        if (convertView == null) {
            holder = new ServiceDeviceViewHolder();
            convertView = View.inflate(mContext, R.layout.item_service_status, null);
            holder.deviceName = (TextView) convertView.findViewById(R.id.device_name_tv);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail_img);
            holder.ucloudStatus = (TextView) convertView.findViewById(R.id.ucloud_status_tv);
            holder.alexaStatus = (TextView) convertView.findViewById(R.id.alexa_status_tv);
            holder.faceStatus = (TextView) convertView.findViewById(R.id.face_status_tv);
            convertView.setTag(holder);
        } else {
            holder = (ServiceDeviceViewHolder) convertView.getTag();
        }

        DeviceServiceJsonBean.Data.SList slist = serviceInfoList.get(position);

        // The device name is always set. The face row is set only when DeviceManager knows this
        // UID; for an unknown device it is hidden and the Alexa row shown, as in a new row.
        DeviceConnection tempDevice = DeviceManager.getDevice(slist.getUid());
        String name = slist.getName();
        holder.deviceName.setText(name);
        if (tempDevice != null) {
            //AI
            if (tempDevice.deviceInfo.noAI == 0) {
                holder.faceStatus.setVisibility(View.VISIBLE);
                DeviceServiceJsonBean.Data.SList.Service.FacedID faceID = slist.getService().getFaceID();
                if (faceID.getNote() != null) {
                    String vip = mContext.getString(R.string.my_cloud_ai);
                    String faceEndDate = faceID.getService_end();
                    String faceNote = String.format(mContext.getString(R.string.my_cloud_device_state), vip, faceEndDate);//转化之后的最终字符串
                    holder.faceStatus.setText(faceNote);
                    holder.faceStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));

                } else {
                    holder.faceStatus.setText(R.string.my_cloud_ai_unopen);
                }
            } else {
                holder.faceStatus.setVisibility(View.GONE);
            }

            //alexa
            if (tempDevice.deviceInfo.alexaSupport == 1) {
                holder.alexaStatus.setVisibility(View.VISIBLE);
                DeviceServiceJsonBean.Data.SList.Service.Alexa alexa = slist.getService().getAlexa();
                if (alexa.getNote() != null) {
                    // Each "-" in the start and end dates is turned into "/" before they are put
                    // into the shared my_cloud_device_state format.
                    String start = alexa.getService_start().replace("-", "/");
                    String end = alexa.getService_end().replace("-", "/");
                    String alexaNote = String.format(mContext.getString(R.string.my_cloud_device_state), start, end);//格式化之后的字符串

                    holder.alexaStatus.setText(mContext.getString(R.string.my_cloud_save) + " " + alexaNote);
                    holder.alexaStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));
                } else {
                    holder.alexaStatus.setText(R.string.my_cloud_alexa_unopen);
                }
            } else {
                holder.alexaStatus.setVisibility(View.GONE);
            }
        } else {
            holder.faceStatus.setVisibility(View.GONE);
            holder.alexaStatus.setVisibility(View.VISIBLE);
        }

        // This runs for every row, whether or not the device is known, after the branch above.
        DeviceServiceJsonBean.Data.SList.Service.UCloud ucloud = slist.getService().getUcloud();
        DeviceServiceJsonBean.Data.SList.Service.Alexa alexa = slist.getService().getAlexa();
        //ucloud
        if (ucloud.getNote() != null) {
            String start = ucloud.getService_start().replace("-", "/");
            String end = ucloud.getService_end().replace("-", "/");
            String ucloudNote = String.format(mContext.getString(R.string.my_cloud_device_state), start, end);//格式化之后的字符串
            // Status "2" draws the text grey. Any other status draws it yellow.
            if (ucloud.getStatus().equals("2")) { //2:已过期
                holder.ucloudStatus.setTextColor(mContext.getResources().getColor(R.color.gray_color));
            } else {
                holder.ucloudStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));
            }

            // With subscriptions enabled, a non-empty auto_subscribe list replaces the date note
            // with a subscription state. A null or empty list falls back to the date note.
            if (UbiaApplication.isSupportSubscription) {//开通套餐，能够订阅
                if (ucloud.getAuto_subscribe() != null && ucloud.getAuto_subscribe().size() > 0) {
                    // A suspended state wins over earlier entries and stops the loop. For example,
                    // states ["active", "5_suspended"] first write "in progress", then write
                    // "suspended" and break. Any other list ends on "in progress".
                    for (DeviceServiceJsonBean.Data.SList.Service.UCloud.AutoSubscribeBean autoSubscribeBean : ucloud.getAuto_subscribe()) {
                        if (autoSubscribeBean.getState().equals("4_suspending")||autoSubscribeBean.getState().equals("5_suspended")) {
                            holder.ucloudStatus.setText(mContext.getString(R.string.my_cloud_save) + " " + mContext.getString(R.string.camera_subscription_suspended));
                            break;
                        }else{
                            holder.ucloudStatus.setText(mContext.getString(R.string.my_cloud_save) + " " + mContext.getString(R.string.camera_subscription_in_progress));
                        }
                    }
                }else {
                    holder.ucloudStatus.setText(mContext.getString(R.string.my_cloud_save) + " " + ucloudNote);
                }
            }else {
                holder.ucloudStatus.setText(mContext.getString(R.string.my_cloud_save) + " " + ucloudNote);
            }

        } else {//空的
            holder.ucloudStatus.setText(R.string.my_cloud_save_unopen);
            holder.ucloudStatus.setTextColor(mContext.getResources().getColor(R.color.gray_color));
        }
        //alexa
        if (alexa.getNote() != null) {
            String start = alexa.getService_start().replace("-", "/");
            String end = alexa.getService_end().replace("-", "/");
            String alexaNote = String.format(mContext.getString(R.string.my_cloud_device_state), start, end);//格式化之后的字符串
            if (alexa.getStatus().equals("2")) { //2:已过期
                holder.alexaStatus.setTextColor(mContext.getResources().getColor(R.color.gray_color));
            } else {
                holder.alexaStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));
            }

            holder.alexaStatus.setText(mContext.getString(R.string.my_cloud_alexa) + " " + alexaNote);
        } else {
            holder.alexaStatus.setText(R.string.my_cloud_alexa_unopen);
            holder.alexaStatus.setTextColor(mContext.getResources().getColor(R.color.gray_color));
        }
        return convertView;
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list structure
     * do not reach the adapter. notifyDataSetChanged makes the list view call getView again.
     */
    public void setData(List<DeviceServiceJsonBean.Data.SList> deviceList) {
        serviceInfoList.clear();
        serviceInfoList.addAll(deviceList);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views so a recycled row skips the lookups.
     */
    class ServiceDeviceViewHolder {
        TextView deviceName;
        ImageView thumbnail;
        TextView ucloudStatus;
        TextView alexaStatus;
        TextView faceStatus;
    }
}
