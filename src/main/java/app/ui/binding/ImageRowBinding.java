/*
 * Inflates or wraps the image row layout and keeps its root, four required images, two required
 * rows, a label and two optional views in final fields. inflate builds the view tree and passes it
 * to bind. bind looks up each child by ID, and reports only required children that are missing.
 * optionalImage and optionalRow are looked up without touching the tracked ID and may stay null,
 * so layouts that omit them still bind. The first required view that is absent stops bind with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvobex.iptv.lite.AppResources;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    /**
     * Null when the layout has no view with the poster_image ID; bind does not treat that as an
     * error, so callers must check before use.
     */
    @Nullable
    public final ImageView optionalImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * Null when the layout lacks image_row_optional_row; like optionalImage, its absence never
     * stops binding.
     */
    @Nullable
    public final LinearLayout optionalRow;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    public ImageRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage, @Nullable ImageView optionalImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage, @Nullable LinearLayout optionalRow,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.optionalImage = optionalImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.optionalRow = optionalRow;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent-derived layout params; the caller is responsible
        // for adding the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only shapes layout params; when attachToParent
        // is true, the next step adds the view and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        // Any missing required child falls through to the error below; optional children may be null.
        int id;
        // id changes only before required lookups. After a null, it names the missing required
        // view, not an optional one that happened to be absent.
        missingId: {
            id = AppResources.ViewIds.image_row_first_image;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                // Uses the ID directly instead of assigning id, so a missing poster_image neither
                // enters the error path nor changes which ID the error reports.
                ImageView optionalImage = (ImageView) ViewBindings.findChildViewById(rootView, AppResources.ViewIds.poster_image);
                id = AppResources.ViewIds.image_row_second_image;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = AppResources.ViewIds.image_row_third_image;
                    ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdImage != null) {
                        id = AppResources.ViewIds.image_row_fourth_image;
                        ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (fourthImage != null) {
                            // Optional in the same way as optionalImage: the cast of null is null,
                            // and the search continues to image_row_first_row.
                            LinearLayout optionalRow = (LinearLayout) ViewBindings.findChildViewById(rootView, AppResources.ViewIds.image_row_optional_row);
                            id = AppResources.ViewIds.image_row_first_row;
                            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (firstRow != null) {
                                id = AppResources.ViewIds.image_row_second_row;
                                LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (secondRow != null) {
                                    id = AppResources.ViewIds.image_row_label;
                                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelText != null) {
                                        // The root is cast last, so a non-ConstraintLayout root
                                        // fails with ClassCastException only once every required
                                        // child is present.
                                        return new ImageRowBinding((ConstraintLayout) rootView, firstImage, optionalImage, secondImage, thirdImage, fourthImage, optionalRow, firstRow, secondRow, labelText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required lookup returned null; both optional lookups can be null
            // without getting here.
            break missingId;
        }
        // Converts the last required ID tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
