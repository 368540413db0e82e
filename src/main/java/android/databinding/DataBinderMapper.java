/*
 * Maps layout identifiers and layout tag strings to the matching binding objects, and maps
 * property ids to their names. A caller holding a tag string from an inflated view can turn it
 * into a layout id with getLayoutId, then pass that id with the root view to getDataBinder, which
 * calls the static bind method of the binding class paired with that id. Both lookups report an
 * unknown input with a sentinel instead of throwing: 0 from the tag lookup and null from the
 * binder lookup, so each result must be checked before use. Property names come from the fixed
 * array in InnerBrLookup, indexed by id.
 */
package android.databinding;

import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.databinding.ActivityAccountBinding;
import com.a90.xinyang.databinding.ActivityAddMonenyBinding;
import com.a90.xinyang.databinding.ActivityBackBinding;
import com.a90.xinyang.databinding.ActivityChangePassBinding;
import com.a90.xinyang.databinding.ActivityComplaintBinding;
import com.a90.xinyang.databinding.ActivityHomeBinding;
import com.a90.xinyang.databinding.ActivityInfoBinding;
import com.a90.xinyang.databinding.ActivityMsgBinding;
import com.a90.xinyang.databinding.ActivityMsgDetailBinding;
import com.a90.xinyang.databinding.ActivityMyTripBinding;
import com.a90.xinyang.databinding.ActivityNeedPayBinding;
import com.a90.xinyang.databinding.ActivityPayBinding;
import com.a90.xinyang.databinding.ActivityTripDetailBinding;
import com.a90.xinyang.databinding.ActivityTripImgBinding;
import com.a90.xinyang.databinding.AddMonenyDialogBinding;
import com.a90.xinyang.databinding.CustomDatePickerBinding;
import com.a90.xinyang.databinding.DialogCodeBinding;
import com.a90.xinyang.databinding.FmAddOrdermonenyBinding;
import com.a90.xinyang.databinding.FmChoseAddreesBinding;
import com.a90.xinyang.databinding.FmCommentNoBinding;
import com.a90.xinyang.databinding.FmCommentYesBinding;
import com.a90.xinyang.databinding.FmHomeBinding;
import com.a90.xinyang.databinding.FmOrderingBinding;
import com.a90.xinyang.databinding.FmPassBinding;
import com.a90.xinyang.databinding.FmPhoneBinding;
import com.a90.xinyang.databinding.FmSetpassBinding;
import com.a90.xinyang.databinding.FmWaitBinding;
import com.a90.xinyang.databinding.HintDialogBinding;
import com.a90.xinyang.databinding.ItemAddressBinding;
import com.a90.xinyang.databinding.ItemChoseAddressBinding;
import com.a90.xinyang.databinding.ItemCommentBinding;
import com.a90.xinyang.databinding.ItemMsgBinding;
import com.a90.xinyang.databinding.ItemTripBinding;
import com.a90.xinyang.databinding.SexDialogBinding;

