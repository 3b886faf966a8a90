/*
 * Connects data-binding layouts to their generated binding classes by resource id and root-view
 * tag. getLayoutId turns a tag such as "layout/dialog_forget_password_0" into a layout resource id
 * through LayoutTagMap. getDataBinder turns that resource id into a local constant through
 * layoutIds, checks the root view's tag and builds the matching binding. Layouts this mapper does
 * not know give 0 or null. Ids of bindable names are turned back into strings through
 * BindingNameMap.
 */
package com.dorvobex.iptv.lite;

import app.ui.binding.DialogButtonsBindingImpl;
import app.ui.binding.LiveGridBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean an unknown layout.
   */
  public static final int LAYOUT_MOVIE_SERIES_LIST = 1;

  public static final int LAYOUT_DIALOGFORGETPASSWORD = 2;

  /**
   * Maps layout resource ids to the local constants above; both getDataBinder overloads look ids
   * up here before doing anything else.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(AppResources.LayoutIds.activity_movie_series_list, LAYOUT_MOVIE_SERIES_LIST);
    layoutIds.put(AppResources.LayoutIds.dialog_forget_password, LAYOUT_DIALOGFORGETPASSWORD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as a dependency so that data binding also resolves the
    // layouts and ids declared by that library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so every id except 0 gives null here.
    return BindingNameMap.bindingNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId
      ) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: the activity_movie_series_list resource id maps to 1, so the tag must equal
    // "layout/activity_movie_series_list_0" and a LiveGridBindingImpl is built; an unknown id maps
    // to 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view was inflated from the expected layout, so a root
      // view without a tag is rejected instead of bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MOVIE_SERIES_LIST: {
          if ("layout/activity_movie_series_list_0".equals(tag)) {
            return new LiveGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_series_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORGETPASSWORD: {
          if ("layout/dialog_forget_password_0".equals(tag)) {
            return new DialogButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_forget_password is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // For a known layout the first view must carry a tag, but neither layout is bound from several
    // root views, so this method returns null whenever it does not throw.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_forget_password_0" gives the dialog_forget_password resource id; a
    // null tag or any string not in the map gives 0.
    Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {

    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(2);

    static {
      layoutIdByTag.put("layout/activity_movie_series_list_0", AppResources.LayoutIds.activity_movie_series_list);
      layoutIdByTag.put("layout/dialog_forget_password_0", AppResources.LayoutIds.dialog_forget_password);
    }
  }

  public static class BindingNameMap {

    public static final SparseArray<String> bindingNames = new SparseArray<String>(1);

    static {
      // Id 0, "_all", is the only entry.
      bindingNames.put(0, "_all");
    }
  }
}
