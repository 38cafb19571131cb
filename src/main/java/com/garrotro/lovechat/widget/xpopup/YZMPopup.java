/*
 * A centered popup that shows the page at URLConstant.BASE_URL_WEB_YZM in a WebView, with
 * JavaScript on and a JsBridge object exposed to the page as "jsBridge". When the popup is
 * created, onCreate runs initView, which sets up the WebView and then loads the page. Navigation
 * that stays on the base page's scheme, host and port is loaded inside the popup. Any other link
 * is handed to whatever app handles ACTION_VIEW. The popup may grow to the full window size.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.tools.JsBridge;

public class YZMPopup extends CenterPopupView {
    private Aaa callback;
    private WebView webview;
    private WebSettings webSettings;

    public YZMPopup(Context context) {
        super(context);
    }

    public YZMPopup(Context context, Aaa listener) {
        super(context);
        this.callback = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        // This lookup only works because super.onCreate has already inflated the layout from
        // getImplLayoutId before initView runs.
        webview=findViewById(R.id.webview);
        webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容
        // 同源页面内跳转仍在本 WebView 中加载，其他链接交由系统打开
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link that differs from the base only in path or query stays in the popup. A
                // link to the same host on a different port, or to another host, leaves the popup.
                if (isSameOrigin(url, URLConstant.BASE_URL_WEB_YZM)) {
                    // Returning true after this call stops the WebView from also loading the URL
                    // itself, so the page is not loaded twice.
                    view.loadUrl(url);
                } else {
                    // If no app can open the link, the exception is swallowed and nothing happens.
                    // The method still returns true, so the WebView does not load it either.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Without this flag, startActivity can fail when the popup's context is
                        // not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return true;
            }
        });
        webSettings.setJavaScriptEnabled(true); //开启JS
        // The interface only applies to pages loaded after this call. Adding it before loadUrl
        // lets the first page see it.
        webview.addJavascriptInterface(new JsBridge(), "jsBridge");
        webview.loadUrl(URLConstant.BASE_URL_WEB_YZM);
    }

    /**
     * Returns false if either argument is null. The scheme and host are compared without regard to
     * case. getPort is -1 when no port is written, so a URL with an explicit ":443" gives 443
     * against the base's -1 and is treated as a different origin.
     */
    private static boolean isSameOrigin(String url, String base) {
        if (url == null || base == null) {
            return false;
        }
        Uri u = Uri.parse(url);
        Uri b = Uri.parse(base);
        return u.getScheme() != null && u.getScheme().equalsIgnoreCase(b.getScheme())
                && u.getHost() != null && u.getHost().equalsIgnoreCase(b.getHost())
                && u.getPort() == b.getPort();
    }

    // 返回最大高度
    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getWindowHeight(getContext());
    }

    // 返回最大宽度
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_yzm_popup;
    }


    public  interface Aaa{
        void doit();
        void doClose();
    }
}
