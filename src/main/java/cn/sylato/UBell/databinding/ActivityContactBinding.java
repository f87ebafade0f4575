/*
 * Wraps the activity_contact layout's view tree in an object with one final, typed reference per
 * identified child, built by bind only after every lookup succeeds. inflate inflates the layout,
 * optionally adds it to a parent, and then calls bind. bind casts the root to LinearLayout and
 * stores it both as the private rootView and as the public aboutLayout field. A missing child
 * stops bind with a NullPointerException naming the ID, so no partial binding is created.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;
import cn.sylato.widget.NoScrollViewPager;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_contact.xml.
 */
public final class ActivityContactBinding {

    /**
     * Same object as aboutLayout; exposed through getRootLayout and getRoot.
     */
    private final LinearLayout rootView;

    /**
     * This is the root view itself rather than a looked-up child, so it cannot be missing. A root
     * that is not a LinearLayout fails the cast in bind.
     */
    public final LinearLayout aboutLayout;
    public final LinearLayout contactLl;
    public final TextView contactTv1;
    public final TextView contactTv2;
    public final TextView contactTv3;
    public final ImageView iconImg;
    public final ImageView listLine;
    public final TextView listTv;
    public final LinearLayout shopLl;
    public final TextView shopurlTv;
    public final LinearLayout ticketForm;
    public final ImageView ticketLine;
    public final LinearLayout ticketList;
    public final LinearLayout ticketTitle;
    public final TextView ticketTv;
    /**
     * Typed as NoScrollViewPager from cn.sylato.widget, so the view with ID view_pager must be
     * that class or a subclass.
     */
    public final NoScrollViewPager viewPager;

    /**
     * Only bind calls this constructor. Many parameters share a type, so reordering them here
     * without changing bind would still compile but silently swap views, for example contactTv1
     * and contactTv2.
     */
    private ActivityContactBinding(
            LinearLayout rootView,
            LinearLayout aboutLayout,
            LinearLayout contactLl,
            TextView contactTv1,
            TextView contactTv2,
            TextView contactTv3,
            ImageView iconImg,
            ImageView listLine,
            TextView listTv,
            LinearLayout shopLl,
            TextView shopurlTv,
            LinearLayout ticketForm,
            ImageView ticketLine,
            LinearLayout ticketList,
            LinearLayout ticketTitle,
            TextView ticketTv,
            NoScrollViewPager viewPager) {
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

    /**
     * The root cast comes first, so a wrong root type throws ClassCastException before any child
     * is searched. Children are then found among the root's descendants in field order, and the
     * first missing one throws.
     */
    public static ActivityContactBinding bind(View view) {
        LinearLayout aboutLayout = (LinearLayout) view;
        LinearLayout contactLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contact_ll);
        // The resource name is built only on this failure path, producing a message that ends in
        // id/contact_ll.
        if (contactLl == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.contact_ll));
        // IDs with numeric suffixes map to field names by dropping the underscores, so
        // contact_tv_1 becomes contactTv1.
        TextView contactTv1 = (TextView) ViewBindings.findChildViewById(view, R.id.contact_tv_1);
        if (contactTv1 == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.contact_tv_1));
        TextView contactTv2 = (TextView) ViewBindings.findChildViewById(view, R.id.contact_tv_2);
        if (contactTv2 == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.contact_tv_2));
        TextView contactTv3 = (TextView) ViewBindings.findChildViewById(view, R.id.contact_tv_3);
        if (contactTv3 == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.contact_tv_3));
        ImageView iconImg = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_img);
        if (iconImg == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_img));
        ImageView listLine = (ImageView) ViewBindings.findChildViewById(view, R.id.list_line);
        if (listLine == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.list_line));
        TextView listTv = (TextView) ViewBindings.findChildViewById(view, R.id.list_tv);
        if (listTv == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.list_tv));
        LinearLayout shopLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shop_ll);
        if (shopLl == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.shop_ll));
        TextView shopurlTv = (TextView) ViewBindings.findChildViewById(view, R.id.shopurl_tv);
        if (shopurlTv == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.shopurl_tv));
        LinearLayout ticketForm = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ticket_form);
        if (ticketForm == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ticket_form));
        ImageView ticketLine = (ImageView) ViewBindings.findChildViewById(view, R.id.ticket_line);
        if (ticketLine == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ticket_line));
        LinearLayout ticketList = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ticket_list);
        if (ticketList == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ticket_list));
        LinearLayout ticketTitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ticket_title);
        if (ticketTitle == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ticket_title));
        TextView ticketTv = (TextView) ViewBindings.findChildViewById(view, R.id.ticket_tv);
        if (ticketTv == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ticket_tv));
        NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
        if (viewPager == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.view_pager));
        // aboutLayout fills both the rootView and aboutLayout slots; every other argument has
        // already passed its null check.
        return new ActivityContactBinding(aboutLayout, aboutLayout, contactLl, contactTv1, contactTv2,
                contactTv3, iconImg, listLine, listTv, shopLl, shopurlTv, ticketForm, ticketLine,
                ticketList, ticketTitle, ticketTv, viewPager);
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attach false keeps the
     * returned view the layout root that bind expects, and a missing view throws only after
     * addView has already run.
     */
    public static ActivityContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public LinearLayout getRootLayout() { return rootView; }

    /**
     * Returns the same root as getRootLayout, widened to View.
     */
    public View getRoot() { return getRootLayout(); }
}
