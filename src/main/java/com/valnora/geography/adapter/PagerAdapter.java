package com.valnora.geography.adapter;

/**
 * Base of the picture pagers' adapters. The androidx PagerAdapter already routes its ViewGroup
 * callbacks to the View-argument ones (instantiateItem(View, int), destroyItem(View, int, Object),
 * startUpdate(View), finishUpdate(View)) that the activities override, so nothing is added here.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
