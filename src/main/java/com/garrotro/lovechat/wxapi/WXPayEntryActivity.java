/*
 * The activity the WeChat SDK opens with payment results. onCreate passes the launch intent to
 * handleIntent, which calls back onResp. A payment response with errCode 0 posts an
 * Event_Pay_Result on EventBus; any other code shows a failure toast. The activity then finishes.
 * Responses of any other type just finish it.
 */
package com.garrotro.lovechat.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.app.domain.d.Event_Pay_Result;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This two-argument form is used without registerApp; the instance is kept only for this
        // one call.
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 支付回调：成功时发送支付结果事件，失败时提示用户
        LogUtils.d("微信支付回调>>resp>>"+baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 is the SDK's success code. Any non-zero code, including a user cancel, shows the
            // failure toast.
            if(baseResp.errCode==0){
                // The event carries no fields, so subscribers learn only that a payment succeeded.
                Event_Pay_Result event_pay_result=new Event_Pay_Result();
                EventBus.getDefault().post(event_pay_result);
            }else{
                ToastUtils.showLong("支付失败，请重试");
            }
            finish();
        } else {
            finish();
        }
    }
}
