/*
 * Hook that runs before each HTTP request. It rebuilds the chain's request with a token header and
 * a User-Agent made of the device UUID, the channel and two fixed fields. Responses are returned
 * unchanged. The stored context is never read here, since the channel is taken from the App
 * singleton.
 */
package com.garrotro.lovechat.app.helper;

import android.content.Context;

import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlobalHttpHandler;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {


    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // When the stored token equals the literal "完成" (done), the incoming request is returned
        // as-is, with no token or User-Agent added.
        if ("完成".equals(UserShared.with().getToken())){
            return request;
        }
        // The rebuilt request starts from chain.request(), not from the request argument. header()
        // replaces any existing token value, while addHeader() appends a User-Agent alongside any
        // that is already there.
        String channel = AppStringUtil.getChannelStr(App.getApp().getApplicationContext());
        //根据自己的业务需求自定义 Token, 返回的 Request 必须带上 Token
        return chain.request().newBuilder().header("token", UserShared.with().getToken())
                .addHeader("User-Agent",UserShared.with().getMyUUID()+","+AppStringUtil.getChannel(channel)+",1.0.0,4")
                .build();
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }
}
