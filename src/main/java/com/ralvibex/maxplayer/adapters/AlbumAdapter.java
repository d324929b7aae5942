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
 * List adapter that shows one row per VideoAlbum, with its bucket name and video count. It reuses
 * recycled rows through an AlbumViewHolder kept in the row's tag. Each row container is tagged
 * with its VideoAlbum, so AlbumClickListener can read the tapped album from the view.
 */
public class AlbumAdapter extends BaseAdapter {
    int itemSize = 100;
    public final Activity activity;
    public List<VideoAlbum> albums;
    public List<String> names;
    /**
     * Static and reset by each new adapter, so all adapters share the inflater from the last one
     * constructed.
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
        // Returns the position itself, boxed, not the album.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null) {
            // Listeners are attached only when a row is first inflated; recycled rows keep them
            // and only their tag and texts change.
            convertView = inflater.inflate(R.layout.item_album, null);
            holder = new AlbumViewHolder(this);
            holder.container = (LinearLayout) convertView.findViewById(R.id.itemOfAlbum);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.gcImageViewService);
            holder.titleView = (TextView) convertView.findViewById(R.id.gcTextViewServiceTitle);
            holder.countView = (TextView) convertView.findViewById(R.id.gcTextCounter);
            holder.container.setOnClickListener(new AlbumClickListener(this));
            holder.container.setOnLongClickListener(new AlbumLongClickListener(this));
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was first inflated.
            holder = (AlbumViewHolder) convertView.getTag();
        }

        holder.titleView.setText(this.albums.get(position).bucketName);
        Log.i("vv", "getView: " + this.albums.get(position).videoCount);
        // For example, a videoCount of 3 shows "3 Video".
        holder.countView.setText(this.albums.get(position).videoCount + " Video");
        // Retagging on every bind keeps a recycled row pointing at the album now shown in it.
        holder.container.setTag(this.albums.get(position));
        return convertView;
    }
}
