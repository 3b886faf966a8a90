/*
 * Binds the image_text_item layout, whose views are added straight into a caller's container:
 * inflate puts them into parent and then binds parent itself, so root is that container. bind
 * finds the image and text by id below rootView and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvobex.iptv.lite.R;

/**
 * Typed view binding for image_text_item.xml.
 */
public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    public ImageTextItemBinding(@NonNull View root,
            @NonNull ImageView image,
            @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail here with the message "parent" rather than
        // deeper inside inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null, which is why
        // bind is given parent and the returned value is not used.
        inflater.inflate(R.layout.image_text_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_text_item_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_text_item_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView is stored uncast as a View, so a root of any view type is accepted.
            return new ImageTextItemBinding(rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
