/*
 * Abstract splash-screen binding base that holds a view model for subclasses to set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel;

public abstract class SplashBaseBinding extends ViewDataBinding {

    public PrankSplashViewModel mViewModel;

    public PrankSplashViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Takes the view before the binding component, the reverse of the other bases, and reserves
     * two local observable fields.
     */
    public SplashBaseBinding(View view, Object obj) {
        super(obj, view, 2);
    }

    public abstract void setViewModel(PrankSplashViewModel prankSplashViewModel);
}
