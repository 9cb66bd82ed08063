/*
 * Backs a classic ViewPager with one freshly inflated ViewpagerItemBinding per entry of listData.
 * instantiateItem fills the page, adds its root to the container and returns that root as the
 * page's key. isViewFromObject then compares by identity, and destroyItem removes that same view,
 * so pages are built anew rather than recycled.
 */
package com.sollemex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sollemex.commonclass.Font;
import com.sollemex.info.ProverbInfo;
import com.sollemex.thaipray.databinding.ViewpagerItemBinding;

import java.util.ArrayList;

/**
 * One page per proverb: its picture behind the title, the reading and the translation, in the
 * proverb's own colour. As in the share card, "br" in the stored text marks a line break.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<ProverbInfo> listData;

    public ViewPagerAdapter(Activity activity, ArrayList<ProverbInfo> listData) {
        this.activity = activity;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key handed out by instantiateItem is the page's root view itself, so a view matches
        // its key only when they are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the root is added by hand further down, once it is filled,
        // and that same view becomes the pager's key.
        ViewpagerItemBinding binding = ViewpagerItemBinding.inflate(activity.getLayoutInflater(), container, false);
        ProverbInfo info = listData.get(position);

        Font.styleText_RSU_BOLD_Proverb_pager(activity, binding.mTvTitle, 32, info.strColor);
        Font.styleText_RSU_BOLD_Proverb_pager(activity, binding.mTvTitleRead, 24, info.strColor);
        Font.styleText_RSU_BOLD_Translate(activity, binding.mTvTranslate, 26, info.strColor);

        binding.mTvTitle.setText(info.title.replace("br", "\n"));
        binding.mTvTitleRead.setText(info.title_read.replace("br", "\n"));
        binding.mTvTranslate.setText(info.description.replace("br", "\n"));
        // Glide ties the load to the activity's lifecycle and sets the picture when it arrives,
        // which can be after the page is already on screen.
        Glide.with(activity).load(info.image).into(binding.IvBG);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
