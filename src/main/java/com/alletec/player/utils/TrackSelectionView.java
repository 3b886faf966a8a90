/*
 * Keeps one renderer's choice as a disabled flag plus a map of overrides keyed by group index, and
 * shows it as checkable rows. init rebuilds the track rows from the mapped track info. Each click
 * on None, Auto or a track row changes the flag and the map, then updateViewStates re-checks every
 * row from that state, and the listener gets a fresh list. allowAdaptiveSelections and
 * allowMultipleOverrides are read in init, to trim the overrides and to pick check-box rows, and
 * again on each click, so set them before init.
 */
package com.alletec.player.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo;
import androidx.media3.ui.DefaultTrackNameProvider;
import androidx.media3.ui.TrackNameProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The tracks of one renderer as a list to pick from: "None" (renderer off), "Auto" (no override)
 * and one row per track. Each change goes to the listener as the renderer's disabled flag and its
 * overrides, one per track group at most.
 */
public class TrackSelectionView extends LinearLayout {

    public interface TrackSelectionListener {
        /** A row got the focus. */
        void onTrackChanged();

        /**
         * Called after every click with the same state that getIsDisabled and getOverrides return.
         */
        void onTrackSelectionChanged(boolean isDisabled, List<SelectionOverride> overrides);
    }

