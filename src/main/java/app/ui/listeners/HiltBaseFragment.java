/*
 * Connects a dialog fragment to Hilt. On the first attach it wraps the host context and lazily
 * builds one FragmentComponentManager. The component, cast to FragmentInjector, then injects this
 * fragment as a CreateMemberFragment exactly once. getContext, the layout inflater and the default
 * view-model factory all go through the wrapper or the component, so anything the fragment creates
 * is tied to its component.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.PhotoPickerDialog;


public abstract class HiltBaseFragment extends PhotoPickerDialog implements GeneratedComponentManager<Object> {
   /**
    * Built once on first need and reused afterwards; getContext returns it instead of the raw host
    * context.
    */
   public ContextWrapper contextWrapper;
   /**
    * Set from the Hilt flag read in initContextWrapper. When true, getContext keeps returning the
    * wrapper even after the host context is gone.
    */
   public boolean isInjectedContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Stops a second injection when both onAttach overloads run for the same attach.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         // The cast requires the concrete subclass to be a CreateMemberFragment; any other
         // subclass throws ClassCastException here.
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).injectFragment((CreateMemberFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views get a context wrapped around the inflater, which ties them to this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the second check inside the lock stops two threads from each creating one.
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

   @Override
   public final Context getContext() {
      // Returns null only when there is no host context and the flag is off; otherwise it builds
      // the wrapper if needed and returns it.
      if (super.getContext() == null && !this.isInjectedContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void initContextWrapper() {
      // The wrapper comes from the first host context and is never rebuilt, which is why
      // onAttach(Activity) checks a later activity against it.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.isInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Throws IllegalStateException if the fragment is attached again to a different activity
      // than the one its wrapper came from.
      Preconditions.checkState(
         wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).injectFragment((CreateMemberFragment) this);
      }
   }
}
