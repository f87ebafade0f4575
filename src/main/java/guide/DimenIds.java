/*
 * Gathers the guide overlay's dimension resource ids, for the tip box edges and the text size and
 * position, into one place; the actual values live in the resources.
 */
package guide;

import cn.sylato.xega.R;

/**
 * Dimensions of the guide overlay's tip box and text, as GuideView reads them.
 */
public final class DimenIds {
    public final static int textSize = R.dimen.guide_text_size;
    public final static int textX = R.dimen.guide_text_x;
    public final static int textY = R.dimen.guide_text_y;
    public final static int guideLeft = R.dimen.guide_left;
    public final static int guideTop = R.dimen.guide_top;
    public final static int guideRight = R.dimen.guide_right;
    public final static int guideBottom = R.dimen.guide_bottom;
}
