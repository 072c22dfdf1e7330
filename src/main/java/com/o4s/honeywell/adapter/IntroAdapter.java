/*
 * Supplies the intro pages of a ViewPager. Each page is an inflated item_intro layout whose text
 * is the string at the same index in INTRO_TEXT. The number of pages is the array length. Each
 * page view is added to the container on creation, removed on destroy, and also serves as the
 * page's key object.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class IntroAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * Array order is page order, so positions 0 to 2 map to the three intro strings.
     */
    private static final int[] INTRO_TEXT = {
            R.string.textIntro1, R.string.textIntro2, R.string.textIntro3
    };

    public IntroAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_intro, container, false);
        DTextView textIntro = view.findViewById(R.id.tvIntroText);
        textIntro.setText(INTRO_TEXT[position]);
        // Adding at index 0 puts the new page view first among the container's children.
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getCount() {
        return INTRO_TEXT.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches when the key object is the inflated view itself, as returned by
        // instantiateItem.
        return view == object;
    }
}
