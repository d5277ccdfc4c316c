/*
 * Holds the WebView of the web view layout and passes 0 observable fields, since nothing in that
 * layout is bound to data.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {
    public final WebView webView;

    public WebViewBindingBase(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }
}
