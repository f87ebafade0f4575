/*
 * Receives the responses that the WeChat SDK routes back to this app, and closes itself once a
 * response is handled. Both onCreate and onNewIntent pass the current intent to the shared
 * WxModule.api handler, which calls back onReq or onResp. A successful type 1 response carries a
 * login code that goes to WxBindDispatcher. A type 2 response or any error closes the activity.
 */
package cn.sylato.icamplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.sylato.ubox.wxapi.WxModule;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.callback.WxBindDispatcher;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "guo..WXPEntryActivity";



	private static final int RETURN_MSG_TYPE_LOGIN = 1; 
	 
	private static final int RETURN_MSG_TYPE_SHARE =2;
	
	
	private IWXAPI api ;

	/**
	 * Hands the code to the WxBindDispatcher singleton first and only then closes this activity,
	 * so the listener has the code before finish runs.
	 */
	public void bindWx(String code){
		WxBindDispatcher.getInstance().wxBindResultCallback(code);
		finish();
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
	        /******
			 * SDK 封装 "创建 IWXAPI 实例"+"处理微信回调接口"
	 * 单例模式
	         ******/
    	WxModule.getInstance();
        // getInstance is called on the line above before the static api field is read here.
        WxModule.api.handleIntent(getIntent(), this);
        
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Replaces the stored intent and passes a result delivered this way to
        // handleIntent.
        setIntent(intent);
        WxModule.api.handleIntent(intent, this);

    }

    @Override 

    public void onReq(BaseReq req) {

        Toast.makeText(this, "openid = "+req.openId ,Toast.LENGTH_SHORT).show();
        

    }

    @Override 

    public void onResp(final BaseResp resp) {

    	Log.d(TAG, "onResp, errCode = " + resp.errCode+",Type="+resp.getType());
    
    	// Any non-zero errCode ends the activity without dispatching, so only a zero result can
    	// reach WxBindDispatcher.
    	if(resp.errCode != 0){
    		finish();	
    	}else{
    		
    		 switch (resp.getType()) {
 					case RETURN_MSG_TYPE_LOGIN:		//type=1
 						
 						//拿到了微信返回的code
 						String code=((SendAuth.Resp) resp).code;
 						Log.d(TAG, "onResp, Code = " + code);
 						bindWx(code);
 						break;  
 						
 					case RETURN_MSG_TYPE_SHARE:		//type=2
 						finish();
 						break;  
 					 
 					// Other types leave the activity open, because nothing in this method finishes
 					// it.
 					default:  
 					
 						break;  
				 }
    	}
        
    }
    
    
    
    
}