/**
 * The class is package-private, so only code in android.databinding can create or call it; it
 * holds no instance state, so every method's result depends only on its arguments and the static
 * tables below.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layout id and returns whatever that class's static bind produces
     * for the given root view. The bindingComponent is passed through unchanged to bind, so any
     * per-component behaviour it carries reaches the new binding. The view must be the root of the
     * layout the id names; this method does not check that, it only selects by id. The layout id
     * usually comes from getLayoutId, and an id with no entry gives null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so every R.layout member used here has to be
        // a constant int; each case returns directly, so no case falls through into the next.
        switch(layoutId) {
            case R.layout.activity_account:
                return ActivityAccountBinding.bind(view, bindingComponent);
            case R.layout.activity_add__moneny:
                return ActivityAddMonenyBinding.bind(view, bindingComponent);
            case R.layout.activity_back_:
                return ActivityBackBinding.bind(view, bindingComponent);
            case R.layout.activity_change__pass_:
                return ActivityChangePassBinding.bind(view, bindingComponent);
            case R.layout.activity_complaint:
                return ActivityComplaintBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return ActivityHomeBinding.bind(view, bindingComponent);
            case R.layout.activity_info:
                return ActivityInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_msg:
                return ActivityMsgBinding.bind(view, bindingComponent);
            case R.layout.activity_msg_detail:
                return ActivityMsgDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_my_trip:
                return ActivityMyTripBinding.bind(view, bindingComponent);
            case R.layout.activity_need__pay:
                return ActivityNeedPayBinding.bind(view, bindingComponent);
            case R.layout.activity_pay:
                return ActivityPayBinding.bind(view, bindingComponent);
            case R.layout.activity_trip__detail:
                return ActivityTripDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_trip_img:
                return ActivityTripImgBinding.bind(view, bindingComponent);
            case R.layout.add_moneny_dialog:
                return AddMonenyDialogBinding.bind(view, bindingComponent);
            case R.layout.custom_date_picker:
                return CustomDatePickerBinding.bind(view, bindingComponent);
            case R.layout.dialog_code:
                return DialogCodeBinding.bind(view, bindingComponent);
            case R.layout.fm_add_ordermoneny:
                return FmAddOrdermonenyBinding.bind(view, bindingComponent);
            case R.layout.fm_chose_addrees:
                return FmChoseAddreesBinding.bind(view, bindingComponent);
            case R.layout.fm_comment_no:
                return FmCommentNoBinding.bind(view, bindingComponent);
            case R.layout.fm_comment_yes:
                return FmCommentYesBinding.bind(view, bindingComponent);
            case R.layout.fm_home:
                return FmHomeBinding.bind(view, bindingComponent);
            case R.layout.fm_ordering:
                return FmOrderingBinding.bind(view, bindingComponent);
            case R.layout.fm_pass:
                return FmPassBinding.bind(view, bindingComponent);
            case R.layout.fm_phone:
                return FmPhoneBinding.bind(view, bindingComponent);
            case R.layout.fm_setpass:
                return FmSetpassBinding.bind(view, bindingComponent);
            case R.layout.fm_wait:
                return FmWaitBinding.bind(view, bindingComponent);
            case R.layout.hint_dialog:
                return HintDialogBinding.bind(view, bindingComponent);
            case R.layout.item_address:
                return ItemAddressBinding.bind(view, bindingComponent);
            case R.layout.item_chose_address:
                return ItemChoseAddressBinding.bind(view, bindingComponent);
            case R.layout.item_comment:
                return ItemCommentBinding.bind(view, bindingComponent);
            case R.layout.item_msg:
                return ItemMsgBinding.bind(view, bindingComponent);
            case R.layout.item_trip:
                return ItemTripBinding.bind(view, bindingComponent);
            case R.layout.sex_dialog:
                return SexDialogBinding.bind(view, bindingComponent);
            // Any id with no case here yields null rather than an exception, so a caller that
            // binds an unlisted layout gets no binding and has to handle the null itself.
            default:
                return null;
        }
    }

    /**
     * Overload for a layout given as several root views; it returns null for every argument, so no
     * binding is produced through this path whatever the layout id or views passed.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a tag string into its layout id by matching it against a fixed set of
     * "layout/<name>_0" strings. Matching is exact and case-sensitive: "layout/fm_home_0" gives
     * R.layout.fm_home, while "layout/fm_home_1" or "Layout/fm_home_0" gives 0. The returned value
     * is suitable as the layoutId argument of getDataBinder, but 0 has to be treated as "no match"
     * by the caller.
     */
    int getLayoutId(String tag) {
        // A null tag is answered with 0 before hashCode is called, since calling hashCode on null
        // would throw NullPointerException.
        if(tag == null) {
            return 0;
        } else {
            // Switching on String.hashCode jumps straight to one candidate instead of comparing
            // the tag with every known string; each case value is the hash of the string tested
            // inside that case.
            switch(tag.hashCode()) {
                case -2110675164:
                    // Different strings can share a hash code, so the hash only narrows the choice
                    // and equals confirms the exact text before the id is returned.
                    if(tag.equals("layout/activity_change__pass__0")) {
                        return R.layout.activity_change__pass_;
                    }
                    // A tag whose hash matches but whose text differs breaks out of the switch and
                    // ends at the final return 0, the same result as an unknown hash.
                    break;
                case -1983187054:
                    if(tag.equals("layout/fm_add_ordermoneny_0")) {
                        return R.layout.fm_add_ordermoneny;
                    }
                    break;
                case -1936355112:
                    if(tag.equals("layout/fm_ordering_0")) {
                        return R.layout.fm_ordering;
                    }
                    break;
                case -1936169559:
                    if(tag.equals("layout/item_comment_0")) {
                        return R.layout.item_comment;
                    }
                    break;
                case -1904670517:
                    if(tag.equals("layout/activity_msg_detail_0")) {
                        return R.layout.activity_msg_detail;
                    }
                    break;
                case -1758791877:
                    if(tag.equals("layout/item_chose_address_0")) {
                        return R.layout.item_chose_address;
                    }
                    break;
                case -1683768788:
                    if(tag.equals("layout/fm_phone_0")) {
                        return R.layout.fm_phone;
                    }
                    break;
                case -1648364729:
                    if(tag.equals("layout/activity_msg_0")) {
                        return R.layout.activity_msg;
                    }
                    break;
                case -1646113106:
                    if(tag.equals("layout/activity_pay_0")) {
                        return R.layout.activity_pay;
                    }
                    break;
                case -1492167003:
                    if(tag.equals("layout/fm_comment_no_0")) {
                        return R.layout.fm_comment_no;
                    }
                    break;
                case -1272616483:
                    if(tag.equals("layout/item_trip_0")) {
                        return R.layout.item_trip;
                    }
                    break;
                case -1089528392:
                    if(tag.equals("layout/activity_need__pay_0")) {
                        return R.layout.activity_need__pay;
                    }
                    break;
                case -926791394:
                    if(tag.equals("layout/activity_back__0")) {
                        return R.layout.activity_back_;
                    }
                    break;
                case -763215951:
                    if(tag.equals("layout/fm_setpass_0")) {
                        return R.layout.fm_setpass;
                    }
                    break;
                case -554046813:
                    if(tag.equals("layout/fm_home_0")) {
                        return R.layout.fm_home;
                    }
                    break;
                case -456669273:
                    if(tag.equals("layout/custom_date_picker_0")) {
                        return R.layout.custom_date_picker;
                    }
                    break;
                case -454842253:
                    if(tag.equals("layout/activity_account_0")) {
                        return R.layout.activity_account;
                    }
                    break;
                case -355496847:
                    if(tag.equals("layout/add_moneny_dialog_0")) {
                        return R.layout.add_moneny_dialog;
                    }
                    break;
                case -337750699:
                    if(tag.equals("layout/fm_pass_0")) {
                        return R.layout.fm_pass;
                    }
                    break;
                case -137643591:
                    if(tag.equals("layout/fm_wait_0")) {
                        return R.layout.fm_wait;
                    }
                    break;
                case -97162658:
                    if(tag.equals("layout/activity_my_trip_0")) {
                        return R.layout.activity_my_trip;
                    }
                    break;
                case 31334160:
                    if(tag.equals("layout/dialog_code_0")) {
                        return R.layout.dialog_code;
                    }
                    break;
                case 123762405:
                    if(tag.equals("layout/activity_trip_img_0")) {
                        return R.layout.activity_trip_img;
                    }
                    break;
                case 242223479:
                    if(tag.equals("layout/sex_dialog_0")) {
                        return R.layout.sex_dialog;
                    }
                    break;
                case 293647131:
                    if(tag.equals("layout/activity_home_0")) {
                        return R.layout.activity_home;
                    }
                    break;
                case 321153834:
                    if(tag.equals("layout/activity_info_0")) {
                        return R.layout.activity_info;
                    }
                    break;
                case 394875441:
                    if(tag.equals("layout/activity_complaint_0")) {
                        return R.layout.activity_complaint;
                    }
                    break;
                case 433390078:
                    if(tag.equals("layout/item_address_0")) {
                        return R.layout.item_address;
                    }
                    break;
                case 774290642:
                    if(tag.equals("layout/activity_trip__detail_0")) {
                        return R.layout.activity_trip__detail;
                    }
                    break;
                case 997344709:
                    if(tag.equals("layout/fm_comment_yes_0")) {
                        return R.layout.fm_comment_yes;
                    }
                    break;
                case 1199436491:
                    if(tag.equals("layout/item_msg_0")) {
                        return R.layout.item_msg;
                    }
                    break;
                case 1201209259:
                    if(tag.equals("layout/activity_add__moneny_0")) {
                        return R.layout.activity_add__moneny;
                    }
                    break;
                case 2057695485:
                    if(tag.equals("layout/fm_chose_addrees_0")) {
                        return R.layout.fm_chose_addrees;
                    }
                    break;
                // This last case has no break, but when equals fails control leaves the switch
                // anyway and reaches return 0, so its behaviour matches the other cases.
                case 2136457100:
                    if(tag.equals("layout/hint_dialog_0")) {
                        return R.layout.hint_dialog;
                    }
            }

            // Reached for any tag whose hash has no case or whose text failed the equals check;
            // for example an empty string or "layout/unknown_0" ends here and yields 0.
            return 0;
        }
    }

    /**
     * Returns the name stored at position id in InnerBrLookup.sKeys, or null when id is outside
     * the array.
     */
    String convertBrIdToString(int id) {
        // The bounds check keeps an out-of-range id from throwing ArrayIndexOutOfBoundsException.
        // With the eight entries below, id 0 gives "_all", id 5 gives "data", id 7 gives
        // "isCanChecked", and id 8 or -1 gives null.
        return id >= 0 && id < InnerBrLookup.sKeys.length?InnerBrLookup.sKeys[id]:null;
    }

    /**
     * Nested holder for the id-to-name table; being a separate static class, its array is set up
     * only when the class is first used, which here happens on the first call to
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the id: reordering, inserting or removing an entry changes
         * which name every later id maps to, so ids used elsewhere must stay in step with this
         * order. "Check" and "check" are distinct entries because the strings differ in case.
         */
        static String[] sKeys = new String[]{"_all", "Check", "act", "canChecked", "check", "data", "fm", "isCanChecked"};

        /**
         * The private constructor keeps other classes from creating instances; only the static
         * array is ever used.
         */
        private InnerBrLookup() {
        }
    }
}
