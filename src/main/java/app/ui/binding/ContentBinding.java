/*
 * Wraps the root view of the content layout behind the ViewBinding interface; inflate builds the
 * view and hands it to bind, the only place an instance is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvobex.iptv.lite.AppResources;

/**
 * Binding for content, the layout other screens include: it binds only its root.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params; attachToParent true
    // needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(AppResources.LayoutIds.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ContentBinding(rootView);
  }
}
