package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alletec.player.customviews.LiveVerticalGridView;

/**
 * Base type for the live grid layout's data binding. Its fields are the views that carry ids,
 * passed in by the subclass constructor.
 */
public abstract class LiveGridBinding extends ViewDataBinding {
    @u.O_2
    public final LinearLayout headerLayout;

    @u.O_2
    public final FrameLayout contentFrame;

    @u.O_2
    public final AppCompatTextView titleView;

    @u.O_2
    public final AppCompatImageView logoView;

    @u.O_2
    public final LinearLayout footerLayout;

    @u.O_2
    public final LiveVerticalGridView channelGrid;

    @u.O_2
    public final RecyclerView listView;

    @u.O_2
    public final AppCompatImageView iconView;

    @u.O_2
    public final ConstraintLayout rootLayout;

    @u.O_2
    public final LinearLayout bottomLayout;

    /**
     * Arguments are paired with fixed slot indices by the subclass. Three LinearLayouts and two
     * AppCompatImageViews share types, so a misordered call still compiles.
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

    @u.O_2
    public static LiveGridBinding inflate(@u.O_2 LayoutInflater layoutInflater) {
        // Overloads without an explicit component pass m_2.i(), so they differ from the deprecated
        // forms only in that argument.
        return inflate(layoutInflater, androidx.databinding.m_2.i());
    }

    @u.O_2
    public static LiveGridBinding inflate(@u.O_2 LayoutInflater layoutInflater, @u.Q_2 ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.m_2.i());
    }

    @Deprecated
    @u.O_2
    public static LiveGridBinding inflate(@u.O_2 LayoutInflater layoutInflater, @u.Q_2 ViewGroup viewGroup, boolean z, @u.Q_2 Object obj) {
        // Every inflate path and bind use the same layout id, LayoutIds.u. Changing one without
        // the others casts a binding of another layout to this type.
        return (LiveGridBinding) ViewDataBinding.Y(layoutInflater, com.dorvobex.iptv.lite.AppResources.LayoutIds.u, viewGroup, z, obj);
    }

    @Deprecated
    @u.O_2
    public static LiveGridBinding inflate(@u.O_2 LayoutInflater layoutInflater, @u.Q_2 Object obj) {
        return (LiveGridBinding) ViewDataBinding.Y(layoutInflater, com.dorvobex.iptv.lite.AppResources.LayoutIds.u, null, false, obj);
    }

    public static LiveGridBinding bind(@u.O_2 View view) {
        return bind(view, androidx.databinding.m_2.i());
    }

    @Deprecated
    public static LiveGridBinding bind(@u.O_2 View view, @u.Q_2 Object obj) {
        return (LiveGridBinding) ViewDataBinding.o(obj, view, com.dorvobex.iptv.lite.AppResources.LayoutIds.u);
    }
}
