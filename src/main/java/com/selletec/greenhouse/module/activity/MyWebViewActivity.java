/*
 * Shows one article from MyWebPresenter in a WebView and picks the title from a "type" string
 * passed in the launching intent. initData reads the type, sets the title, asks the presenter for
 * the article and then configures the WebView. The presenter answers through success, which loads
 * the article body as HTML. The dialog, error and fail callbacks are empty, so these events leave
 * the screen unchanged.
 */
package com.selletec.greenhouse.module.activity;

import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.contact.MyWebContact;
import com.selletec.greenhouse.module.model.bean.ArticleBean;
import com.selletec.greenhouse.module.presenter.MyWebPresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class MyWebViewActivity extends BaseActivity<MyWebPresenter> implements MyWebContact.View {
    
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    /**
     * This default is always replaced in initData by the intent extra, even when that extra is
     * missing.
     */
    private String type = "1";
    
    @Override
    protected MyWebPresenter initPresenter() {
        return new MyWebPresenter();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }
    
    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // Without a type the activity neither requests the article nor configures the WebView, so
        // the page stays blank under the layout's own title.
        if (type == null)
            return;
        // "4" and any value not listed keep the current title text but still go on to fetch the
        // article.
        switch (type) {
            case "1":
                titleBar.setMidText("用户协议");
                break;
            case "2":
                titleBar.setMidText("押金说明");
                break;
            case "3":
                titleBar.setMidText("充值协议");
                break;
            case "4":
                break;
            case "5":
                titleBar.setMidText("优惠券使用规则");
                break;
            case "6":
                titleBar.setMidText("退款说明");
                break;
            case "7":
                titleBar.setMidText("用户指南");
                break;
        }
        // The same type string that chose the title is passed on unchanged to the presenter.
        mPresenter.getArticle(type);
        initWebSetting();
    }
    
    private void initWebSetting() {
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes the WebView load resources from the network each time instead of
        // from its cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置出现缩放工具
        webSettings.setSupportZoom(true);
        // With wide viewport and overview mode off, the page is laid out at the device width
        // rather than zoomed out to fit; pinch zoom still works through the built-in controls.
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setBuiltInZoomControls(true);
        // 不显示webView缩放按钮
        webSettings.setDisplayZoomControls(false);
    }
    
    
    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(v -> finish());
    
        
    }
    
    @Override
    public void success(ArticleBean bean) {
        // fromHtml(...).toString() unescapes entities and drops real tags. Content that arrives
        // entity-escaped therefore becomes live markup. loadDataWithBaseURL takes it as it is, so
        // Chinese text, '#' and '%' need no URL escaping.
        webView.loadDataWithBaseURL(null, Html.fromHtml(bean.article_content).toString(), "text/html", "UTF-8", null);
    }
    
    

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
    
    @Override
    public void fail(String msg) {
    
    }
    
    /**
     * Assigned when the activity is constructed, so it is already set when initWebSetting runs
     * from initData.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("ansen", "拦截url:" + url);
            // The base client returns false, so after logging, the WebView loads every link
            // itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
    
}
