package com.elsalin.kickcity.ui.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter without fragments: the pages are the views already in the layout, the ViewPager's
 * own children in page order. They stay in the pager; the adapter only hands them out.
 */
public abstract class BaseFragmentlessViewPagerAdapter extends PagerAdapter {

    protected final Context context;
    private final List<View> pages = new ArrayList<>();

    public BaseFragmentlessViewPagerAdapter(ViewPager viewPager) {
        context = viewPager.getContext();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            pages.add(viewPager.getChildAt(i));
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is already a child, so nothing adds it; asking for a layout lets the pager size and
        // place a page it hadn't laid out yet (one beyond the off-screen limit at first).
        View page = pages.get(position);
        page.requestLayout();
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is part of the layout, so it is kept.
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
