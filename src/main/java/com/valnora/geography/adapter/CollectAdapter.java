/*
 * Shows each Collect's thumbnail in a ListView row. getView inflates a row only when none is
 * recycled, keeps its binding as the view tag, and loads getThumb() into it with Glide.
 * collectList is public and read on every call, so a caller that changes it must call
 * notifyDataSetChanged.
 */
package com.valnora.geography.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.valnora.geography.bean.Collect;
import com.valnora.geography.databinding.CollectListviewItemsBinding;

import java.util.List;

/**
 * 收藏列表: one thumbnail per row.
 */
public class CollectAdapter extends BaseAdapter {
    private final Context context;
    public List<Collect> collectList;

    public CollectAdapter(Context context, List<Collect> collectList) {
        this.context = context;
        this.collectList = collectList;
    }

    @Override
    public int getCount() {
        return collectList.size();
    }

    @Override
    public Object getItem(int position) {
        return collectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; rows have no stable identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectListviewItemsBinding binding;
        if (convertView == null) {
            binding = CollectListviewItemsBinding.inflate(LayoutInflater.from(context), parent, false);
            // The tag carries the binding, so a recycled row skips inflating and finding views.
            binding.getRoot().setTag(binding);
        } else {
            binding = (CollectListviewItemsBinding) convertView.getTag();
        }
        Glide.with(context).load(collectList.get(position).getThumb()).into(binding.collectListIge);
        return binding.getRoot();
    }
}
