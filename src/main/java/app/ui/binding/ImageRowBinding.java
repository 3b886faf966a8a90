package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import A3.b_2;
import A3.c_2;
import com.dorvobex.iptv.lite.AppResources;

/**
 * Holds the image_row views. optionalImage and optionalRow may be null; every other child is
 * required.
 */
public final class ImageRowBinding implements b_2 {
    @u.O_2
    public final ConstraintLayout rootView;

    @u.O_2
    public final ImageView firstImage;

    /**
     * Null when the layout has no poster_image child, so check before use.
     */
    @u.Q_2
    public final ImageView optionalImage;

    @u.O_2
    public final ImageView secondImage;

    @u.O_2
    public final LinearLayout firstRow;

    @u.O_2
    public final LinearLayout secondRow;

    /**
     * Null when the layout has no image_row_optional_row child, so check before use.
     */
    @u.Q_2
    public final LinearLayout optionalRow;

    @u.O_2
    public final TextView labelText;

    @u.O_2
    public final ImageView thirdImage;

    @u.O_2
    public final ImageView fourthImage;

    /**
     * Arguments are matched by position, with five ImageView and three LinearLayout parameters. An
     * order mistake compiles silently, and it can put a null optional view into a required field.
     */
    public ImageRowBinding(@u.O_2 ConstraintLayout rootView,
            @u.O_2 ImageView firstImage, @u.Q_2 ImageView optionalImage,
            @u.O_2 ImageView secondImage, @u.O_2 ImageView thirdImage,
            @u.O_2 ImageView fourthImage, @u.Q_2 LinearLayout optionalRow,
            @u.O_2 LinearLayout firstRow, @u.O_2 LinearLayout secondRow,
            @u.O_2 TextView labelText) {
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
    @u.O_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @u.O_2
    public static ImageRowBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static ImageRowBinding inflate(@u.O_2 LayoutInflater inflater,
            @u.Q_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @u.O_2
    public static ImageRowBinding bind(@u.O_2 View rootView) {
        // Any missing required child falls through to the error below; optional children may be null.
        int id;
        // id names the first missing required child. Optional lookups in between leave it
        // unchanged.
        missingId: {
            id = AppResources.ViewIds.image_row_first_image;
            ImageView firstImage = (ImageView) c_2.a(rootView, id);
            if (firstImage != null) {
                // This is an optional lookup. id is not updated and the result is not checked, so
                // an absent poster_image neither stops binding nor appears in the error.
                ImageView optionalImage = (ImageView) c_2.a(rootView, AppResources.ViewIds.poster_image);
                id = AppResources.ViewIds.image_row_second_image;
                ImageView secondImage = (ImageView) c_2.a(rootView, id);
                if (secondImage != null) {
                    id = AppResources.ViewIds.image_row_third_image;
                    ImageView thirdImage = (ImageView) c_2.a(rootView, id);
                    if (thirdImage != null) {
                        id = AppResources.ViewIds.image_row_fourth_image;
                        ImageView fourthImage = (ImageView) c_2.a(rootView, id);
                        if (fourthImage != null) {
                            // Like the optional image, this is looked up by a fixed ID without
                            // touching id, so a null passes straight into the binding.
                            LinearLayout optionalRow = (LinearLayout) c_2.a(rootView, AppResources.ViewIds.image_row_optional_row);
                            id = AppResources.ViewIds.image_row_first_row;
                            LinearLayout firstRow = (LinearLayout) c_2.a(rootView, id);
                            if (firstRow != null) {
                                id = AppResources.ViewIds.image_row_second_row;
                                LinearLayout secondRow = (LinearLayout) c_2.a(rootView, id);
                                if (secondRow != null) {
                                    id = AppResources.ViewIds.image_row_label;
                                    TextView labelText = (TextView) c_2.a(rootView, id);
                                    if (labelText != null) {
                                        return new ImageRowBinding((ConstraintLayout) rootView, firstImage, optionalImage, secondImage, thirdImage, fourthImage, optionalRow, firstRow, secondRow, labelText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
