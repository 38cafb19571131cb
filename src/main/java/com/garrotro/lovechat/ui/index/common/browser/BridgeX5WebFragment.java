package com.garrotro.lovechat.ui.index.common.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.ui.index.common.browser.inject.BridgeX5WebModule;
import com.garrotro.lovechat.ui.index.common.browser.inject.DaggerBridgeX5WebComponent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import javax.inject.Inject;

/**
 * Shows one web page (agreements, help, banners, invite, notification links) in the Tencent X5
 * WebView, which falls back to the system WebView when no X5 core is present. http(s) links stay in
 * the page; any other scheme is handed to the system.
 */
public class BridgeX5WebFragment extends BaseFragment<BridgeX5WebPresenter> implements BridgeX5WebContract.View {

    /**
     * Injected by DaggerBridgeX5WebComponent together with the presenter.
     */
    @Inject
    FileService fileService;

    private WebView webView;
    private ProgressBar progressBar;
    private String url;
    private String title;

    public static BridgeX5WebFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("strUrl", url);
        args.putString("title", title);
        BridgeX5WebFragment fragment = new BridgeX5WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bridge_x5_web, container, false);
    }

    @Override
    protected void ComponentInject() {
        DaggerBridgeX5WebComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .bridgeX5WebModule(new BridgeX5WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initParameter() {
        url = getArguments().getString("strUrl");
        title = getArguments().getString("title");
    }

    /**
     * A fixed title wins; without one the toolbar shows the page's own title once it arrives.
     */
    @Override
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected void initView() {
        webView = getView().findViewById(R.id.webview);
        progressBar = getView().findViewById(R.id.progress);
        TextView toolbarTitle = getView().findViewById(R.id.toolbar_title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                // e.g. weixin:// or alipays:// links: opened by whatever app handles them, else
                // the tap does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && toolbarTitle != null) {
                    toolbarTitle.setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Steps back in the page history; false when there is none, so the caller may close.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onNavigationBack() {
        if (!goBack()) {
            super.onNavigationBack();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
