/*
 * Maps each data-binding layout of the app to the binding class that wraps it. getDataBinder goes
 * from layout id to binding in two steps: it turns the resource id into a small local number, then
 * checks the root view's tag against the one string that layout carries. getLayoutId goes the
 * other way, from tag to resource id, and convertBrIdToString names the variable ids. Three places
 * list the same sixteen layouts: INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup.
 * They must agree, so a layout added to one needs matching entries in the other two.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ralnevel.downloader.databinding.ActivityDownBindingImpl;
import com.ralnevel.downloader.databinding.ActivityDownInfoBindingImpl;
import com.ralnevel.downloader.databinding.ActivityGiveBindingImpl;
import com.ralnevel.downloader.databinding.ActivityLauncherBindingImpl;
import com.ralnevel.downloader.databinding.ActivityMainBindingImpl;
import com.ralnevel.downloader.databinding.ActivityPreviewImageBindingImpl;
import com.ralnevel.downloader.databinding.ActivityPreviewVideoBindingImpl;
import com.ralnevel.downloader.databinding.ActivityPrivacyBindingImpl;
import com.ralnevel.downloader.databinding.ActivitySettingsBindingImpl;
import com.ralnevel.downloader.databinding.ActivityWebBindingImpl;
import com.ralnevel.downloader.databinding.FragmentBrowserBindingImpl;
import com.ralnevel.downloader.databinding.FragmentHistoryBindingImpl;
import com.ralnevel.downloader.databinding.FragmentHowBrowserBindingImpl;
import com.ralnevel.downloader.databinding.FragmentHowLinkBindingImpl;
import com.ralnevel.downloader.databinding.FragmentLinkBindingImpl;
import com.ralnevel.downloader.databinding.FragmentWebBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * The mapper DataBindingUtil creates by this name: it finds the binding class of each data-binding
 * layout of the app by its layout id, checking the root tag that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 16 and are never 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYDOWN = 1;

  private static final int LAYOUT_ACTIVITYDOWNINFO = 2;

  private static final int LAYOUT_ACTIVITYGIVE = 3;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPREVIEWIMAGE = 6;

  private static final int LAYOUT_ACTIVITYPREVIEWVIDEO = 7;

  private static final int LAYOUT_ACTIVITYPRIVACY = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYWEB = 10;

  private static final int LAYOUT_FRAGMENTBROWSER = 11;

  private static final int LAYOUT_FRAGMENTHISTORY = 12;

  private static final int LAYOUT_FRAGMENTHOWBROWSER = 13;

  private static final int LAYOUT_FRAGMENTHOWLINK = 14;

  private static final int LAYOUT_FRAGMENTLINK = 15;

  private static final int LAYOUT_FRAGMENTWEB = 16;

  /**
   * Maps R.layout ids to the local numbers above. It is filled once in the static block and only
   * read after that, and its initial capacity matches the sixteen entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs a resource id with its local number. A layout missing here is never bound by
    // this mapper, even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_down, LAYOUT_ACTIVITYDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_down_info, LAYOUT_ACTIVITYDOWNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_give, LAYOUT_ACTIVITYGIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_preview_image, LAYOUT_ACTIVITYPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_preview_video, LAYOUT_ACTIVITYPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.fragment_how_browser, LAYOUT_FRAGMENTHOWBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.fragment_how_link, LAYOUT_FRAGMENTHOWLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.fragment_link, LAYOUT_FRAGMENTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnevel.downloader.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table, get gives 0, the if is skipped and the method returns null
    // at its end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a binding layout carries its layout tag as a String, and the switch
      // matches on that string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id with an untagged root cannot be matched to a binding, so this throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag, for example the root of a
      // different layout inflated under this id, throws IllegalArgumentException naming the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWN: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw below.
          if ("layout/activity_down_0".equals(tag)) {
            return new ActivityDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNINFO: {
          if ("layout/activity_down_info_0".equals(tag)) {
            return new ActivityDownInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIVE: {
          if ("layout/activity_give_0".equals(tag)) {
            return new ActivityGiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_give is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWIMAGE: {
          if ("layout/activity_preview_image_0".equals(tag)) {
            return new ActivityPreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWVIDEO: {
          if ("layout/activity_preview_video_0".equals(tag)) {
            return new ActivityPreviewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOWBROWSER: {
          if ("layout/fragment_how_browser_0".equals(tag)) {
            return new FragmentHowBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOWLINK: {
          if ("layout/fragment_how_link_0".equals(tag)) {
            return new FragmentHowLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINK: {
          if ("layout/fragment_link_0".equals(tag)) {
            return new FragmentLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  /**
   * This overload returns null whatever views or id it gets.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root, so none binds to several views.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its resource id. For example, "layout/activity_main_0" gives
   * R.layout.activity_main, while null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the next line turns that into 0 rather than
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get gives null for any id not put into InnerBrLookup, so every id except 0 yields
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A holder class, so its table is built only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the one entry in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A holder class, built on the first getLayoutId call. Its keys must be the same strings the
   * switch in getDataBinder compares, or a tag would map one way and not the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each entry pairs a root tag with the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps back
      // to the tag's local number.
      sKeys.put("layout/activity_down_0", com.ralnevel.downloader.R.layout.activity_down);
      sKeys.put("layout/activity_down_info_0", com.ralnevel.downloader.R.layout.activity_down_info);
      sKeys.put("layout/activity_give_0", com.ralnevel.downloader.R.layout.activity_give);
      sKeys.put("layout/activity_launcher_0", com.ralnevel.downloader.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", com.ralnevel.downloader.R.layout.activity_main);
      sKeys.put("layout/activity_preview_image_0", com.ralnevel.downloader.R.layout.activity_preview_image);
      sKeys.put("layout/activity_preview_video_0", com.ralnevel.downloader.R.layout.activity_preview_video);
      sKeys.put("layout/activity_privacy_0", com.ralnevel.downloader.R.layout.activity_privacy);
      sKeys.put("layout/activity_settings_0", com.ralnevel.downloader.R.layout.activity_settings);
      sKeys.put("layout/activity_web_0", com.ralnevel.downloader.R.layout.activity_web);
      sKeys.put("layout/fragment_browser_0", com.ralnevel.downloader.R.layout.fragment_browser);
      sKeys.put("layout/fragment_history_0", com.ralnevel.downloader.R.layout.fragment_history);
      sKeys.put("layout/fragment_how_browser_0", com.ralnevel.downloader.R.layout.fragment_how_browser);
      sKeys.put("layout/fragment_how_link_0", com.ralnevel.downloader.R.layout.fragment_how_link);
      sKeys.put("layout/fragment_link_0", com.ralnevel.downloader.R.layout.fragment_link);
      sKeys.put("layout/fragment_web_0", com.ralnevel.downloader.R.layout.fragment_web);
    }
  }
}
