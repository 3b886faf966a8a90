/*
 * Concrete binding for dialog_buttons that maps the layout's views into the parent class's fields
 * and tracks pending work in a dirty-flag word. It sets no view values, so a rebind only clears
 * the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dorvobex.iptv.lite.AppResources;

public class DialogButtonsBindingImpl extends DialogButtonsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings builds. Slot 0 is not listed
    // here and is passed to the parent as container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ViewIds.dialog_message_text, 1);
    sViewsWithIds.put(AppResources.ViewIds.dialog_title_text, 2);
    sViewsWithIds.put(AppResources.ViewIds.dialog_button_bar, 3);
    sViewsWithIds.put(AppResources.ViewIds.dialog_input_field, 4);
    sViewsWithIds.put(AppResources.ViewIds.dialog_cancel_button, 5);
    sViewsWithIds.put(AppResources.ViewIds.dialog_confirm_button, 6);
  }

  public DialogButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the six id slots listed below plus slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read by number, so each index must agree with sViewsWithIds. For example,
    // dialog_cancel_button is put at 5, and bindings[5] becomes cancelButton.
    super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6], (TextInputEditText) bindings[4], (FrameLayout) bindings[0], (LinearLayoutCompat) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // hasPendingBindings reports any nonzero value as pending work, until executeBindings sets
      // it back to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
