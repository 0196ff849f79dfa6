/*
 * Turns a list of AppInfo into ListView rows. getView reuses rows through a ViewHolder kept in the
 * row's tag and rebinds it on every call. The holder's single download listener reads the
 * downloadurl field that getView updates, so a recycled row opens the link of the item it now
 * shows.
 */
package com.valnora.geography.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.valnora.geography.bean.AppInfo;
import com.valnora.geography.databinding.AppListItemBinding;

import java.util.List;

/**
 * 推荐应用列表: icon, name, introduction and a download button per row.
 */
public class AppListAdapter extends BaseAdapter {
    private final Context context;
    public List<AppInfo> list;

    public AppListAdapter(Context context, List<AppInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(AppListItemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppInfo info = list.get(position);
        // Updated on every bind because the listener was created once, with the row's first item,
        // and must follow recycling.
        holder.downloadurl = info.getAppdownload();
        holder.binding.appName.setText(info.getAppname());
        holder.binding.appInfo.setText(info.getAppinfo());
        Glide.with(context).load(info.getAppicon()).into(holder.binding.appImage);
        return convertView;
    }

    public class ViewHolder {
        final AppListItemBinding binding;
        public String downloadurl;

        ViewHolder(AppListItemBinding binding) {
            this.binding = binding;
            // The button must not take the row's focus, or the list's item click never fires.
            binding.appDownload.setFocusable(false);
            binding.appDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty link does nothing; otherwise an ACTION_VIEW intent hands the
                    // URL to the system to open.
                    if (downloadurl != null && !"".equals(downloadurl)) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadurl)));
                    }
                }
            });
        }
    }
}
