/*
 * Builds a typed holder for the views of the channel_item layout. inflate turns the layout into a
 * detached view tree, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.AppResources;

public final class ChannelItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ConstraintLayout infoPanel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView progressText;

    public ChannelItemBinding2(@NonNull ConstraintLayout root,
            @NonNull ImageView thumbnail, @NonNull ConstraintLayout infoPanel,
            @NonNull TextView nameText, @NonNull TextView numberText,
            @NonNull TextView timeText, @NonNull TextView progressText) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.infoPanel = infoPanel;
        this.nameText = nameText;
        this.numberText = numberText;
        this.timeText = timeText;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChannelItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout parameters from a parent and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view the layout's own top view rather than the
        // parent, and addView attaches it afterwards. That means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.channel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Leaving this block early reports the id of the view that was not found.
        missingId: {
            id = AppResources.ViewIds.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // No lookup is needed because the panel is the root itself. The cast throws
            // ClassCastException when the root is not a ConstraintLayout, but only after the
            // thumbnail has been found.
            ConstraintLayout infoPanel = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.number_text;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            return new ChannelItemBinding2(infoPanel, thumbnail, infoPanel,
                   nameText, numberText, timeText, progressText);
        }
        // id still holds the last value assigned before the break. If, for example, number_text is
        // absent, the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
