/*
 * The activity the WeChat SDK opens to deliver results. onCreate builds and registers an IWXAPI,
 * then hands the launch intent to handleIntent, which calls back onReq or onResp. A login response
 * posts its auth code on EventBus as Event_WX_LOGIN. Other non-payment responses show a share
 * toast when they succeed or are cancelled. Payment responses are only logged here. onResp
 * finishes the activity for every response; onReq only logs and does not finish.
 */
package com.garrotro.lovechat.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.d.Event_WX_LOGIN;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // The true argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        api.handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.i("----------onReq"+baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A payment response skips this whole block and reaches only the log line and finish.
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX){
            if (baseResp.getType()== ConstantsAPI.COMMAND_SENDAUTH) {
                // The instanceof check guards the cast, so a response of an unexpected class posts
                // no event.
                if (baseResp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    Event_WX_LOGIN event = new Event_WX_LOGIN(code);
                    EventBus.getDefault().post(event);
                }
            }else {
                // Error codes other than OK and user-cancel show no toast.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        ToastUtils.showLong("分享成功");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.showLong("分享已取消");
                        break;
                }
            }
        }


        LogUtils.i("----------onResp：errCode=" + baseResp.errCode + "---openId=" + baseResp.openId + "---transaction=" + baseResp.transaction + "---errStr=" + baseResp.errStr);
        finish();
    }
}
