/*
 * Maps Android layout resources to the data-binding classes that wrap them, in two steps whose
 * outputs fit together. getLayoutId turns a root view's tag string such as "layout/ad_item_0" into
 * a layout resource id, and returns 0 when the tag is null or unknown. getDataBinder takes such an
 * id, with an already inflated view and a DataBindingComponent, and returns the binding produced
 * by the matching class's static bind method, or null for an unlisted id. convertBrIdToString
 * resolves a numeric binding-property id to its name through a small table that is loaded lazily.
 * The class keeps no instance state, so its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.weltato.app.databinding.ActivityDetailBinding;
import com.weltato.app.databinding.ActivityFragmentContainerBinding;
import com.weltato.app.databinding.ActivityFrameworkBinding;
import com.weltato.app.databinding.ActivityFrameworkNoBannerBinding;
import com.weltato.app.databinding.ActivityFrameworkSearchBinding;
import com.weltato.app.databinding.ActivityFrameworkUserBinding;
import com.weltato.app.databinding.ActivityGuideBinding;
import com.weltato.app.databinding.ActivityJklSplashBinding;
import com.weltato.app.databinding.ActivityMessageDetailBinding;
import com.weltato.app.databinding.ActivityRegisterBinding;
import com.weltato.app.databinding.ActivitySplashBinding;
import com.weltato.app.databinding.ActivityWebViewBinding;
import com.weltato.app.databinding.AdItemBinding;
import com.weltato.app.databinding.AddWeightDialogBinding;
import com.weltato.app.databinding.AlertDialogBinding;
import com.weltato.app.databinding.BannerLayoutBinding;
import com.weltato.app.databinding.BannerLayoutInputBinding;
import com.weltato.app.databinding.BatchFragmentBinding;
import com.weltato.app.databinding.BatchListItemBinding;
import com.weltato.app.databinding.BigCompleteDialogBinding;
import com.weltato.app.databinding.BigDetailHeaderBinding;
import com.weltato.app.databinding.BigDetailListItemBinding;
import com.weltato.app.databinding.CompleteAllDialogBinding;
import com.weltato.app.databinding.CompleteDialogBinding;
import com.weltato.app.databinding.CountTodayDetailHeaderBinding;
import com.weltato.app.databinding.CountTodayDetailItemBinding;
import com.weltato.app.databinding.CountTodayHeaderBinding;
import com.weltato.app.databinding.CountTodayItemBinding;
import com.weltato.app.databinding.CustomInfoWindowBinding;
import com.weltato.app.databinding.DetailDialogBinding;
import com.weltato.app.databinding.DetailItemBinding;
import com.weltato.app.databinding.ExAdListItemBinding;
import com.weltato.app.databinding.ExLoginFragmentBinding;
import com.weltato.app.databinding.ExTabListActivityBinding;
import com.weltato.app.databinding.ExTabTypeItemBinding;
import com.weltato.app.databinding.FragmentFrameworkBinding;
import com.weltato.app.databinding.GloabAdHeaderBinding;
import com.weltato.app.databinding.GlobalCheckBoxBinding;
import com.weltato.app.databinding.GlobalEmptyBinding;
import com.weltato.app.databinding.GlobalErrorBinding;
import com.weltato.app.databinding.GlobalJustRecyclerBinding;
import com.weltato.app.databinding.GlobalLoadingBinding;
import com.weltato.app.databinding.GlobalRecyclerBinding;
import com.weltato.app.databinding.GuidePage1LayoutBinding;
import com.weltato.app.databinding.GuidePage2LayoutBinding;
import com.weltato.app.databinding.GuidePage3LayoutBinding;
import com.weltato.app.databinding.LoginUnregisterFragmentBinding;
import com.weltato.app.databinding.LoginUnregisterFragmentJklBinding;
import com.weltato.app.databinding.MainActivityBinding;
import com.weltato.app.databinding.MainListGroupItemBinding;
import com.weltato.app.databinding.MainListItemBinding;
import com.weltato.app.databinding.MapFragmentBinding;
import com.weltato.app.databinding.MessageItemBinding;
import com.weltato.app.databinding.NavFragmentBinding;
import com.weltato.app.databinding.OffWorkDialogBinding;
import com.weltato.app.databinding.PackActivityBinding;
import com.weltato.app.databinding.PackListItemBinding;
import com.weltato.app.databinding.PrintActivityBinding;
import com.weltato.app.databinding.PrintListItemBinding;
import com.weltato.app.databinding.QrActivityBinding;
import com.weltato.app.databinding.QrBatchFragmentBinding;
import com.weltato.app.databinding.QrBatchListItemBinding;
import com.weltato.app.databinding.QrBindOrderListItemBinding;
import com.weltato.app.databinding.QrDialogBinding;
import com.weltato.app.databinding.UploadImageActivityBinding;
import com.weltato.app.databinding.UserActivityBinding;
import com.weltato.app.databinding.WorkDialogBinding;

/**
 * The unchecked-warning suppression covers the whole class. The class is package-private, so only
 * code in the android.databinding package can create or call it. Its only static data is the
 * constant below and the nested lookup table.
 */
