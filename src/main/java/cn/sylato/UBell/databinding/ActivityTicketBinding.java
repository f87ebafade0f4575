/*
 * Holds typed references to the views of the ticket layout, so callers can reach the title, UID
 * and content fields, the four upload image slots with their remove icons, the status images and
 * the submit button without searching by ID. Callers get an instance from inflate, which builds
 * the tree from R.layout.activity_ticket and passes its root to bind, or they call bind on an
 * existing tree. bind looks up each required ID in turn. It either returns a binding with every
 * view filled in or throws naming the first ID it could not find, so a returned instance never
 * holds a null view.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import com.cunoraz.gifview.library.GifView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was made from; re-inflating needs a new binding.
 */
public final class ActivityTicketBinding {
  /**
   * The same object as aboutLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so aboutLayout and
   * getRoot refer to one LinearLayout.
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
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final EditText editUid;

  /**
   * Typed as the library GifView rather than ImageView, so the view declared at image_led_status
   * must be of that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final GifView imageLedStatus;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final RelativeLayout imageStatusRl;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ImageView imageUid;

  @NonNull
  public final LinearLayout shopLl;

  @NonNull
  public final TextView shopurlTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUid;

  /**
   * uploadImg1 to uploadImg4 pair by number with uploadRemove1 to uploadRemove4; bind finds each
   * of the eight separately, and every one must be present.
   */
  @NonNull
  public final ImageView uploadImg1;

  @NonNull
  public final ImageView uploadImg2;

  @NonNull
  public final ImageView uploadImg3;

  @NonNull
  public final ImageView uploadImg4;

  @NonNull
  public final GridView uploadImgGv;

  @NonNull
  public final ImageView uploadRemove1;

  @NonNull
  public final ImageView uploadRemove2;

  @NonNull
  public final ImageView uploadRemove3;

  @NonNull
  public final ImageView uploadRemove4;

  /**
   * Private, so instances come only from bind after every argument was found; it stores references
   * and does no checking of its own.
   */
  private ActivityTicketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout contactLl, @NonNull TextView contactTv1, @NonNull TextView contactTv2,
      @NonNull TextView contactTv3, @NonNull EditText editContent, @NonNull EditText editTitle,
      @NonNull EditText editUid, @NonNull GifView imageLedStatus, @NonNull ImageView imageStatus,
      @NonNull RelativeLayout imageStatusRl, @NonNull ImageView imageTitle,
      @NonNull ImageView imageUid, @NonNull LinearLayout shopLl, @NonNull TextView shopurlTv,
      @NonNull Button submitBtn, @NonNull TextView textStatus, @NonNull TextView textTitle,
      @NonNull TextView textUid, @NonNull ImageView uploadImg1, @NonNull ImageView uploadImg2,
      @NonNull ImageView uploadImg3, @NonNull ImageView uploadImg4, @NonNull GridView uploadImgGv,
      @NonNull ImageView uploadRemove1, @NonNull ImageView uploadRemove2,
      @NonNull ImageView uploadRemove3, @NonNull ImageView uploadRemove4) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.contactLl = contactLl;
    this.contactTv1 = contactTv1;
    this.contactTv2 = contactTv2;
    this.contactTv3 = contactTv3;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.editUid = editUid;
    this.imageLedStatus = imageLedStatus;
    this.imageStatus = imageStatus;
    this.imageStatusRl = imageStatusRl;
    this.imageTitle = imageTitle;
    this.imageUid = imageUid;
    this.shopLl = shopLl;
    this.shopurlTv = shopurlTv;
    this.submitBtn = submitBtn;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.textUid = textUid;
    this.uploadImg1 = uploadImg1;
    this.uploadImg2 = uploadImg2;
    this.uploadImg3 = uploadImg3;
    this.uploadImg4 = uploadImg4;
    this.uploadImgGv = uploadImgGv;
    this.uploadRemove1 = uploadRemove1;
    this.uploadRemove2 = uploadRemove2;
    this.uploadRemove3 = uploadRemove3;
    this.uploadRemove4 = uploadRemove4;
  }

  /**
   * Returns the root passed to bind, which is also the aboutLayout field.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so layout params on the XML root that need
   * a parent are not resolved.
   */
  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent, which bind needs; a given parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ticket, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of activity_ticket; another root type fails with a
   * ClassCastException on the first line, before any lookup.
   */
  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    LinearLayout aboutLayout = (LinearLayout) rootView;

    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null.
    int id;
    // Each step stores its ID in id before searching, and the first null result breaks out of the
    // block, so only the first missing view is reported. For example, if contact_tv_2 is absent,
    // contactLl and contactTv1 are found, id becomes R.id.contact_tv_2, the break skips the other
    // lookups, and the exception below names that ID.
    missingId: {
      id = R.id.contact_ll;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when the ID is absent.
      LinearLayout contactLl = ViewBindings.findChildViewById(rootView, id);
      if (contactLl == null) {
        break missingId;
      }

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

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.edit_uid;
      EditText editUid = ViewBindings.findChildViewById(rootView, id);
      if (editUid == null) {
        break missingId;
      }

      id = R.id.image_led_status;
      GifView imageLedStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageLedStatus == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.image_status_rl;
      RelativeLayout imageStatusRl = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusRl == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.image_uid;
      ImageView imageUid = ViewBindings.findChildViewById(rootView, id);
      if (imageUid == null) {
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

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_uid;
      TextView textUid = ViewBindings.findChildViewById(rootView, id);
      if (textUid == null) {
        break missingId;
      }

      id = R.id.upload_img_1;
      ImageView uploadImg1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg1 == null) {
        break missingId;
      }

      id = R.id.upload_img_2;
      ImageView uploadImg2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg2 == null) {
        break missingId;
      }

      id = R.id.upload_img_3;
      ImageView uploadImg3 = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg3 == null) {
        break missingId;
      }

      id = R.id.upload_img_4;
      ImageView uploadImg4 = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg4 == null) {
        break missingId;
      }

      id = R.id.upload_img_gv;
      GridView uploadImgGv = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgGv == null) {
        break missingId;
      }

      id = R.id.upload_remove_1;
      ImageView uploadRemove1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadRemove1 == null) {
        break missingId;
      }

      id = R.id.upload_remove_2;
      ImageView uploadRemove2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadRemove2 == null) {
        break missingId;
      }

      id = R.id.upload_remove_3;
      ImageView uploadRemove3 = ViewBindings.findChildViewById(rootView, id);
      if (uploadRemove3 == null) {
        break missingId;
      }

      id = R.id.upload_remove_4;
      ImageView uploadRemove4 = ViewBindings.findChildViewById(rootView, id);
      if (uploadRemove4 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; rootView is passed twice, once as the root and
      // once as aboutLayout.
      return new ActivityTicketBinding((LinearLayout) rootView, aboutLayout, contactLl, contactTv1,
          contactTv2, contactTv3, editContent, editTitle, editUid, imageLedStatus, imageStatus,
          imageStatusRl, imageTitle, imageUid, shopLl, shopurlTv, submitBtn, textStatus, textTitle,
          textUid, uploadImg1, uploadImg2, uploadImg3, uploadImg4, uploadImgGv, uploadRemove1,
          uploadRemove2, uploadRemove3, uploadRemove4);
    }
    // Turns the numeric ID left in id into its resource name, ending in id/contact_tv_2 in the
    // example above, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time instead of as a null field
    // met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
