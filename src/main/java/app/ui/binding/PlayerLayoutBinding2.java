/*
 * Binds the player_layout resource to typed fields. inflate builds the tree and hands its root to
 * bind, which resolves twenty-six children by id in a fixed order. The root itself is used as both
 * rootView and playerElementsContainer, and everything is passed to the constructor. Lookups stop
 * at the first child that is absent, and bind then throws a NullPointerException naming that id.
 * The order of checks in bind therefore decides which missing id is reported, and the
 * constructor's long positional parameter list must match the argument order used in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorvobex.iptv.lite.AppResources;

public final class PlayerLayoutBinding2 implements ViewBinding {
    /**
     * This is the root of the inflated tree, returned by getRoot. bind stores the same cast view
     * here and in playerElementsContainer.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Comes from the first lookup in bind (back_image). If it is absent, the error names
     * back_image no matter what else is missing.
     */
    @NonNull
    public final AppCompatImageView backImage;

    /**
     * Declared as a plain TextView, so any TextView subclass with the button_one id is accepted. A
     * view of another class there makes the implicit cast in bind throw ClassCastException.
     */
    @NonNull
    public final TextView buttonOne;

    @NonNull
    public final TextView buttonTwo;

    /**
     * This and the next three fields are Guidelines, invisible ConstraintLayout helpers. bind
     * requires each one by id all the same, so deleting any of them from the layout breaks
     * binding.
     */
    @NonNull
    public final Guideline buttonsEnd;

    @NonNull
    public final Guideline buttonsStart;

    @NonNull
    public final Guideline buttonsTop;

    @NonNull
    public final Guideline buttonsTriTop;

    /**
     * Typed as AppCompatImageView, so the view with the channel_logo id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView channelLogo;

    /**
     * Typed as ImageButton, which is narrower than the ImageView used for favouriteImage and
     * lockImage. The close_app_image view must therefore be an ImageButton or a subclass of it.
     */
    @NonNull
    public final ImageButton closeAppImage;

    @NonNull
    public final ImageView favouriteImage;

    @NonNull
    public final ImageView lockImage;

    /**
     * This field and playerContentContainer share the ConstraintLayout type with rootView and
     * playerElementsContainer. Swapping any two of them in a constructor call would still compile.
     */
    @NonNull
    public final ConstraintLayout playerButtonsContainer;

    @NonNull
    public final ConstraintLayout playerContentContainer;

    /**
     * A plain LinearLayout, unlike programDetailsContainer, which is a LinearLayoutCompat.
     * LinearLayoutCompat does not extend LinearLayout, so the two ids need widgets of the matching
     * class.
     */
    @NonNull
    public final LinearLayout playerControlByButtonContainer;

    /**
     * Not looked up: bind assigns the root view itself, so this is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout playerElementsContainer;

    /**
     * A ShapeableImageView from the Material components library. It is the first lookup made after
     * the root cast.
     */
    @NonNull
    public final ShapeableImageView programLogo;

    /**
     * A standard ProgressBar, found by progress_bar. It is required like every other child.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * progress_end is looked up before progress_start, so if both are missing only progress_end
     * appears in the error.
     */
    @NonNull
    public final TextView progressEnd;

    @NonNull
    public final TextView progressStart;

    @NonNull
    public final AppCompatTextView programDescText;

    @NonNull
    public final LinearLayoutCompat programDetailsContainer;

    /**
     * This and the five fields after it are plain TextViews. Their order in bind, from
     * program_name_text to txt_start_time, sets which of them is reported first when several are
     * missing.
     */
    @NonNull
    public final TextView programNameText;

    @NonNull
    public final TextView txtChannelName;

    @NonNull
    public final TextView txtChannelNumber;

    @NonNull
    public final TextView txtDateTime;

    @NonNull
    public final TextView txtFinishTime;

    /**
     * Filled from the last lookup in bind. A txt_start_time view is the final check before the
     * instance is created.
     */
    @NonNull
    public final TextView txtStartTime;

    /**
     * Parameters are positional, and many share the TextView or ConstraintLayout type. Reordering
     * them here without changing the call in bind compiles but binds the wrong views.
     */
    public PlayerLayoutBinding2(@NonNull final ConstraintLayout rootView,
                                 @NonNull final AppCompatImageView backImage, @NonNull final TextView buttonOne,
                                 @NonNull final TextView buttonTwo, @NonNull final Guideline buttonsEnd,
                                 @NonNull final Guideline buttonsStart, @NonNull final Guideline buttonsTop,
                                 @NonNull final Guideline buttonsTriTop,
                                 @NonNull final AppCompatImageView channelLogo,
                                 @NonNull final ImageButton closeAppImage, @NonNull final ImageView favouriteImage,
                                 @NonNull final ImageView lockImage, @NonNull final ConstraintLayout playerButtonsContainer,
                                 @NonNull final ConstraintLayout playerContentContainer,
                                 @NonNull final LinearLayout playerControlByButtonContainer,
                                 @NonNull final ConstraintLayout playerElementsContainer,
                                 @NonNull final ShapeableImageView programLogo,
                                 @NonNull final ProgressBar progressBar, @NonNull final TextView progressEnd,
                                 @NonNull final TextView progressStart,
                                 @NonNull final AppCompatTextView programDescText,
                                 @NonNull final LinearLayoutCompat programDetailsContainer,
                                 @NonNull final TextView programNameText, @NonNull final TextView txtChannelName,
                                 @NonNull final TextView txtChannelNumber, @NonNull final TextView txtDateTime,
                                 @NonNull final TextView txtFinishTime, @NonNull final TextView txtStartTime) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonsEnd = buttonsEnd;
        this.buttonsStart = buttonsStart;
        this.buttonsTop = buttonsTop;
        this.buttonsTriTop = buttonsTriTop;
        this.channelLogo = channelLogo;
        this.closeAppImage = closeAppImage;
        this.favouriteImage = favouriteImage;
        this.lockImage = lockImage;
        this.playerButtonsContainer = playerButtonsContainer;
        this.playerContentContainer = playerContentContainer;
        this.playerControlByButtonContainer = playerControlByButtonContainer;
        this.playerElementsContainer = playerElementsContainer;
        this.programLogo = programLogo;
        this.progressBar = progressBar;
        this.progressEnd = progressEnd;
        this.progressStart = progressStart;
        this.programDescText = programDescText;
        this.programDetailsContainer = programDetailsContainer;
        this.programNameText = programNameText;
        this.txtChannelName = txtChannelName;
        this.txtChannelNumber = txtChannelNumber;
        this.txtDateTime = txtDateTime;
        this.txtFinishTime = txtFinishTime;
        this.txtStartTime = txtStartTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The concrete ConstraintLayout return type is allowed because Java permits covariant
        // returns for the interface's View-typed getRoot.
        return rootView;
    }

    @NonNull
    public static PlayerLayoutBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerLayoutBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                               final boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the player layout's own root rather
        // than parent. bind needs that root, and attaching happens separately.
        final View root = inflater.
                inflate(AppResources.LayoutIds.player_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerLayoutBinding2 bind(@NonNull final View view) {
        // Each required child is looked up in turn; viewId keeps the id of the first one missing.
        int viewId;
        // Example: a player_layout containing every child except lock_image passes the first ten
        // checks. viewId is then set to lock_image at the eleventh, the lookup returns null, each
        // enclosing if falls through, and the message names lock_image.
        viewId = AppResources.ViewIds.back_image;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself. If two descendants share an id, the first child subtree in child order wins.
        final AppCompatImageView backImage = ViewBindings.findChildViewById
                (view, viewId);
        if (backImage != null) {
            viewId = AppResources.ViewIds.button_one;
            final TextView buttonOne = ViewBindings.findChildViewById
                    (view, viewId);
            if (buttonOne != null) {
                viewId = AppResources.ViewIds.button_two;
                final TextView buttonTwo = ViewBindings.findChildViewById
                        (view, viewId);
                if (buttonTwo != null) {
                    viewId = AppResources.ViewIds.buttons_end;
                    final Guideline buttonsEnd = ViewBindings.findChildViewById
                            (view, viewId);
                    if (buttonsEnd != null) {
                        viewId = AppResources.ViewIds.buttons_start;
                        final Guideline buttonsStart = ViewBindings.findChildViewById
                                (view, viewId);
                        if (buttonsStart != null) {
                            viewId = AppResources.ViewIds.buttons_top;
                            final Guideline buttonsTop = ViewBindings.findChildViewById
                                    (view, viewId);
                            if (buttonsTop != null) {
                                viewId = AppResources.ViewIds.buttons_tri_top;
                                final Guideline buttonsTriTop = ViewBindings.findChildViewById
                                        (view, viewId);
                                if (buttonsTriTop != null) {
                                    viewId = AppResources.ViewIds.channel_logo;
                                    final AppCompatImageView channelLogo = ViewBindings.findChildViewById
                                            (view, viewId);
                                    if (channelLogo != null) {
                                        viewId = AppResources.ViewIds.close_app_image;
                                        final ImageButton closeAppImage = ViewBindings.findChildViewById
                                                (view, viewId);
                                        if (closeAppImage != null) {
                                            viewId = AppResources.ViewIds.favourite_image;
                                            final ImageView favouriteImage = ViewBindings.findChildViewById
                                                    (view, viewId);
                                            if (favouriteImage != null) {
                                                viewId = AppResources.ViewIds.lock_image;
                                                final ImageView lockImage = ViewBindings.findChildViewById
                                                        (view, viewId);
                                                if (lockImage != null) {
                                                    viewId = AppResources.ViewIds.player_buttons_container;
                                                    final ConstraintLayout playerButtonsContainer = ViewBindings.findChildViewById
                                                            (view, viewId);
                                                    if (playerButtonsContainer != null) {
                                                        viewId = AppResources.ViewIds.player_content_container;
                                                        final ConstraintLayout playerContentContainer = ViewBindings.findChildViewById
                                                                (view, viewId);
                                                        if (playerContentContainer != null) {
                                                            viewId = AppResources.ViewIds.player_control_by_button_container;
                                                            final LinearLayout playerControlByButtonContainer = ViewBindings.findChildViewById
                                                                    (view, viewId);
                                                            if (playerControlByButtonContainer != null) {
                                                                // The root cast sits between the fourteenth and
                                                                // fifteenth lookups. A layout missing any of the
                                                                // first fourteen ids reports that id, whereas a root
                                                                // that is not a ConstraintLayout throws
                                                                // ClassCastException here once those fourteen are
                                                                // found.
                                                                final ConstraintLayout playerElementsContainer = (ConstraintLayout) view;
                                                                viewId = AppResources.ViewIds.program_logo;
                                                                final ShapeableImageView programLogo = ViewBindings.findChildViewById
                                                                        (view, viewId);
                                                                if (programLogo != null) {
                                                                    viewId = AppResources.ViewIds.progress_bar;
                                                                    final ProgressBar progressBar = ViewBindings.findChildViewById
                                                                            (view, viewId);
                                                                    if (progressBar != null) {
                                                                        viewId = AppResources.ViewIds.progress_end;
                                                                        final TextView progressEnd = ViewBindings.findChildViewById
                                                                                (view, viewId);
                                                                        if (progressEnd != null) {
                                                                            viewId = AppResources.ViewIds.progress_start;
                                                                            final TextView progressStart = ViewBindings.findChildViewById
                                                                                    (view, viewId);
                                                                            if (progressStart != null) {
                                                                                viewId = AppResources.ViewIds.text_title;
                                                                                final AppCompatTextView programDescText = ViewBindings.findChildViewById
                                                                                        (view, viewId);
                                                                                if (programDescText != null) {
                                                                                    viewId = AppResources.ViewIds.program_details_container;
                                                                                    final LinearLayoutCompat programDetailsContainer = ViewBindings.findChildViewById
                                                                                            (view, viewId);
                                                                                    if (programDetailsContainer != null) {
                                                                                        viewId = AppResources.ViewIds.program_name_text;
                                                                                        final TextView programNameText = ViewBindings.findChildViewById
                                                                                                (view, viewId);
                                                                                        if (programNameText != null) {
                                                                                            viewId = AppResources.ViewIds.txt_channel_name;
                                                                                            final TextView txtChannelName = ViewBindings.findChildViewById
                                                                                                    (view, viewId);
                                                                                            if (txtChannelName != null) {
                                                                                                viewId = AppResources.ViewIds.txt_channel_number;
                                                                                                final TextView txtChannelNumber = ViewBindings.findChildViewById
                                                                                                        (view, viewId);
                                                                                                if (txtChannelNumber != null) {
                                                                                                    viewId = AppResources.ViewIds.txt_date_time;
                                                                                                    final TextView txtDateTime = ViewBindings.findChildViewById
                                                                                                            (view, viewId);
                                                                                                    if (txtDateTime != null) {
                                                                                                        viewId = AppResources.ViewIds.txt_finish_time;
                                                                                                        final TextView txtFinishTime = ViewBindings.findChildViewById
                                                                                                                (view, viewId);
                                                                                                        if (txtFinishTime != null) {
                                                                                                            viewId = AppResources.ViewIds.txt_start_time;
                                                                                                            final TextView txtStartTime = ViewBindings.findChildViewById
                                                                                                                    (view, viewId);
                                                                                                            if (txtStartTime != null) {
                                                                                                                // playerElementsContainer appears twice, first as
                                                                                                                // rootView and again as the sixteenth argument. The
                                                                                                                // remaining arguments must follow the constructor's
                                                                                                                // parameter order exactly.
                                                                                                                return new
                                                                                                                        PlayerLayoutBinding2(
                                                                                                                        playerElementsContainer,
                                                                                                                        backImage, buttonOne, buttonTwo, buttonsEnd, buttonsStart, buttonsTop,
                                                                                                                        buttonsTriTop, channelLogo, closeAppImage, favouriteImage,
                                                                                                                        lockImage, playerButtonsContainer, playerContentContainer, playerControlByButtonContainer, playerElementsContainer,
                                                                                                                        programLogo, progressBar, progressEnd, progressStart, programDescText, programDetailsContainer, programNameText, txtChannelName, txtChannelNumber,
                                                                                                                        txtDateTime, txtFinishTime, txtStartTime);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches this line, so viewId holds the absent child's id.
        // getResourceName turns it into a package:type/entry name for the message.
        final String missingId = view.getResources().getResourceName(viewId);
        // NullPointerException is unchecked, so callers of inflate or bind need no try block, but
        // a layout mismatch fails at the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
