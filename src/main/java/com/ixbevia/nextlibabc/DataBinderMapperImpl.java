/*
 * Maps this module's two data-binding layouts to their generated binding classes. The static
 * layoutIds table turns a layout resource id into a small local index. getDataBinder switches on
 * that index and checks the root view's tag before building a binding. getLayoutId goes the other
 * way, from tag to resource id, and collectDependencies gives the data binding runtime one more
 * mapper to ask.
 */
package com.ixbevia.nextlibabc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AdsItemBinding;
import app.databinding2.WebViewBinding;

import com.faketextmessage.waprank.R;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the local indexes 1 and 2. SparseIntArray.get
     * returns 0 for any other key, and getDataBinder reads 0 as a layout it does not know.
     */
    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.dialog_ads_redirect, 1);
        layoutIds.put(R.layout.dialog_interstitial_ads, 2);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        final int localizedLayoutId = layoutIds.get(layoutId);
        ViewDataBinding dataBinding = null;
        // A zero index means the layout belongs elsewhere, so the method skips all checks and
        // returns null. Any layout id never put in layoutIds takes this path.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1: {
                        // The tag must match exactly. A view inflated from this layout with any
                        // other tag throws instead of being bound to the wrong class.
                        if ("layout/dialog_ads_redirect_0".equals(tag)) {
                            return new WebViewBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_ads_redirect is invalid. Received: " + tag);
                    }
                    case 2: {
                        if ("layout/dialog_interstitial_ads_0".equals(tag)) {
                            return new AdsItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_interstitial_ads is invalid. Received: " + tag);
                    }
                }
            }
        }
        return dataBinding;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup. For a known layout the first view must
        // carry a tag or this throws; every other path returns null.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is added so the runtime also asks it for bindings this mapper
        // does not cover.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags are "layout/<name>_0"; returns 0 for a layout this mapper does not know.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/dialog_ads_redirect_0": return R.layout.dialog_ads_redirect;
            case "layout/dialog_interstitial_ads_0": return R.layout.dialog_interstitial_ads;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the variable ids the bindings of this module pass to notifyPropertyChanged are named.
        switch (localId) {
            case 0: return "_all";
            case 13: return "viewModel";
        }
        return null;
    }
}
