/*
 * Hilt base for call screens that are backed by a data binding of type V. On the first attach it
 * wraps the host context and lazily creates a single FragmentComponentManager. The component, cast
 * to AudioCallInjector, injects the audio call screen once. The layout inflater, getContext and
 * the default view-model factory are all routed through the wrapper or the component, so views and
 * view models built by the screen are tied to it.
 */
package audiocall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.calling.BaseCallFragment;

import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;




public abstract class AudioCallBaseFragment<V extends ViewDataBinding> extends BaseCallFragment<V> implements GeneratedComponentManager<Object> {
   /**
    * Wraps the first host context; built once and then handed out by getContext.
    */
   public android.content.ContextWrapper contextWrapper;
   /**
    * When true, getContext keeps returning the wrapper after the host context has gone away.
    */
   public boolean isInjectedContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Keeps injection to a single run even when both onAttach overloads fire for one attach.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         AudioCallInjector injector = (AudioCallInjector) this.generatedComponent();
         // This cast throws ClassCastException unless the concrete subclass is an
         // AudioCallFragment, so only that screen can extend this base.
         AudioCallFragment fragment = (AudioCallFragment) this;
         injector.injectAudioCallScreen();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater receive a context wrapped around it, which links them
      // to this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The volatile field plus the second null check inside the lock make sure only one manager
      // is created, even when threads race on the first call.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Only the first call builds the wrapper; later host contexts are never used to rebuild
         // it.
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.isInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no host context and the Hilt flag is off; otherwise it
      // returns the wrapper, building it first if needed.
      if (super.getContext() == null && !this.isInjectedContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.contextWrapper;
      // Throws IllegalStateException when the fragment is re-attached to an activity other than
      // the one behind the existing wrapper.
      Preconditions.checkState(
         wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         AudioCallInjector injector = (AudioCallInjector) this.generatedComponent();
         AudioCallFragment fragment = (AudioCallFragment) this;
         injector.injectAudioCallScreen();
      }
   }
}
