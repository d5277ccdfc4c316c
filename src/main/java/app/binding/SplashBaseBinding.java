package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel;

/**
 * Base for the splash screen bound to a view model.
 */
public abstract class SplashBaseBinding extends ViewDataBinding {

    public PrankSplashViewModel viewModel;

    public SplashBaseBinding(View view, Object obj) {
        // Two observed-field slots are reserved for this layout.
        super(2, view, obj);
    }

    /**
     * Subclasses store the view model and schedule a rebind.
     */
    public abstract void setViewModel(PrankSplashViewModel prankSplashViewModel);
}
