/*
 * Robolectric tests that feed WXEntryActivity a WeChat response packed the way the WeChat SDK
 * packs it. Each test then checks that the matching WechatOAuth log line appeared and that the
 * activity finished. fromWechat builds the launch intent and assertHandedOn runs the activity and
 * checks both outcomes.
 */
package com.lanrenia.hgame.dslh.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrenia.hgame.BuildConfig;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	/**
	 * MMessageActV2.send starts an activity in this app's package. Robolectric only records that
	 * start, so getNextStartedActivity returns the built intent instead of launching anything.
	 */
	private static Intent fromWechat(BaseResp resp) {
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = BuildConfig.APPLICATION_ID;
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Only create() is driven, so the log line and the finish() call must both happen in onCreate.
	 */
	private static void assertHandedOn(BaseResp resp, String logged) {
		Activity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWechat(resp)).create().get();
		// The match is on the exact whole message, so any change to the stub's log wording breaks
		// these tests.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(logged)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loginResultReachesWechatOAuth() {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "auth-code";
		// errCode is never set, so it stays at the int default 0, giving "errCode:0".
		assertHandedOn(resp, "wechat auth errCode:0 code:auth-code");
	}

	@Test
	public void shareResultReachesWechatOAuth() {
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		// ERR_USER_CANCEL is -2, hence "errCode:-2".
		assertHandedOn(resp, "wechat share errCode:-2");
	}
}
