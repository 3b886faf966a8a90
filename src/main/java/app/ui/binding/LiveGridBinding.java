/*
 * Declares the data-binding class for the activity_movie_series_list layout and exposes ten of its
 * views as final typed fields. Every static inflate and bind method routes into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The library
 * builds the concrete subclass, which is cast back to this type. This class only stores the views;
 * LiveGridBindingImpl supplies the slot mapping and the binding lifecycle.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alletec.player.customviews.LiveVerticalGridView;

/**
 * This class is abstract because it leaves executeBindings and the other ViewDataBinding hooks to
 * a subclass.
 */
public abstract class LiveGridBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView logoView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LiveVerticalGridView channelGrid;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * obj is the binding component, view is the layout root and i is the count of observable
     * fields passed to ViewDataBinding. The ten views follow and are stored without checks.
     */
    public LiveGridBinding(Object obj, View view, int i, LinearLayout linearLayout, FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, LiveVerticalGridView liveVerticalGridView, RecyclerView recyclerView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout, LinearLayout linearLayout3) {
        super(obj, view, i);
        this.headerLayout = linearLayout;
        this.contentFrame = frameLayout;
        this.titleView = appCompatTextView;
        this.logoView = appCompatImageView;
        this.footerLayout = linearLayout2;
        this.channelGrid = liveVerticalGridView;
        this.listView = recyclerView;
        this.iconView = appCompatImageView2;
        this.rootLayout = constraintLayout;
        this.bottomLayout = linearLayout3;
    }

    @NonNull
    public static LiveGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Overloads without an explicit component pass DataBindingUtil.getDefaultComponent(), so they differ from the deprecated
        // forms only in that argument.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given parent and attach flag. Unlike the view-binding classes, attaching
     * when z is true is handled inside the library call.
     */
    @NonNull
    public static LiveGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Every inflate path and bind use the same layout id, LayoutIds.activity_movie_series_list. Changing one without
        // the others casts a binding of another layout to this type.
        return (LiveGridBinding) ViewDataBinding.inflateInternal(layoutInflater, com.dorvobex.iptv.lite.AppResources.LayoutIds.activity_movie_series_list, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LiveGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, using the supplied component.
        return (LiveGridBinding) ViewDataBinding.inflateInternal(layoutInflater, com.dorvobex.iptv.lite.AppResources.LayoutIds.activity_movie_series_list, null, false, obj);
    }

    /**
     * Binds an already inflated view, which must come from this layout because the result is cast
     * to LiveGridBinding.
     */
    public static LiveGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveGridBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id passed here decides which binding class the library builds for view, so it
        // must match the layout the view was inflated from.
        return (LiveGridBinding) ViewDataBinding.bind(obj, view, com.dorvobex.iptv.lite.AppResources.LayoutIds.activity_movie_series_list);
    }
}
