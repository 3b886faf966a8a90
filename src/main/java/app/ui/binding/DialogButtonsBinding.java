/*
 * Exposes the views of the dialog_buttons layout through the data binding library, which this
 * abstract class extends. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * dialog_buttons layout id, and bind goes through ViewDataBinding.bind. The overloads that take no
 * component fill in DataBindingUtil's default component. The concrete object returned is chosen by
 * data binding for that layout id; DialogButtonsBindingImpl is a subclass that fills these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dorvobex.iptv.lite.AppResources;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, TextInputEditText inputField,
      FrameLayout container, LinearLayoutCompat buttonBar, TextView titleText, TextView messageText) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputField = inputField;
    this.container = container;
    this.buttonBar = buttonBar;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with a null parent and attach set to false, so the root is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dialog_buttons, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dialog_buttons, null, false, component);
  }

  public static DialogButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is keyed by the dialog_buttons layout id, so view should be the root of
    // a tree inflated from that layout. The result is then cast to this class.
    return (DialogButtonsBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.dialog_buttons);
  }
}
