/*
 * Maps layout ids to binding classes for the Android data binding library, so it can build the
 * right binding object for an inflated view. A static SparseIntArray turns each of seven layout
 * ids into a local constant from 1 to 7. getDataBinder switches on that constant, checks the root
 * view's tag against the expected string and builds the matching binding. getLayoutId runs the
 * lookup backwards from a tag string, and collectDependencies adds the base adapters mapper so the
 * library consults it too.
 */
package com.bravotra.cantonese;

import databinding.ActivityMainBinding;
import databinding.ActivityMainRecognitionBinding;
import databinding.ActivitySettingBinding;
import databinding.ActivityTextTransBinding;
import databinding.ActivityTextTransResultBinding;
import databinding.ActivityWebBinding;
import databinding.DialogProtocolBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMAINRECOGNITION = 2;

  private static final int LAYOUT_ACTIVITYSETTING = 3;

  private static final int LAYOUT_ACTIVITYTEXTTRANS = 4;

  private static final int LAYOUT_ACTIVITYTEXTTRANSRESULT = 5;

  private static final int LAYOUT_ACTIVITYWEB = 6;

  private static final int LAYOUT_DIALOGPROTOCOL = 7;

  /**
   * The static block fills this once with seven entries, one per constant, which matches the
   * initial capacity of 7. Any code that writes to this public array changes what both lookups
   * return.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  /**
   * Position i holds the tag for constant i + 1. getDataBinder compares against the same literals,
   * so a renamed tag must be changed in both places.
   */
  private static final String[] TAGS = {"layout/activity_main_0", "layout/activity_main_recognition_0",
      "layout/activity_setting_0", "layout/activity_text_trans_0", "layout/activity_text_trans_result_0",
      "layout/activity_web_0", "layout/dialog_protocol_0"};

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_recognition, LAYOUT_ACTIVITYMAINRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_trans, LAYOUT_ACTIVITYTEXTTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_trans_result, LAYOUT_ACTIVITYTEXTTRANSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0, which skips the switch and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected before any case is tried, because every case compares the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Example: layoutId activity_main with tag "layout/activity_main_0" gives an
          // ActivityMainBinding. The same layout with any other tag throws here instead of binding
          // the view.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINRECOGNITION: {
          if ("layout/activity_main_recognition_0".equals(tag)) {
            return new ActivityMainRecognitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTTRANS: {
          if ("layout/activity_text_trans_0".equals(tag)) {
            return new ActivityTextTransBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTTRANSRESULT: {
          if ("layout/activity_text_trans_result_0".equals(tag)) {
            return new ActivityTextTransResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_trans_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a registered layout a missing tag still throws;
      // otherwise this overload ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The tags in the order of the constants above; an unknown tag gives 0.
    int localizedLayoutId = Arrays.asList(TAGS).indexOf(tag) + 1;
    if (localizedLayoutId > 0) {
      // Example: "layout/activity_setting_0" sits at index 2, which gives 3. indexOfValue(3) finds
      // that entry's position, and keyAt returns the activity_setting layout id.
      return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(INTERNAL_LAYOUT_ID_LOOKUP.indexOfValue(localizedLayoutId));
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // The hand-written bindings declare no BR variables.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returning the base adapters mapper as a dependency lets bindings from that library be
    // resolved along with these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