    private final CheckedTextView disableView;
    private final CheckedTextView defaultView;
    /**
     * Holds at most one override per group index; while allowMultipleOverrides is false it holds
     * at most one entry in all.
     */
    private final SparseArray<SelectionOverride> overrides = new SparseArray<>();
    private final TrackNameProvider trackNameProvider;
    private boolean allowAdaptiveSelections;
    private boolean allowMultipleOverrides;
    private MappedTrackInfo trackInfo;
    private int rendererIndex;
    private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private boolean isDisabled;
    /**
     * trackViews[g][t] is the row of track t of group g, indexed by the track's own index whatever
     * the sort order, so updateViewStates can check rows by track index.
     */
    private CheckedTextView[][] trackViews = new CheckedTextView[0][];
    @Nullable private TrackSelectionListener listener;

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        trackNameProvider = new DefaultTrackNameProvider(getResources());
        // The None and Auto rows are always the first two children, and init removes only the rows
        // after them; None stays hidden until setShowDisableOption(true).
        disableView = addRow(false, getResources().getString(androidx.media3.ui.R.string.exo_track_selection_none));
        disableView.setVisibility(GONE);
        defaultView = addRow(false, getResources().getString(androidx.media3.ui.R.string.exo_track_selection_auto));
    }

    public void setShowDisableOption(boolean showDisableOption) {
        disableView.setVisibility(showDisableOption ? VISIBLE : GONE);
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        this.allowAdaptiveSelections = allowAdaptiveSelections;
    }

    public void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        this.allowMultipleOverrides = allowMultipleOverrides;
    }

    /** Shows the tracks of [rendererIndex], in [trackFormatComparator] order when one is given. */
    public void init(MappedTrackInfo trackInfo, int rendererIndex, boolean isDisabled,
            List<SelectionOverride> overrides, @Nullable Comparator<Format> trackFormatComparator,
            @Nullable TrackSelectionListener listener) {
        this.trackInfo = trackInfo;
        this.rendererIndex = rendererIndex;
        this.isDisabled = isDisabled;
        this.listener = listener;
        this.trackGroups = trackInfo.getTrackGroups(rendererIndex);
        this.overrides.clear();
        for (SelectionOverride override : overrides) {
            // Unless several overrides may stand, only the first is kept: overrides for groups 0
            // and 2 leave just group 0.
            if (!allowMultipleOverrides && this.overrides.size() > 0) break;
            this.overrides.put(override.groupIndex, override);
        }
        // Drops the track rows of an earlier init; on a first init this removes zero views.
        removeViews(2, getChildCount() - 2);
        trackViews = new CheckedTextView[trackGroups.length][];
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            // order lists the track indices 0..n-1, sorted by format when a comparator is given,
            // so the rows appear sorted while each tag keeps the real index. With heights 1080,
            // 480 and 720 and a comparator putting lower heights first, order is [1, 2, 0].
            Integer[] order = new Integer[group.length];
            for (int i = 0; i < order.length; i++) order[i] = i;
            if (trackFormatComparator != null) {
                Arrays.sort(order, (a, b) -> trackFormatComparator.compare(group.getFormat(a), group.getFormat(b)));
            }
            // Check-box rows when this group can adapt across tracks or several groups may hold
            // overrides; otherwise radio rows.
            boolean multiple = shouldEnableAdaptiveSelection(groupIndex) || shouldEnableMultiGroupSelection();
            trackViews[groupIndex] = new CheckedTextView[group.length];
            for (int trackIndex : order) {
                CheckedTextView row = addRow(multiple, trackNameProvider.getTrackName(group.getFormat(trackIndex)));
                row.setTag(new int[] {groupIndex, trackIndex});
                // A track the renderer cannot handle stays listed but disabled, so it cannot be
                // clicked.
                row.setEnabled(trackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED);
                trackViews[groupIndex][trackIndex] = row;
            }
        }
        // Checks the rows to match the state just passed in; the listener is not told here.
        updateViewStates();
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public List<SelectionOverride> getOverrides() {
        // Builds a new list in ascending group-index order, SparseArray's key order.
        List<SelectionOverride> list = new ArrayList<>(overrides.size());
        for (int i = 0; i < overrides.size(); i++) list.add(overrides.valueAt(i));
        return list;
    }

    /**
     * Inflates the platform's single- or multiple-choice row without attaching it, then appends
     * it; every row shares onClick.
     */
    private CheckedTextView addRow(boolean multipleChoice, String text) {
        CheckedTextView row = (CheckedTextView) LayoutInflater.from(getContext()).inflate(multipleChoice
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, this, false);
        row.setText(text);
        row.setFocusable(true);
        row.setOnClickListener(this::onClick);
        row.setOnFocusChangeListener((view, hasFocus) -> {
            // listener is read when focus arrives, so the fixed rows, made before any init, still
            // report to the listener that init sets.
            if (hasFocus && listener != null) listener.onTrackChanged();
        });
        addView(row);
        return row;
    }

    private void onClick(View view) {
        // None turns the renderer off and Auto turns it on with no overrides; both clear every
        // override.
        if (view == disableView) {
            isDisabled = true;
            overrides.clear();
        } else if (view == defaultView) {
            isDisabled = false;
            overrides.clear();
        } else {
            onTrackViewClicked((CheckedTextView) view);
        }
        // Rows are re-checked before the listener hears, so they already show the choice it
        // receives.
        updateViewStates();
        if (listener != null) listener.onTrackSelectionChanged(isDisabled, getOverrides());
    }

    private void onTrackViewClicked(CheckedTextView view) {
        isDisabled = false;
        int[] tag = (int[]) view.getTag();
        int groupIndex = tag[0];
        int trackIndex = tag[1];
        SelectionOverride override = overrides.get(groupIndex);
        // No override in this group yet, so the clicked track becomes its only track. With
        // multiple overrides off and an override on group 0, clicking track 2 of group 1 leaves
        // only group 1 with [2].
        if (override == null) {
            // A first pick in a group replaces the other groups' unless several may stand.
            if (!allowMultipleOverrides) overrides.clear();
            overrides.put(groupIndex, new SelectionOverride(groupIndex, trackIndex));
            return;
        }
        boolean adaptive = shouldEnableAdaptiveSelection(groupIndex);
        boolean checkBoxes = adaptive || shouldEnableMultiGroupSelection();
        // A checked row is unticked only when it is a check box; clicking a checked radio row
        // changes nothing.
        if (view.isChecked() && checkBoxes) {
            // Unticking drops the track; the last one drops the group's override.
            if (override.length == 1) {
                overrides.remove(groupIndex);
            } else {
                // Tracks [0, 3, 5] with track 3 unticked become [0, 5].
                overrides.put(groupIndex, new SelectionOverride(groupIndex, without(override.tracks, trackIndex)));
            }
        } else if (!view.isChecked()) {
            // An unchecked row in an adaptive group is appended to the group's tracks, so [0, 5]
            // plus 3 gives [0, 5, 3]; in a group that is not adaptive it replaces them.
            if (adaptive) {
                int[] tracks = Arrays.copyOf(override.tracks, override.length + 1);
                tracks[override.length] = trackIndex;
                overrides.put(groupIndex, new SelectionOverride(groupIndex, tracks));
            } else {
                overrides.put(groupIndex, new SelectionOverride(groupIndex, trackIndex));
            }
        }
    }

    /**
     * Needs removed to appear exactly once in tracks, as the result is one shorter; the caller
     * passes only a track whose checked row, set by updateViewStates, shows it is in the override.
     */
    private static int[] without(int[] tracks, int removed) {
        int[] out = new int[tracks.length - 1];
        int i = 0;
        for (int track : tracks) {
            if (track != removed) out[i++] = track;
        }
        return out;
    }

    /**
     * Adaptive only when the setter allows it, the group has two or more tracks, and the renderer
     * reports some adaptive support; the false leaves out tracks beyond the renderer's
     * capabilities.
     */
    private boolean shouldEnableAdaptiveSelection(int groupIndex) {
        return allowAdaptiveSelections && trackGroups.get(groupIndex).length > 1
                && trackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false)
                        != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED;
    }

    private boolean shouldEnableMultiGroupSelection() {
        return allowMultipleOverrides && trackGroups.length > 1;
    }

    private void updateViewStates() {
        disableView.setChecked(isDisabled);
        // Auto is checked only when the renderer is on with no override at all.
        defaultView.setChecked(!isDisabled && overrides.size() == 0);
        for (int groupIndex = 0; groupIndex < trackViews.length; groupIndex++) {
            SelectionOverride override = overrides.get(groupIndex);
            for (int trackIndex = 0; trackIndex < trackViews[groupIndex].length; trackIndex++) {
                // A row is checked when its group's override lists its track index.
                trackViews[groupIndex][trackIndex].setChecked(override != null && override.containsTrack(trackIndex));
            }
        }
    }
}
