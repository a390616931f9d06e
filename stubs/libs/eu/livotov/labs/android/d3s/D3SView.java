// Stand-in for 3DSView (livotov): a WebView that posts the 3-D Secure form (MD, PaReq, TermUrl) to the bank and reports MD and PaRes once the bank posts back to TermUrl.
package eu.livotov.labs.android.d3s;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class D3SView extends WebView {
    /** TermUrl when the caller names none: only its being reached matters, nothing is loaded from it. */
    private static final String DEFAULT_POSTBACK = "https://localhost/d3s/postback";
    private static final Pattern INPUT = Pattern.compile("<input[^>]*>", Pattern.CASE_INSENSITIVE);

    private D3SSViewAuthorizationListener listener;
    private String postbackUrl = DEFAULT_POSTBACK;
    /** The markup of the last page loaded: the bank's form that posts MD and PaRes back to TermUrl. */
    private volatile String lastPage = "";
    private boolean completed;

    public D3SView(Context context) {
        super(context);
        init();
    }

    public D3SView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void processHTML(String html) {
                lastPage = html;
            }
        }, "D3SJS");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith(postbackUrl)) {
                    view.stopLoading();
                    complete();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!url.startsWith(postbackUrl)) {
                    view.loadUrl("javascript:window.D3SJS.processHTML(document.documentElement.outerHTML);");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null && !failingUrl.startsWith(postbackUrl)) {
                    listener.onAuthorizationWebPageLoadingError(errorCode, description, failingUrl);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (listener != null) listener.onAuthorizationWebPageLoadingProgressChanged(progress);
            }
        });
    }

    public void setAuthorizationListener(D3SSViewAuthorizationListener listener) {
        this.listener = listener;
    }

    public void authorize(String acsUrl, String md, String paReq) {
        authorize(acsUrl, md, paReq, DEFAULT_POSTBACK);
    }

    /** Posts the form to the bank's page at acsUrl, as a shop's checkout page would. */
    public void authorize(String acsUrl, String md, String paReq, String postbackUrl) {
        this.postbackUrl = postbackUrl;
        completed = false;
        lastPage = "";
        if (listener != null) listener.onAuthorizationStarted(this);
        String form = "MD=" + encode(md) + "&TermUrl=" + encode(postbackUrl) + "&PaReq=" + encode(paReq);
        postUrl(acsUrl, form.getBytes());
    }

    /** Reads MD and PaRes from the form that posted back, and reports them once. */
    private void complete() {
        if (completed || listener == null) return;
        String md = null;
        String paRes = null;
        Matcher input = INPUT.matcher(lastPage);
        while (input.find()) {
            String name = attribute(input.group(), "name");
            if ("MD".equalsIgnoreCase(name)) md = attribute(input.group(), "value");
            if ("PaRes".equalsIgnoreCase(name)) paRes = attribute(input.group(), "value");
        }
        if (md == null || paRes == null) {
            listener.onAuthorizationWebPageLoadingError(-1, "No MD and PaRes were posted back", postbackUrl);
        } else {
            completed = true;
            listener.onAuthorizationCompleted(md, paRes);
        }
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*[\"']?([^\"'\\s>]*)", Pattern.CASE_INSENSITIVE).matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
