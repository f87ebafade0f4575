/*
 * Holds typed references to the eleven views of the activity_add_search_more layout. Both inflate
 * overloads build the view tree and pass it to bind, and a caller may also call bind directly on a
 * tree it already has. bind resolves each id against this tree in order and builds an instance
 * only when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing id. The root is cast to LinearLayout when the instance is built.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * Field names and ids overlap with other binding classes, but each lookup here searches only the
 * tree given to this class's bind.
 */
public final class ActivityAddSearchMoreBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnChat2;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnOK2;

  @NonNull
  public final Button btnapn;

  @NonNull
  public final LinearLayout chatLl;

  @NonNull
  public final LinearLayout chatLl2;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout simLl;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout wifiLl;

  /**
   * Private, so bind is the only source of instances, and it never passes a null view.
   */
  private ActivityAddSearchMoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnChat,
      @NonNull Button btnChat2, @NonNull Button btnNo, @NonNull Button btnOK2,
      @NonNull Button btnapn, @NonNull LinearLayout chatLl, @NonNull LinearLayout chatLl2,
      @NonNull TextView contentText, @NonNull LinearLayout simLl, @NonNull TextView titleText,
      @NonNull LinearLayout wifiLl) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnChat2 = btnChat2;
    this.btnNo = btnNo;
    this.btnOK2 = btnOK2;
    this.btnapn = btnapn;
    this.chatLl = chatLl;
    this.chatLl2 = chatLl2;
    this.contentText = contentText;
    this.simLl = simLl;
    this.titleText = titleText;
    this.wifiLl = wifiLl;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are left unresolved until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case. The parent argument is used only for layout parameters,
    // and the addView call below attaches when asked.
    View root = inflater.inflate(R.layout.activity_add_search_more, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSearchMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id naming the lookup that failed. For example, if btnNo is
    // the first view that cannot be found, id is R.id.btnNo and the later lookups never run.
    missingId: {
      id = R.id.btnChat;
      Button btnChat = ViewBindings.findChildViewById(rootView, R.id.btnChat);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnChat2;
      Button btnChat2 = ViewBindings.findChildViewById(rootView, R.id.btnChat2);
      if (btnChat2 == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, R.id.btnNo);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnOK2;
      Button btnOK2 = ViewBindings.findChildViewById(rootView, R.id.btnOK2);
      if (btnOK2 == null) {
        break missingId;
      }

      id = R.id.btnapn;
      Button btnapn = ViewBindings.findChildViewById(rootView, R.id.btnapn);
      if (btnapn == null) {
        break missingId;
      }

      id = R.id.chatLl;
      LinearLayout chatLl = ViewBindings.findChildViewById(rootView, R.id.chatLl);
      if (chatLl == null) {
        break missingId;
      }

      id = R.id.chatLl2;
      LinearLayout chatLl2 = ViewBindings.findChildViewById(rootView, R.id.chatLl2);
      if (chatLl2 == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, R.id.content_text);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.sim_ll;
      LinearLayout simLl = ViewBindings.findChildViewById(rootView, R.id.sim_ll);
      if (simLl == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wifi_ll;
      LinearLayout wifiLl = ViewBindings.findChildViewById(rootView, R.id.wifi_ll);
      if (wifiLl == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the layout's top element is not a LinearLayout.
      return new ActivityAddSearchMoreBinding((LinearLayout) rootView, btnChat, btnChat2, btnNo,
          btnOK2, btnapn, chatLl, chatLl2, contentText, simLl, titleText, wifiLl);
    }
    // Reached only through a break, so id always holds the failed lookup, shown in full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
