package com.ralvibex.maxplayer.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvibex.maxplayer.R;
import com.ralvibex.maxplayer.model.VideoAlbum;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for video albums. Each cell holds the album's name and video count.
 */
public class AlbumAdapter extends BaseAdapter {
    int itemSize = 100;
    public final Activity activity;
    public List<VideoAlbum> albums;
    public List<String> names;
    /**
     * Static inflater, reset by each new adapter from its activity.
     */
    public static LayoutInflater inflater = null;

    public AlbumAdapter(Activity activity, List<VideoAlbum> albums) {
        this.names = new ArrayList();
        Log.e("in", "service");
        this.activity = activity;
        this.albums = albums;
        inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return this.albums.size();
    }

    public Object getItem(int position) {
        // Returns the position, not the album. Clicks read the album from the view's tag.
        return position;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int resId = R.layout.item_album;
        AlbumViewHolder holder;
        // Views are recycled. Listeners are attached only on first inflation because they read the
        // album from the tag, not from the position.
        if (convertView == null) {
            LayoutInflater layoutInflater = inflater;
            convertView = layoutInflater.inflate(resId, (ViewGroup) null);
            holder = new AlbumViewHolder(this);
            resId = R.id.itemOfAlbum;
            LinearLayout container = (LinearLayout) convertView.findViewById(resId);
            holder.container = container;
            resId = R.id.gcImageViewService;
            ImageView thumbnail = (ImageView) convertView.findViewById(resId);
            holder.thumbnail = thumbnail;
            resId = R.id.gcTextViewServiceTitle;
            TextView textView = (TextView) convertView.findViewById(resId);
            holder.titleView = textView;
            resId = R.id.gcTextCounter;
            textView = (TextView) convertView.findViewById(resId);
            holder.countView = textView;
            holder.container.setOnClickListener(new AlbumClickListener(this));
            holder.container.setOnLongClickListener(new AlbumLongClickListener(this));
            convertView.setTag(holder);
        } else {
            Object tag = convertView.getTag();
            holder = (AlbumViewHolder) tag;
        }

        holder.titleView.setText(this.albums.get(position).bucketName);
        String text = "getView: ";
        StringBuilder builder = (new StringBuilder()).append(text);
        int videoCount = this.albums.get(position).videoCount;
        builder = builder.append(videoCount);
        text = builder.toString();
        Log.i("vv", text);
        TextView countView = holder.countView;
        StringBuilder countText = (new StringBuilder()).append("");
        videoCount = this.albums.get(position).videoCount;
        // Always uses "Video", so a count of 2 shows as "2 Video".
        countText = countText.append(videoCount).append(" Video");
        text = countText.toString();
        countView.setText(text);
        LinearLayout container = holder.container;
        VideoAlbum album = this.albums.get(position);
        // The click listener reads this tag, so it must be set again each time the view is bound.
        container.setTag(album);
        return convertView;
    }
}
