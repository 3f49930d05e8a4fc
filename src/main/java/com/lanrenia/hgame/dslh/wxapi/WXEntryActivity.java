/*
 * Receives WeChat SDK callbacks delivered by intent and routes them to the WechatOAuth singleton.
 * onCreate sets up the singleton with this activity and keeps its IWXAPI, and each later intent is
 * handed to that IWXAPI. Login and share responses go to separate handlers, and the activity
 * finishes after any response.
 */
package com.lanrenia.hgame.dslh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amlzq.android.oauth.wx.WechatOAuth;
import com.amlzq.android.util.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String TAG = "WXEntryActivity";
	private IWXAPI mIWXAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before getIWXAPI so that the singleton is prepared for this activity.
		WechatOAuth.getInstance().onCreate(this);
		mIWXAPI = WechatOAuth.getInstance().getIWXAPI();
		mIWXAPI.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the latest callback.
		setIntent(intent);
		mIWXAPI.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.d("wechat req:" + req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.d("wechat resp:" + resp.toString());
		// The response type decides which concrete response class the cast below expects.
		switch (resp.getType()) {
		case ConstantsAPI.COMMAND_SENDAUTH: {
			WechatOAuth.getInstance().handleResp(this, (SendAuth.Resp) resp);
			break;
		}
		case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {
			WechatOAuth.getInstance().handleShareResp(this, (SendMessageToWX.Resp) resp);
			break;
		}
		default:
			Logger.i("resp:" + resp.toString());
			break;
		}
		finish();
	}
}
