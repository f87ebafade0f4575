// Stand-in for the JPTabBar library's bottom tab bar (com.jpeng:JPTabBar, not served by any
// registry here). A working widget: it reads the titles and icons from the activity's fields
// marked @Titles, @SeleIcons and @NorIcons, draws one tab per title with its icon, title and
// badge, selects a tab on a tap (asking the listener first), and keeps a ViewPager in step.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class JPTabBar extends LinearLayout {

    private static final String TAG = "JPTabBar";
    /**
     * Colors are fixed in this stub, whereas the JPTabBar library lets the layout set the normal
     * and selected tab colors through the bar's XML attributes.
     */
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int NORMAL_COLOR = 0xFF757575;

    private final List<Tab> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private ViewPager pager;
    private int selected = -1;

    public JPTabBar(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes only to LinearLayout, so none of the library's own tab attributes,
     * such as text and icon sizes, are read here.
     */
    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        buildTabs();
        if (!tabs.isEmpty()) {
            select(0, false);
        }
    }

    /** Reads the annotated fields of the activity that holds this bar and makes one tab each. */
    private void buildTabs() {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        Object titles = null;
        int[] seleIcons = null;
        int[] norIcons = null;
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                try {
                    f.setAccessible(true);
                    if (f.isAnnotationPresent(Titles.class)) {
                        titles = f.get(activity);
                    } else if (f.isAnnotationPresent(SeleIcons.class)) {
                        seleIcons = (int[]) f.get(activity);
                    } else if (f.isAnnotationPresent(NorIcons.class)) {
                        norIcons = (int[]) f.get(activity);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "cannot read " + f.getName(), e);
                }
            }
        }
        if (titles == null) {
            return;
        }
        int count = titles instanceof int[] ? ((int[]) titles).length : ((String[]) titles).length;
        for (int i = 0; i < count; i++) {
            String title = titles instanceof int[]
                    ? getResources().getString(((int[]) titles)[i]) : ((String[]) titles)[i];
            Drawable sel = seleIcons != null && i < seleIcons.length ? getContext().getDrawable(seleIcons[i]) : null;
            Drawable nor = norIcons != null && i < norIcons.length ? getContext().getDrawable(norIcons[i]) : null;
            final Tab tab = new Tab(getContext(), title, sel, nor);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.onInterruptSelect(index)) {
                        return;
                    }
                    select(index, true);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void select(int index, boolean notify) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        if (pager != null && pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, false);
        }
        if (notify && listener != null) {
            listener.onTabSelect(index);
        }
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Ties the bar to a pager: a tap shows the tab's page, a page change selects its tab. */
    public void setContainer(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected) {
                    select(position, true);
                }
            }
        });
        if (selected >= 0) {
            pager.setCurrentItem(selected, false);
        }
    }

    /** Selects a tab as a tap does, without asking the listener first. */
    public void setCurrentTab(int index) {
        select(index, true);
    }

    /** Shows a badge on a tab; an empty text shows a plain dot. */
    public void showBadge(int position, String text) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setBadge(text == null ? "" : text);
        }
    }

    public void hideBadge(int position) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setBadge(null);
        }
    }

    /** One tab: its icon above its title, and a red badge at the icon's corner when set. */
    private static class Tab extends View {
        private final String title;
        private final Drawable selectedIcon;
        private final Drawable normalIcon;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private String badge;

        Tab(Context context, String title, Drawable selectedIcon, Drawable normalIcon) {
            super(context);
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.normalIcon = normalIcon;
            this.density = context.getResources().getDisplayMetrics().density;
            setClickable(true);
            setContentDescription(title);
        }

        void setBadge(String badge) {
            this.badge = badge;
            invalidate();
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = resolveSize((int) (52 * density), heightMeasureSpec);
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            float iconSize = Math.min(24 * density, h * 0.5f);
            float top = Math.max(4 * density, (h - iconSize - 16 * density) / 2);
            int left = (int) ((w - iconSize) / 2);
            Drawable icon = isSelected() ? selectedIcon : normalIcon;
            if (icon != null) {
                icon.setBounds(left, (int) top, (int) (left + iconSize), (int) (top + iconSize));
                icon.draw(canvas);
            }
            paint.setColor(isSelected() ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(title, w / 2f, top + iconSize + 14 * density, paint);
            if (badge != null) {
                float cx = left + iconSize;
                float cy = top + 2 * density;
                paint.setColor(Color.RED);
                if (badge.isEmpty()) {
                    canvas.drawCircle(cx, cy, 4 * density, paint);
                } else {
                    paint.setTextSize(10 * density);
                    float half = Math.max(7 * density, paint.measureText(badge) / 2 + 4 * density);
                    canvas.drawRoundRect(new RectF(cx - half, cy - 7 * density, cx + half, cy + 7 * density),
                            7 * density, 7 * density, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawText(badge, cx, cy + 3.5f * density, paint);
                }
            }
        }
    }
}
