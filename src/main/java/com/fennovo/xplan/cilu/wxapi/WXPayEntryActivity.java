/*
 * Receives WeChat's payment result. onCreate hands the launching intent to the shared WechatUtil
 * API, which calls back onResp, and then finishes at once without showing anything. Only a pay
 * response with ERR_OK becomes an EVENT_WECHAT_PAY_SUCCESS on the default EventBus; other answers
 * post nothing.
 */
package com.fennovo.xplan.cilu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.util.WechatUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this with its answer to a payment; a paid answer posts EVENT_WECHAT_PAY_SUCCESS.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WechatUtil.wx_api must already exist when WeChat starts this activity.
        WechatUtil.wx_api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new ActionEvent(ActionEvent.EVENT_WECHAT_PAY_SUCCESS));
        }
    }
}
