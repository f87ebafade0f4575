/*
 * Binds the pay service screen: a LinearLayout root holding contact rows, a shop entry, ticket
 * views, two ImageViews beside the list and ticket labels, and a NoScrollViewPager. inflate
 * expands activity_pay_service and passes the root to bind, which checks fifteen child ids in a
 * fixed order and builds the binding only when all of them are found. The root itself is exposed
 * twice, through getRoot and through the aboutLayout field, so both refer to the same
 * LinearLayout. Any absent child ends binding with a NullPointerException naming that child's
 * resource id.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;
import cn.sylato.widget.NoScrollViewPager;

public final class ActivityPayServiceBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view to this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout contactLl;

  @NonNull
  public final TextView contactTv1;

  @NonNull
  public final TextView contactTv2;

  @NonNull
  public final TextView contactTv3;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView listLine;

  @NonNull
  public final TextView listTv;

  @NonNull
  public final LinearLayout shopLl;

  @NonNull
  public final TextView shopurlTv;

  @NonNull
  public final LinearLayout ticketForm;

  @NonNull
  public final ImageView ticketLine;

  @NonNull
  public final LinearLayout ticketList;

  @NonNull
  public final LinearLayout ticketTitle;

  @NonNull
  public final TextView ticketTv;

  /**
   * Typed as NoScrollViewPager rather than a plain ViewPager. The view_pager element in the layout
   * must be of that class, or assigning the generic lookup result fails with ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameters arrive in the same order bind collects them; aboutLayout and rootView receive the
   * same object.
   */
  private ActivityPayServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull LinearLayout contactLl,
      @NonNull TextView contactTv1, @NonNull TextView contactTv2, @NonNull TextView contactTv3,
      @NonNull ImageView iconImg, @NonNull ImageView listLine, @NonNull TextView listTv,
      @NonNull LinearLayout shopLl, @NonNull TextView shopurlTv, @NonNull LinearLayout ticketForm,
      @NonNull ImageView ticketLine, @NonNull LinearLayout ticketList,
      @NonNull LinearLayout ticketTitle, @NonNull TextView ticketTv,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.contactLl = contactLl;
    this.contactTv1 = contactTv1;
    this.contactTv2 = contactTv2;
    this.contactTv3 = contactTv3;
    this.iconImg = iconImg;
    this.listLine = listLine;
    this.listTv = listTv;
    this.shopLl = shopLl;
    this.shopurlTv = shopurlTv;
    this.ticketForm = ticketForm;
    this.ticketLine = ticketLine;
    this.ticketList = ticketList;
    this.ticketTitle = ticketTitle;
    this.ticketTv = ticketTv;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and only added to parent when attachToParent is true, so bind
   * always gets the layout root rather than parent. A null parent with attachToParent true fails
   * at addView.
   */
  @NonNull
  public static ActivityPayServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    LinearLayout aboutLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.contact_ll;
      LinearLayout contactLl = ViewBindings.findChildViewById(rootView, id);
      if (contactLl == null) {
        break missingId;
      }

      // The three contact TextViews are searched for under rootView, not inside contactLl, so each
      // is checked independently of contact_ll.
      id = R.id.contact_tv_1;
      TextView contactTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contactTv1 == null) {
        break missingId;
      }

      id = R.id.contact_tv_2;
      TextView contactTv2 = ViewBindings.findChildViewById(rootView, id);
      if (contactTv2 == null) {
        break missingId;
      }

      id = R.id.contact_tv_3;
      TextView contactTv3 = ViewBindings.findChildViewById(rootView, id);
      if (contactTv3 == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.list_line;
      ImageView listLine = ViewBindings.findChildViewById(rootView, id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.list_tv;
      TextView listTv = ViewBindings.findChildViewById(rootView, id);
      if (listTv == null) {
        break missingId;
      }

      id = R.id.shop_ll;
      LinearLayout shopLl = ViewBindings.findChildViewById(rootView, id);
      if (shopLl == null) {
        break missingId;
      }

      id = R.id.shopurl_tv;
      TextView shopurlTv = ViewBindings.findChildViewById(rootView, id);
      if (shopurlTv == null) {
        break missingId;
      }

      id = R.id.ticket_form;
      LinearLayout ticketForm = ViewBindings.findChildViewById(rootView, id);
      if (ticketForm == null) {
        break missingId;
      }

      id = R.id.ticket_line;
      ImageView ticketLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketLine == null) {
        break missingId;
      }

      id = R.id.ticket_list;
      LinearLayout ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      LinearLayout ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.ticket_tv;
      TextView ticketTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketTv == null) {
        break missingId;
      }

      // Last lookup. With fourteen views found and view_pager absent, id equals R.id.view_pager at
      // the break, so the exception message carries view_pager's resource name.
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already held in aboutLayout.
      return new ActivityPayServiceBinding((LinearLayout) rootView, aboutLayout, contactLl,
          contactTv1, contactTv2, contactTv3, iconImg, listLine, listTv, shopLl, shopurlTv,
          ticketForm, ticketLine, ticketList, ticketTitle, ticketTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
