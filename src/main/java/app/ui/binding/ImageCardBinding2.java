/*
 * Binds the image_card layout: bind looks up an image view and a text view by id under the given
 * root, throws naming the first id not found, and keeps the root as both root and container. The
 * inflate overloads only create the layout, optionally add it to a parent, and hand it to bind.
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

import com.dorvobex.iptv.lite.R;

/**
 * Typed view binding for image_card.xml.
 */
public final class ImageCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView text;

    public ImageCardBinding2(@NonNull ConstraintLayout root,
            @NonNull ImageView image,
            @NonNull ConstraintLayout container,
            @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout parameters here; adding is a separate step, and attachToParent
        // true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_card_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Cast after the image lookup, so a root that is not a ConstraintLayout but has the
            // image fails with ClassCastException; if the image is absent the NullPointerException
            // comes first.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.image_card_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ImageCardBinding2((ConstraintLayout) rootView, image, container, text);
        }
        // id holds whichever of image_card_image or image_card_text was set last before the break,
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
