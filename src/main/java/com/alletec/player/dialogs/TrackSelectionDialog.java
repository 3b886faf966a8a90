/*
 * Shows a dialog with one tab per audio, video or text renderer, each holding a track picker. On
 * confirm, it hands the chosen disable flags and overrides to a caller-supplied click listener.
 * init builds a TrackSelectionViewFragment per supported renderer, keyed by renderer index, plus a
 * parallel list of track types that the pager adapter uses for titles. Each fragment records the
 * user's choices, which isRendererDisabled and getOverrides read back. A static main-thread
 * handler dismisses the static trackDialog after ten idle seconds; tab, focus, touch mode, scroll
 * and track changes restart that timer.
 */
package com.alletec.player.dialogs;


import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorvobex.iptv.lite.AppResources;
import com.alletec.player.utils.TrackSelectionView;
import com.alletec.player.utils.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TrackSelectionDialog extends DialogFragment {
    /**
     * Main-looper handler, so the timed dismiss runs on the UI thread; static, so it is shared by
     * every instance.
     */
    public static final Handler hideHandler = new Handler(Looper.getMainLooper());
    public static final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            AppCompatDialog dialog = TrackSelectionDialog.trackDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };
    /**
     * Static reference to the most recently created dialog; onDismiss clears it only when that
     * same dialog closes.
     */
    public static AppCompatDialog trackDialog;
    /**
     * Keyed by renderer index; SparseArray orders values by ascending key, so valueAt(position)
     * follows the order in which rendererTypes was filled.
     */
    public final SparseArray<TrackSelectionViewFragment> fragments = new SparseArray<>();
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnClickListener onSelectionListener;
    /**
     * Track type per page, in the same ascending renderer order as fragments.
     */
    public final ArrayList<Integer> rendererTypes = new ArrayList<>();
    public int titleResId;

    public TrackSelectionDialog() {
        // Retained across configuration changes, because the fragments, listeners and title set by
        // init live in fields, not in arguments.
        setRetainInstance(true);
    }

    public static TrackSelectionDialog createForMappedTrackInfo(int titleId,
            MappingTrackSelector.MappedTrackInfo trackInfo, DefaultTrackSelector.Parameters parameters,
            boolean allowAdaptiveSelections, boolean allowMultipleOverrides,
            DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.init(titleId, trackInfo, parameters, allowAdaptiveSelections, allowMultipleOverrides,
                onClickListener, onDismissListener);
        return dialog;
    }

    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector,
            DialogInterface.OnDismissListener onDismissListener) {
        // Throws if the selector has no mapped track info yet; isAvailable checks for that
        // beforehand.
        MappingTrackSelector.MappedTrackInfo trackInfo =
                Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        dialog.init(AppResources.StringRes.track_selection_title, trackInfo, parameters, true, false,
                (dialogInterface, which) -> {
                    // Runs on confirm and rebuilds from the parameters captured at creation, not
                    // from the selector's current ones.
                    DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
                    for (int i = 0; i < trackInfo.getRendererCount(); i++) {
                        // Renderers with no fragment, being unsupported, are written as enabled
                        // with no override.
                        builder.clearSelectionOverrides(i).setRendererDisabled(i, dialog.isRendererDisabled(i));
                        List<DefaultTrackSelector.SelectionOverride> overrides = dialog.getOverrides(i);
                        if (!overrides.isEmpty()) {
                            // Only the first override of each renderer is applied.
                            builder.setSelectionOverride(i, trackInfo.getTrackGroups(i), overrides.get(0));
                        }
                    }
                    trackSelector.setParameters(builder);
                }, onDismissListener);
        return dialog;
    }

    // Audio, video and text track types
    public static boolean isSupportedTrackType(int trackType) {
        return trackType == 1 || trackType == 2 || trackType == 3;
    }

    public static boolean isSupportedRenderer(MappingTrackSelector.MappedTrackInfo trackInfo, int rendererIndex) {
        // A renderer with no track groups has nothing to choose, so it gets no tab.
        if (trackInfo.getTrackGroups(rendererIndex).length == 0) {
            return false;
        }
        return isSupportedTrackType(trackInfo.getRendererType(rendererIndex));
    }

    public static boolean isAvailable(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // False when the selector has not mapped tracks yet or no renderer passes
        // isSupportedRenderer.
        return currentMappedTrackInfo != null && hasSupportedTracks(currentMappedTrackInfo);
    }

    public static boolean hasSupportedTracks(MappingTrackSelector.MappedTrackInfo trackInfo) {
        for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
            if (isSupportedRenderer(trackInfo, rendererIndex)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws for any type other than 1, 2 or 3; page titles never reach this, because init records
     * only supported types.
     */
    public static String getTrackTypeString(Resources resources, int trackType) {
        switch (trackType) {
            case 1:
                return resources.getString(AppResources.StringRes.track_type_audio);
            case 2:
                return resources.getString(AppResources.StringRes.track_type_video);
            case 3:
                return resources.getString(AppResources.StringRes.track_type_text);
            default:
                throw new IllegalArgumentException();
        }
    }

    // Restarts the timer that dismisses the dialog after 10 seconds without interaction
    private static void runnableHideController() {
        // Removing first keeps at most one pending dismiss, so each call pushes the deadline back.
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 10000L);
    }

    public boolean isRendererDisabled(int rendererIndex) {
        TrackSelectionViewFragment fragment = fragments.get(rendererIndex);
        // Unsupported renderers have no fragment and report false.
        return fragment != null && fragment.rendererDisabled;
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        TrackSelectionViewFragment fragment = fragments.get(rendererIndex);
        // Returns the fragment's own list field; empty when the renderer has no fragment.
        return fragment == null ? Collections.emptyList() : fragment.selectionOverrides;
    }

    public final void init(int titleId, MappingTrackSelector.MappedTrackInfo trackInfo,
            DefaultTrackSelector.Parameters parameters, boolean allowAdaptiveSelections,
            boolean allowMultipleOverrides, DialogInterface.OnClickListener onClickListener,
            DialogInterface.OnDismissListener onDismissListener) {
        // Must run before the dialog is shown, as the adapter and button handlers read these
        // fields.
        this.titleResId = titleId;
        this.onSelectionListener = onClickListener;
        this.onDismissListener = onDismissListener;
        // Example: renderers 0 video, 1 audio, 2 text and 3 of another type give fragment keys 0,
        // 1, 2 and rendererTypes [2, 1, 3], so page 1 is the audio tab of renderer 1.
        for (int i = 0; i < trackInfo.getRendererCount(); i++) {
            if (isSupportedRenderer(trackInfo, i)) {
                int rendererType = trackInfo.getRendererType(i);
                TrackGroupArray trackGroups = trackInfo.getTrackGroups(i);
                TrackSelectionViewFragment fragment = new TrackSelectionViewFragment();
                fragment.configure(trackInfo, i, parameters.getRendererDisabled(i),
                        parameters.getSelectionOverride(i, trackGroups), allowAdaptiveSelections,
                        allowMultipleOverrides);
                fragments.put(i, fragment);
                // rendererTypes grows on every call while fragments.put replaces by key, so the
                // two stay aligned only if init runs once per instance.
                rendererTypes.add(rendererType);
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stored statically so hideRunnable can reach it; the idle timer starts as soon as the
        // dialog is created.
        trackDialog = new AppCompatDialog(getActivity(), AppResources.StyleRes.track_selection_dialog);
        runnableHideController();
        return trackDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(AppResources.LayoutIds.track_selection_dialog, container, false);
        AppConfig.instance.prepare();
        LinearLayout linearLayout = (LinearLayout) root.findViewById(AppResources.ViewIds.track_selection_root);
        TabLayout tabLayout = (TabLayout) root.findViewById(AppResources.ViewIds.track_selection_tabs);
        ViewPager viewPager = (ViewPager) root.findViewById(AppResources.ViewIds.track_selection_pager);
        TextView cancelButton = (TextView) root.findViewById(AppResources.ViewIds.track_selection_cancel);
        TextView okButton = (TextView) root.findViewById(AppResources.ViewIds.track_selection_ok);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                runnableHideController();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // Child fragment manager, so the track pages belong to this dialog fragment.
        viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // 8 and 0 are View.GONE and View.VISIBLE: tabs are hidden when there is at most one
        // renderer page.
        tabLayout.setVisibility(fragments.size() <= 1 ? 8 : 0);
        cancelButton.setOnClickListener(view -> onCancelClicked(view));
        okButton.setOnClickListener(view -> onConfirmClicked(view));
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Compared by identity, so dismissing an older dialog neither clears a newer one nor
        // cancels its timer.
        if (trackDialog == dialogInterface) {
            hideHandler.removeCallbacks(hideRunnable);
            trackDialog = null;
        }
        // Called unconditionally, so a non-null dismiss listener is required.
        onDismissListener.onDismiss(dialogInterface);
    }

    public final void onCancelClicked(View view) {
        dismiss();
    }

    public final void onConfirmClicked(View view) {
        // -1 is DialogInterface.BUTTON_POSITIVE; the selection listener runs before dismiss, so
        // overrides are applied before the dismiss listener fires.
        onSelectionListener.onClick(getDialog(), -1);
        dismiss();
    }

    public final class TrackPagerAdapter extends FragmentPagerAdapter {

        public TrackPagerAdapter(FragmentManager fragmentManager) {
            // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page moves to the
            // resumed state.
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Position maps to the position-th smallest renderer index, not to the index itself.
            return fragments.valueAt(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Same position into the parallel rendererTypes list filled by init.
            return getTrackTypeString(getResources(), rendererTypes.get(position));
        }
    }

    public static final class TrackSelectionViewFragment extends Fragment
            implements TrackSelectionView.TrackSelectionListener {
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;
        public int rendererIndex;
        public boolean rendererDisabled;
        public List<DefaultTrackSelector.SelectionOverride> selectionOverrides;
        public MappingTrackSelector.MappedTrackInfo trackInfo;

        public TrackSelectionViewFragment() {
            // Retained like the dialog, so the state set by configure survives configuration
            // changes.
            setRetainInstance(true);
        }

        public void configure(MappingTrackSelector.MappedTrackInfo trackInfo, int rendererIndex,
                boolean rendererDisabled, @Nullable DefaultTrackSelector.SelectionOverride selectionOverride,
                boolean allowAdaptiveSelections, boolean allowMultipleOverrides) {
            this.trackInfo = trackInfo;
            this.rendererIndex = rendererIndex;
            this.rendererDisabled = rendererDisabled;
            // Held as an empty or one-element list, the form the track view and getOverrides use.
            this.selectionOverrides = selectionOverride == null
                    ? Collections.emptyList()
                    : Collections.singletonList(selectionOverride);
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            this.allowMultipleOverrides = allowMultipleOverrides;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(AppResources.LayoutIds.fragment_track_selection, container, false);

            // Any focus, touch mode or scroll change restarts the auto-hide timer
            rootView.getViewTreeObserver()
                    .addOnGlobalFocusChangeListener(
                            new ViewTreeObserver.OnGlobalFocusChangeListener() {
                                @Override
                                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                                    runnableHideController();
                                }
                            });
            rootView.getViewTreeObserver()
                    .addOnTouchModeChangeListener(
                            new ViewTreeObserver.OnTouchModeChangeListener() {
                                @Override
                                public void onTouchModeChanged(boolean isInTouchMode) {
                                    runnableHideController();
                                }
                            });
            rootView.getViewTreeObserver()
                    .addOnScrollChangedListener(
                            new ViewTreeObserver.OnScrollChangedListener() {
                                @Override
                                public void onScrollChanged() {
                                    runnableHideController();
                                }
                            });

            TrackSelectionView trackSelectionView =
                    (TrackSelectionView) rootView.findViewById(AppResources.ViewIds.track_selection_view);
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(this.allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            // Seeds the picker with the state from configure; this fragment receives its change
            // callbacks.
            trackSelectionView.init(trackInfo, rendererIndex, rendererDisabled, selectionOverrides, null, this);
            return rootView;
        }

        @Override
        public void onTrackChanged() {
            // Any track change counts as activity and restarts the auto-hide timer.
            runnableHideController();
        }

        @Override
        public void onTrackSelectionChanged(boolean isDisabled,
                @NonNull List<DefaultTrackSelector.SelectionOverride> overrides) {
            // Stored so the confirm handler reads the latest choice through isRendererDisabled and
            // getOverrides.
            this.rendererDisabled = isDisabled;
            this.selectionOverrides = overrides;
            runnableHideController();
        }
    }
}
