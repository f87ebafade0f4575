/*
 * A ViewPager that cannot be paged by swiping while noScroll is set, and it is set from
 * construction. Both touch handlers then return false, so gestures stay with the child pages,
 * while setCurrentItem still changes pages from code. The pager also records the last
 * disallow-intercept request, so dispatchTouchEvent can lift it for one multi-pointer event.
 */
package cn.sylato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = true;
    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent on this pager.
     */
    private boolean mIsDisallowIntercept = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public NoScrollViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Let multi-touch gestures reach the children even when interception was disallowed
		if (ev.getPointerCount() > 1 && mIsDisallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            // Setting it back to true afterwards leaves the flag, and the parent chain, as they
            // were before this event.
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	try {
    		if (noScroll)
    			return false;
    		else
    			return super.onInterceptTouchEvent(ev);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	// Reached only when the superclass throws, which can happen only with noScroll false, so
    	// the event is then claimed.
    	return !noScroll;
    	
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	try {
	    		if (noScroll)
	    			return false;
	    		else
	    			return super.onTouchEvent(ev);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return !noScroll;
    }
    
    @Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    	mIsDisallowIntercept = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

    /**
     * Both touch handlers read the flag on every event, so a change applies from the next touch;
     * the return value is always null.
     */
    public ViewPager setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
        return null;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
