/*
 * Abstract base for the main tabbed screen binding. It exposes three top buttons, a floating
 * action button, the tab strip, the title and the pager as final fields, and leaves refreshViews
 * to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBaseBinding extends ViewDataBinding {
    public final ImageButton btCamera;
    public final ImageButton btInfo;
    public final ImageButton btSearch;
    public final FloatingActionButton faWa;
    public final TabLayout tabLayout;
    public final TextView tvChatTitle;
    public final ViewPager2 viewPager;

    public MainTabsBaseBinding(Object obj, View view, ImageButton btCamera, ImageButton btInfo, ImageButton btSearch, FloatingActionButton faWa, TabLayout tabLayout, TextView tvChatTitle, ViewPager2 viewPager) {
        // Zero local observable fields; each parameter is assigned to the field with the same
        // name.
        super(obj, view, 0);
        this.btCamera = btCamera;
        this.btInfo = btInfo;
        this.btSearch = btSearch;
        this.faWa = faWa;
        this.tabLayout = tabLayout;
        this.tvChatTitle = tvChatTitle;
        this.viewPager = viewPager;
    }

    /**
     * Subclasses define what a refresh does; MainBinding's version does nothing.
     */
    public abstract void refreshViews();
}
