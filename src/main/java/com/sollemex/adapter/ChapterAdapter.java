/*
 * Fills a grid of chapter cards, each with a title and an image decoded from a resource id, sized
 * from the screen width given to the constructor. Tapping a card copies that chapter's data name
 * and title into static fields on Consts, plays an animation and, 300 ms later, starts
 * CategoryActivity. That intent carries no extras, so the chosen chapter is passed only through
 * those Consts fields.
 */
package com.sollemex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.sollemex.commonclass.Consts;
import com.sollemex.info.ChapterInfo;
import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.CategoryActivity;
import com.sollemex.thaipray.R;
import com.sollemex.utils.Utils;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class ChapterAdapter extends BaseAdapter {

    ViewHolder holder;
    Context context;
    private ArrayList<ChapterInfo> listData = new ArrayList<ChapterInfo>();
    LayoutInflater mInflater;
    private Activity mActivity;
    int screenWight;
    Animation animAlpha;


    public ChapterAdapter(Context context, ArrayList<ChapterInfo> items, int screenWidth) {
        this.context = context;
        this.listData = items;
        this.screenWight = screenWidth;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_gridview, null);
            holder = new ViewHolder();
            holder.RL = (RelativeLayout) convertView.findViewById(R.id.RL);
            holder.txtTitle = (CMTextView) convertView.findViewById(R.id.tvTitle);
            holder.mImage = (ImageView) convertView.findViewById(R.id.mImage);
            holder.cvImage = (CardView) convertView.findViewById(R.id.cv_Image);

            // Card size is set once, when the cell is inflated: width screenWight, height 55 less,
            // so a width of 300 gives 300 by 245. Reused cells keep that size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWight, screenWight - 55);
            holder.cvImage.setLayoutParams(params);
            holder.mImage.setScaleType(ImageView.ScaleType.FIT_XY);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // These are set right away, before the delayed start. A second tap within the
                // delay overwrites them and posts a second start.
                Consts.strDataNameTxT = listData.get(position).strDataNameTxT;
                Consts.strTitle = listData.get(position).strTiTle;

                animAlpha = AnimationUtils.loadAnimation(context, R.anim.move_y2);
                v.startAnimation(animAlpha);

                // A Handler made without a Looper argument uses the current thread's looper, here
                // the UI thread handling the click; the delay lets the animation play before the
                // screen changes.
                Handler handler = new Handler();

                final Runnable r = new Runnable() {
                    public void run() {

                        Intent intent = new Intent(context, CategoryActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses a CategoryActivity already in the task
                        // and closes activities above it, instead of stacking a new copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);

                    }
                };

                handler.postDelayed(r, 300);
            }
        });

        holder.txtTitle.setText(listData.get(position).strTiTle);
        // Decoded on every bind, reused cells included, from the item's Image resource id with 150
        // by 150 as the requested size.
        Bitmap mBackgrouond = Utils.decodeSampledBitmapFromResource(context.getResources(), listData.get(position).Image, 150, 150);
        holder.mImage.setImageBitmap(mBackgrouond);

        return convertView;
    }

    public class ViewHolder {

        public RelativeLayout RL;
        ImageView mImage;
        CardView cvImage;
        CMTextView txtTitle;
    }

}
