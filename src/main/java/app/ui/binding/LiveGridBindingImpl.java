/*
 * Implements LiveGridBinding for a binding with no variables. It maps the root and nine views with
 * ids into slots, keeps one dirty bit, and treats each binding pass as only clearing that bit. The
 * public constructor collects views through mapBindings and hands the array to the second
 * constructor. That constructor passes the slots to the superclass in field order and then marks
 * everything for rebinding.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alletec.player.customviews.LiveVerticalGridView;

public class LiveGridBindingImpl extends LiveGridBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot mapBindings fills. For example, the view with ViewIds.qc goes
     * to slot 9, which the constructor casts to LiveVerticalGridView for channelGrid.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit field of pending work, guarded by this in executeBindings, hasPendingBindings and
     * invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dorvobex.iptv.lite.AppResources.ViewIds.T9, 1);
        sViewsWithIds.put(com.dorvobex.iptv.lite.AppResources.ViewIds.q7, 2);
        sViewsWithIds.put(com.dorvobex.iptv.lite.AppResources.ViewIds.C6, 3);
        sViewsWithIds.put(com.dorvobex.iptv.lite.AppResources.ViewIds.w5, 4);
        sViewsWithIds.put(com.dorvobex.iptv.lite.AppResources.ViewIds.Nm, 5);
        sViewsWithIds.put(com.dorvobex.iptv.lite.AppResources.ViewIds.z, 6);
        sViewsWithIds.put(com.dorvobex.iptv.lite.AppResources.ViewIds.od, 7);
        sViewsWithIds.put(com.dorvobex.iptv.lite.AppResources.ViewIds.rc, 8);
        sViewsWithIds.put(com.dorvobex.iptv.lite.AppResources.ViewIds.qc, 9);
    }

    public LiveGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 10 is the slot count: slot 0, which the next constructor treats as the root
        // ConstraintLayout, plus the nine ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public LiveGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (LinearLayout) objArr[6], (FrameLayout) objArr[4], (AppCompatTextView) objArr[3], (AppCompatImageView) objArr[2], (LinearLayout) objArr[1], (LiveVerticalGridView) objArr[9], (RecyclerView) objArr[8], (AppCompatImageView) objArr[7], (ConstraintLayout) objArr[0], (LinearLayout) objArr[5]);
        // -1 sets every bit, but invalidateAll() below replaces it with 1 before the constructor returns.
        this.mDirtyFlags = -1;
        // The root's tag is cleared once mapping is done. setRootTag then associates this binding
        // with the view so it can be retrieved from the view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all dirty bits under the same lock that invalidateAll and hasPendingBindings use.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            if (j != 0) {
                return true;
            }
            return j != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules a pass that ends in executeBindings, which clears the flag set
        // just above.
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, since the superclass was given a count of 0, so a
        // change never triggers a rebind.
        return false;
    }
}