@SuppressWarnings("unchecked")
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant, so code that reads it gets
   * the value inlined at compile time. Changing it means recompiling those readers as well as this
   * class.
   */
  final static int TARGET_MIN_SDK = 19;
  /**
   * The constructor is empty. Every method works only from its arguments and static tables, so any
   * instance behaves the same as any other.
   */
  public DataBinderMapper() {
  }
  /**
   * Binds an already inflated root view to its binding class, chosen by layout resource id. Each
   * case returns at once, so no case falls through to the next, and the braces only give each case
   * its own scope. Java requires the R.layout values here to be distinct compile-time constants,
   * or the switch does not compile. Example: layoutId R.layout.ad_item selects the ad_item case
   * and returns AdItemBinding.bind(view, bindingComponent). bindingComponent is passed through
   * unchanged and is never read here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id of 0, which getLayoutId returns for a null or unknown tag, matches no case here
    // because Android resource ids are never 0. Such an id ends at the null return below.
    switch(layoutId) {
        // The cases are in alphabetical order of layout name, which makes a missing entry easy to
        // spot. The order has no effect on which case runs.
        case com.weltato.app.R.layout.activity_detail: {
          return ActivityDetailBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_fragment_container: {
          return ActivityFragmentContainerBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_framework: {
          return ActivityFrameworkBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_framework_no_banner: {
          return ActivityFrameworkNoBannerBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_framework_search: {
          return ActivityFrameworkSearchBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_framework_user: {
          return ActivityFrameworkUserBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_guide: {
          return ActivityGuideBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_jkl_splash: {
          return ActivityJklSplashBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_message_detail: {
          return ActivityMessageDetailBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_register: {
          return ActivityRegisterBinding.bind(view, bindingComponent);
        }
        // activity_splash and activity_jkl_splash are separate resources with separate binding
        // classes. Nothing in this method checks the view against the id, so a view passed with
        // another layout's id goes to the wrong bind method.
        case com.weltato.app.R.layout.activity_splash: {
          return ActivitySplashBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.activity_web_view: {
          return ActivityWebViewBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.ad_item: {
          return AdItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.add_weight_dialog: {
          return AddWeightDialogBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.alert_dialog: {
          return AlertDialogBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.banner_layout: {
          return BannerLayoutBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.banner_layout_input: {
          return BannerLayoutInputBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.batch_fragment: {
          return BatchFragmentBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.batch_list_item: {
          return BatchListItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.big_complete_dialog: {
          return BigCompleteDialogBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.big_detail_header: {
          return BigDetailHeaderBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.big_detail_list_item: {
          return BigDetailListItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.complete_all_dialog: {
          return CompleteAllDialogBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.complete_dialog: {
          return CompleteDialogBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.count_today_detail_header: {
          return CountTodayDetailHeaderBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.count_today_detail_item: {
          return CountTodayDetailItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.count_today_header: {
          return CountTodayHeaderBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.count_today_item: {
          return CountTodayItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.custom_info_window: {
          return CustomInfoWindowBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.detail_dialog: {
          return DetailDialogBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.detail_item: {
          return DetailItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.ex_ad_list_item: {
          return ExAdListItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.ex_login_fragment: {
          return ExLoginFragmentBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.ex_tab_list_activity: {
          return ExTabListActivityBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.ex_tab_type_item: {
          return ExTabTypeItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.fragment_framework: {
          return FragmentFrameworkBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.gloab_ad_header: {
          return GloabAdHeaderBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.global_check_box: {
          return GlobalCheckBoxBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.global_empty: {
          return GlobalEmptyBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.global_error: {
          return GlobalErrorBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.global_just_recycler: {
          return GlobalJustRecyclerBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.global_loading: {
          return GlobalLoadingBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.global_recycler: {
          return GlobalRecyclerBinding.bind(view, bindingComponent);
        }
        // Each guide page layout has its own case. Adding another page needs a case here and a
        // matching tag case in getLayoutId, or the new page's tag resolves to 0 and then to null.
        case com.weltato.app.R.layout.guide_page1_layout: {
          return GuidePage1LayoutBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.guide_page2_layout: {
          return GuidePage2LayoutBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.guide_page3_layout: {
          return GuidePage3LayoutBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.login_unregister_fragment: {
          return LoginUnregisterFragmentBinding.bind(view, bindingComponent);
        }
        // login_unregister_fragment_jkl is a resource separate from login_unregister_fragment
        // above. Both need entries here and in getLayoutId, where their tags differ only by the
        // _jkl part before the _0 suffix.
        case com.weltato.app.R.layout.login_unregister_fragment_jkl: {
          return LoginUnregisterFragmentJklBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.main_activity: {
          return MainActivityBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.main_list_group_item: {
          return MainListGroupItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.main_list_item: {
          return MainListItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.map_fragment: {
          return MapFragmentBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.message_item: {
          return MessageItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.nav_fragment: {
          return NavFragmentBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.off_work_dialog: {
          return OffWorkDialogBinding.bind(view, bindingComponent);
        }
        // Activity and list-item layouts that share a prefix, such as pack_activity and
        // pack_list_item, still need separate ids and binding classes. Nothing here derives one
        // from the other.
        case com.weltato.app.R.layout.pack_activity: {
          return PackActivityBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.pack_list_item: {
          return PackListItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.print_activity: {
          return PrintActivityBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.print_list_item: {
          return PrintListItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.qr_activity: {
          return QrActivityBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.qr_batch_fragment: {
          return QrBatchFragmentBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.qr_batch_list_item: {
          return QrBatchListItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.qr_bind_order_list_item: {
          return QrBindOrderListItemBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.qr_dialog: {
          return QrDialogBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.upload_image_activity: {
          return UploadImageActivityBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.user_activity: {
          return UserActivityBinding.bind(view, bindingComponent);
        }
        case com.weltato.app.R.layout.work_dialog: {
          return WorkDialogBinding.bind(view, bindingComponent);
        }
    }
    // This line is reached for any id without a case, including 0. Callers must handle null rather
    // than assume they got a binding.
    return null;
  }
  /**
   * This overload, for an array of root views, returns null for every argument. No layout can be
   * bound from several root views through this mapper, whatever layoutId names.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Converts a root view's tag string to a layout resource id. Each recognised tag is "layout/",
   * then the resource name, then "_0". A tag with any other prefix, suffix or casing matches
   * nothing and yields 0, and so does null.
   */
  int getLayoutId(String tag) {
    // The null check must come first, because tag.hashCode() below would throw
    // NullPointerException on a null tag.
    if (tag == null) {
      return 0;
    }
    // The switch needs an int, so the tag is reduced to String.hashCode(), and each case label is
    // the hash of exactly one known tag. Unrelated strings can share a hash, so landing on a case
    // proves nothing by itself. That is why every case confirms the match with equals before it
    // returns.
    final int code = tag.hashCode();
    // To add a layout, add a case whose label is String.hashCode() of its tag. If that value
    // equals an existing label, Java rejects a duplicate case, so the new equals check must go
    // inside the existing case instead. The cases run in descending order of hash, and that order
    // has no effect on results.
    switch(code) {
      case 2038453128: {
        // Example: the tag "layout/big_detail_header_0" lands in this case and passes equals,
        // which gives R.layout.big_detail_header. Any other string with the same hash also lands
        // here but fails equals.
        if(tag.equals("layout/big_detail_header_0")) {
          return com.weltato.app.R.layout.big_detail_header;
        }
        // break is used rather than a return or a fall-through. A hash match whose string differs
        // leaves the switch and reaches the final return 0, never the neighbouring case.
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return com.weltato.app.R.layout.activity_register;
        }
        break;
      }
      case 1680659010: {
        if(tag.equals("layout/work_dialog_0")) {
          return com.weltato.app.R.layout.work_dialog;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return com.weltato.app.R.layout.activity_splash;
        }
        break;
      }
      // The tag "layout/ad_item_0" resolves here to R.layout.ad_item. That is the same id
      // getDataBinder maps to AdItemBinding, so this method's result can be passed straight to
      // getDataBinder.
      case 1420883195: {
        if(tag.equals("layout/ad_item_0")) {
          return com.weltato.app.R.layout.ad_item;
        }
        break;
      }
      case 1401394062: {
        if(tag.equals("layout/activity_fragment_container_0")) {
          return com.weltato.app.R.layout.activity_fragment_container;
        }
        break;
      }
      case 1312194315: {
        if(tag.equals("layout/qr_bind_order_list_item_0")) {
          return com.weltato.app.R.layout.qr_bind_order_list_item;
        }
        break;
      }
      case 1300059269: {
        if(tag.equals("layout/fragment_framework_0")) {
          return com.weltato.app.R.layout.fragment_framework;
        }
        break;
      }
      case 1285608449: {
        if(tag.equals("layout/alert_dialog_0")) {
          return com.weltato.app.R.layout.alert_dialog;
        }
        break;
      }
      case 1213062722: {
        if(tag.equals("layout/detail_dialog_0")) {
          return com.weltato.app.R.layout.detail_dialog;
        }
        break;
      }
      case 1135792833: {
        if(tag.equals("layout/message_item_0")) {
          return com.weltato.app.R.layout.message_item;
        }
        break;
      }
      case 1114847218: {
        if(tag.equals("layout/qr_dialog_0")) {
          return com.weltato.app.R.layout.qr_dialog;
        }
        break;
      }
      case 1095267721: {
        if(tag.equals("layout/custom_info_window_0")) {
          return com.weltato.app.R.layout.custom_info_window;
        }
        break;
      }
      case 1059749305: {
        if(tag.equals("layout/qr_activity_0")) {
          return com.weltato.app.R.layout.qr_activity;
        }
        break;
      }
      case 1054302370: {
        if(tag.equals("layout/global_error_0")) {
          return com.weltato.app.R.layout.global_error;
        }
        break;
      }
      case 1029631656: {
        if(tag.equals("layout/activity_framework_user_0")) {
          return com.weltato.app.R.layout.activity_framework_user;
        }
        break;
      }
      case 1025627545: {
        if(tag.equals("layout/count_today_detail_header_0")) {
          return com.weltato.app.R.layout.count_today_detail_header;
        }
        break;
      }
      case 1012615822: {
        if(tag.equals("layout/print_list_item_0")) {
          return com.weltato.app.R.layout.print_list_item;
        }
        break;
      }
      case 1003503300: {
        if(tag.equals("layout/activity_framework_0")) {
          return com.weltato.app.R.layout.activity_framework;
        }
        break;
      }
      case 976586783: {
        if(tag.equals("layout/qr_batch_fragment_0")) {
          return com.weltato.app.R.layout.qr_batch_fragment;
        }
        break;
      }
      case 944735294: {
        if(tag.equals("layout/ex_login_fragment_0")) {
          return com.weltato.app.R.layout.ex_login_fragment;
        }
        break;
      }
      case 909465255: {
        if(tag.equals("layout/global_empty_0")) {
          return com.weltato.app.R.layout.global_empty;
        }
        break;
      }
      case 875737060: {
        if(tag.equals("layout/pack_list_item_0")) {
          return com.weltato.app.R.layout.pack_list_item;
        }
        break;
      }
      case 729032720: {
        if(tag.equals("layout/ex_ad_list_item_0")) {
          return com.weltato.app.R.layout.ex_ad_list_item;
        }
        break;
      }
      case 700444570: {
        if(tag.equals("layout/complete_dialog_0")) {
          return com.weltato.app.R.layout.complete_dialog;
        }
        break;
      }
      case 697109804: {
        if(tag.equals("layout/activity_web_view_0")) {
          return com.weltato.app.R.layout.activity_web_view;
        }
        break;
      }
      case 641129622: {
        if(tag.equals("layout/global_loading_0")) {
          return com.weltato.app.R.layout.global_loading;
        }
        break;
      }
      case 504151081: {
        // "layout/login_unregister_fragment_0" and "layout/login_unregister_fragment_jkl_0" share
        // a prefix but are different strings with different hashes. They sit in separate cases,
        // and equals still compares each full tag.
        if(tag.equals("layout/login_unregister_fragment_0")) {
          return com.weltato.app.R.layout.login_unregister_fragment;
        }
        break;
      }
      case 322967884: {
        if(tag.equals("layout/global_just_recycler_0")) {
          return com.weltato.app.R.layout.global_just_recycler;
        }
        break;
      }
      case 315412514: {
        if(tag.equals("layout/nav_fragment_0")) {
          return com.weltato.app.R.layout.nav_fragment;
        }
        break;
      }
      case 270038017: {
        if(tag.equals("layout/pack_activity_0")) {
          return com.weltato.app.R.layout.pack_activity;
        }
        break;
      }
      case 264073371: {
        if(tag.equals("layout/big_complete_dialog_0")) {
          return com.weltato.app.R.layout.big_complete_dialog;
        }
        break;
      }
      case 257710925: {
        if(tag.equals("layout/activity_detail_0")) {
          return com.weltato.app.R.layout.activity_detail;
        }
        break;
      }
      case 154686349: {
        if(tag.equals("layout/detail_item_0")) {
          return com.weltato.app.R.layout.detail_item;
        }
        break;
      }
      case 101203249: {
        if(tag.equals("layout/count_today_header_0")) {
          return com.weltato.app.R.layout.count_today_header;
        }
        break;
      }
      case 46474825: {
        if(tag.equals("layout/map_fragment_0")) {
          return com.weltato.app.R.layout.map_fragment;
        }
        break;
      }
      case 20056873: {
        if(tag.equals("layout/banner_layout_0")) {
          return com.weltato.app.R.layout.banner_layout;
        }
        break;
      }
      case 9729019: {
        if(tag.equals("layout/big_detail_list_item_0")) {
          return com.weltato.app.R.layout.big_detail_list_item;
        }
        break;
      }
      case -67324936: {
        if(tag.equals("layout/complete_all_dialog_0")) {
          return com.weltato.app.R.layout.complete_all_dialog;
        }
        break;
      }
      case -93754912: {
        // The three guide page tags differ by one digit, which changes their hashes, so each sits
        // in its own case. Comparing only the hash would not be enough even so, which is why
        // equals still checks the whole tag.
        if(tag.equals("layout/guide_page1_layout_0")) {
          return com.weltato.app.R.layout.guide_page1_layout;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return com.weltato.app.R.layout.activity_guide;
        }
        break;
      }
      case -290268417: {
        if(tag.equals("layout/guide_page2_layout_0")) {
          return com.weltato.app.R.layout.guide_page2_layout;
        }
        break;
      }
      case -430181488: {
        if(tag.equals("layout/ex_tab_list_activity_0")) {
          return com.weltato.app.R.layout.ex_tab_list_activity;
        }
        break;
      }
      case -467559209: {
        if(tag.equals("layout/activity_jkl_splash_0")) {
          return com.weltato.app.R.layout.activity_jkl_splash;
        }
        break;
      }
      case -486781922: {
        if(tag.equals("layout/guide_page3_layout_0")) {
          return com.weltato.app.R.layout.guide_page3_layout;
        }
        break;
      }
      case -552199427: {
        if(tag.equals("layout/upload_image_activity_0")) {
          return com.weltato.app.R.layout.upload_image_activity;
        }
        break;
      }
      case -750367420: {
        if(tag.equals("layout/main_list_group_item_0")) {
          return com.weltato.app.R.layout.main_list_group_item;
        }
        break;
      }
      case -769457253: {
        if(tag.equals("layout/batch_list_item_0")) {
          return com.weltato.app.R.layout.batch_list_item;
        }
        break;
      }
      case -888009608: {
        if(tag.equals("layout/ex_tab_type_item_0")) {
          return com.weltato.app.R.layout.ex_tab_type_item;
        }
        break;
      }
      case -921968025: {
        if(tag.equals("layout/qr_batch_list_item_0")) {
          return com.weltato.app.R.layout.qr_batch_list_item;
        }
        break;
      }
      case -940524297: {
        if(tag.equals("layout/count_today_item_0")) {
          return com.weltato.app.R.layout.count_today_item;
        }
        break;
      }
      case -975485169: {
        if(tag.equals("layout/user_activity_0")) {
          return com.weltato.app.R.layout.user_activity;
        }
        break;
      }
      case -1022628562: {
        if(tag.equals("layout/global_check_box_0")) {
          return com.weltato.app.R.layout.global_check_box;
        }
        break;
      }
      case -1094674723: {
        if(tag.equals("layout/add_weight_dialog_0")) {
          return com.weltato.app.R.layout.add_weight_dialog;
        }
        break;
      }
      case -1150686843: {
        if(tag.equals("layout/activity_message_detail_0")) {
          return com.weltato.app.R.layout.activity_message_detail;
        }
        break;
      }
      case -1166621388: {
        if(tag.equals("layout/banner_layout_input_0")) {
          return com.weltato.app.R.layout.banner_layout_input;
        }
        break;
      }
      case -1330819999: {
        if(tag.equals("layout/main_activity_0")) {
          return com.weltato.app.R.layout.main_activity;
        }
        break;
      }
      case -1405709777: {
        if(tag.equals("layout/activity_framework_no_banner_0")) {
          return com.weltato.app.R.layout.activity_framework_no_banner;
        }
        break;
      }
      case -1409524057: {
        if(tag.equals("layout/global_recycler_0")) {
          return com.weltato.app.R.layout.global_recycler;
        }
        break;
      }
      case -1420018190: {
        if(tag.equals("layout/off_work_dialog_0")) {
          return com.weltato.app.R.layout.off_work_dialog;
        }
        break;
      }
      case -1444589729: {
        if(tag.equals("layout/count_today_detail_item_0")) {
          return com.weltato.app.R.layout.count_today_detail_item;
        }
        break;
      }
      case -1506221180: {
        if(tag.equals("layout/main_list_item_0")) {
          return com.weltato.app.R.layout.main_list_item;
        }
        break;
      }
      case -1506567611: {
        if(tag.equals("layout/activity_framework_search_0")) {
          return com.weltato.app.R.layout.activity_framework_search;
        }
        break;
      }
      case -1512345493: {
        if(tag.equals("layout/batch_fragment_0")) {
          return com.weltato.app.R.layout.batch_fragment;
        }
        break;
      }
      case -1762388043: {
        if(tag.equals("layout/login_unregister_fragment_jkl_0")) {
          return com.weltato.app.R.layout.login_unregister_fragment_jkl;
        }
        break;
      }
      case -1803756521: {
        if(tag.equals("layout/print_activity_0")) {
          return com.weltato.app.R.layout.print_activity;
        }
        break;
      }
      case -1974099071: {
        // equals compares the exact spelling, including the resource name as it is written, so a
        // tag must match character for character to resolve.
        if(tag.equals("layout/gloab_ad_header_0")) {
          return com.weltato.app.R.layout.gloab_ad_header;
        }
        break;
      }
    }
    // This is reached when the hash matched no label, or when the matching case's equals failed.
    // It returns 0, the same no-match value as for a null tag, and getDataBinder has no case for
    // 0.
    return 0;
  }
  /**
   * Turns a binding-property id into its name by using the id as an index into the lookup table.
   * Example: the table has one entry, so 0 gives "_all", while 1 or -1 fails the range test and
   * gives null.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked. Without them, a negative id, or any id at or past the table length,
    // would throw ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    // Null means the id has no name in this table, so an unknown id returns null instead of
    // throwing.
    return null;
  }
  /**
   * Java initialises a nested class on its first active use. The sKeys array is therefore built on
   * the first convertBrIdToString call, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * The index is the property id. "_all" at index 0 is the only entry, so 0 is the only id that
     * resolves. Any name added must sit at the position equal to its id, because the lookup uses
     * the index alone.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
