/*
 * Abstract binding that holds a WebView and a Toolbar, each stored once by the constructor, with
 * no variables and zero observed-field slots.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final WebView myWebView;

    @NonNull
    public final Toolbar toolBar;

    public WebViewBinding(Object bindingComponent, View root, WebView myWebView,
        Toolbar toolBar) {
        super(bindingComponent, root, 0);
        this.myWebView = myWebView;
        this.toolBar = toolBar;
    }
}
