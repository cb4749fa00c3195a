package com.fennovo.xplan.cilu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.xplan.ui.login.LoginFragment;
import com.fennovo.xplan.util.WechatUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat starts this with its answer to a sign-in request. An accepted sign-in leaves its code as
 * LoginFragment's pending WeChat id, which LoginFragment.onResume then logs in with.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatUtil.wx_api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WechatUtil.wx_api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LoginFragment.mOpenId = ((SendAuth.Resp) resp).code;
        }
    }
}
