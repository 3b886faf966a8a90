/*
 * Binds the thumbnail_grid layout, which holds nine numbered slots, each made of a FrameLayout, an
 * ImageView and a TextView, all below a ConstraintLayout root. bind looks up all twenty-seven
 * children by id, first the frames and images and then the nine texts, and throws a
 * NullPointerException naming the first id not found. When every lookup succeeds it passes the
 * views to the constructor in lookup order. The inflate overloads create the layout, optionally
 * add it to a parent and end in bind, so an instance they return has every child resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

/**
 * Typed view binding for thumbnail_grid.xml.
 */
public final class ThumbnailGridBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout in the return statement; unlike the other
     * fields it is not found by id.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Slots one and two are declared in frame, frame, image, image order, and slots three to nine
     * then alternate frame and image; the constructor and bind share this order.
     */
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final FrameLayout fourthFrame;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final FrameLayout fifthFrame;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final FrameLayout sixthFrame;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final FrameLayout seventhFrame;
    @NonNull
    public final ImageView seventhImage;
    @NonNull
    public final FrameLayout eighthFrame;
    @NonNull
    public final ImageView eighthImage;
    @NonNull
    public final FrameLayout ninthFrame;
    @NonNull
    public final ImageView ninthImage;
    /**
     * The nine text views come after all frames and images, numbered first through ninth like
     * them.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;

    /**
     * Takes twenty-eight positional arguments, the root and then the twenty-seven children in
     * bind's lookup order; many share a type, so swapping secondFrame and firstImage fails to
     * compile because the types differ, while swapping thirdImage and fourthImage compiles and
     * binds the wrong views.
     */
    public ThumbnailGridBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull FrameLayout thirdFrame,
            @NonNull ImageView thirdImage,
            @NonNull FrameLayout fourthFrame,
            @NonNull ImageView fourthImage,
            @NonNull FrameLayout fifthFrame,
            @NonNull ImageView fifthImage,
            @NonNull FrameLayout sixthFrame,
            @NonNull ImageView sixthImage,
            @NonNull FrameLayout seventhFrame,
            @NonNull ImageView seventhImage,
            @NonNull FrameLayout eighthFrame,
            @NonNull ImageView eighthImage,
            @NonNull FrameLayout ninthFrame,
            @NonNull ImageView ninthImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText,
            @NonNull TextView seventhText,
            @NonNull TextView eighthText,
            @NonNull TextView ninthText) {
        // Assignments do no checking; the non-null guarantee comes from bind, which stops before
        // construction if any lookup returned null.
        this.root = root;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdFrame = thirdFrame;
        this.thirdImage = thirdImage;
        this.fourthFrame = fourthFrame;
        this.fourthImage = fourthImage;
        this.fifthFrame = fifthFrame;
        this.fifthImage = fifthImage;
        this.sixthFrame = sixthFrame;
        this.sixthImage = sixthImage;
        this.seventhFrame = seventhFrame;
        this.seventhImage = seventhImage;
        this.eighthFrame = eighthFrame;
        this.eighthImage = eighthImage;
        this.ninthFrame = ninthFrame;
        this.ninthImage = ninthImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same view that was passed to bind, as the ViewBinding root.
        return root;
    }

    @NonNull
    public static ThumbnailGridBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated without parent layout parameters and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbnailGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when non-null, only provides layout parameters because attachToRoot is false;
        // attaching happens in the next step instead.
        View root = inflater.inflate(R.layout.thumbnail_grid, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated layout root, not parent, so lookups are confined to this
        // layout's views.
        return bind(root);
    }

    @NonNull
    public static ThumbnailGridBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that, on a break, it still names the view that
        // failed; it is the only state carried out of the labeled block.
        int id;
        missingId: {
            // Each lookup searches below rootView and yields null when nothing there has the id,
            // which the following check turns into a break.
            id = R.id.thumbnail_grid_first_frame;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_second_frame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            // Images one and two are looked up only after both of the first two frames, so if
            // secondFrame and firstImage are both missing, the error names
            // thumbnail_grid_second_frame.
            id = R.id.thumbnail_grid_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // From slot three on, each frame is checked immediately before its image.
            id = R.id.thumbnail_grid_third_frame;
            FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
            if (thirdFrame == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_fourth_frame;
            FrameLayout fourthFrame = ViewBindings.findChildViewById(rootView, id);
            if (fourthFrame == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_fourth_image;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_fifth_frame;
            FrameLayout fifthFrame = ViewBindings.findChildViewById(rootView, id);
            if (fifthFrame == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_fifth_image;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_sixth_frame;
            FrameLayout sixthFrame = ViewBindings.findChildViewById(rootView, id);
            if (sixthFrame == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_sixth_image;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_seventh_frame;
            FrameLayout seventhFrame = ViewBindings.findChildViewById(rootView, id);
            if (seventhFrame == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_seventh_image;
            ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
            if (seventhImage == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_eighth_frame;
            FrameLayout eighthFrame = ViewBindings.findChildViewById(rootView, id);
            if (eighthFrame == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_eighth_image;
            ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
            if (eighthImage == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_ninth_frame;
            FrameLayout ninthFrame = ViewBindings.findChildViewById(rootView, id);
            if (ninthFrame == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_ninth_image;
            ImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
            if (ninthImage == null) {
                break missingId;
            }

            // Texts are resolved after all eighteen frames and images, so a missing text is
            // reported only when every frame and image was found; if ninthImage and firstText are
            // both absent, the message names thumbnail_grid_ninth_image.
            id = R.id.thumbnail_grid_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_fifth_text;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_sixth_text;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_seventh_text;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = R.id.thumbnail_grid_eighth_text;
            TextView eighthText = ViewBindings.findChildViewById(rootView, id);
            if (eighthText == null) {
                break missingId;
            }

            // The twenty-seventh and final lookup; passing it means every child was found.
            id = R.id.thumbnail_grid_ninth_text;
            TextView ninthText = ViewBindings.findChildViewById(rootView, id);
            if (ninthText == null) {
                break missingId;
            }

            // The root cast happens here, after all lookups, so a root of another type with all
            // children present throws ClassCastException, while a missing child throws the
            // NullPointerException first.
            return new ThumbnailGridBinding(
                    (ConstraintLayout) rootView,
                    firstFrame,
                    secondFrame,
                    firstImage,
                    secondImage,
                    thirdFrame,
                    thirdImage,
                    fourthFrame,
                    fourthImage,
                    fifthFrame,
                    fifthImage,
                    sixthFrame,
                    sixthImage,
                    seventhFrame,
                    seventhImage,
                    eighthFrame,
                    eighthImage,
                    ninthFrame,
                    ninthImage,
                    firstText,
                    secondText,
                    thirdText,
                    fourthText,
                    fifthText,
                    sixthText,
                    seventhText,
                    eighthText,
                    ninthText);
        }
        // Reached only by a break; getResourceName turns the failing numeric id into its resource
        // name, and only the first missing view is reported even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
