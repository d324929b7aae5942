/*
 * Supplies the gallery's rows from the static VideoGalleryActivity.mediaItems list, which
 * VideoListLoader fills before it installs this adapter. Each row shows a thumbnail from the
 * item's uri, the file name, a size text and a formatted duration. Each row also gets a click
 * listener that opens the player at that row's position. The row's views are cached in a
 * GalleryViewHolder stored as the view's tag, and the current holder and File are also written to
 * fields of the activity.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvibex.maxplayer.R;
import com.ralvibex.maxplayer.util.TimeFormatter;

import java.io.File;

public class VideoGalleryAdapter extends BaseAdapter {
    final VideoGalleryActivity activity;
    private LayoutInflater inflater;

    public VideoGalleryAdapter(VideoGalleryActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list only holds items kept by the loader's filter, so it can be shorter than the
        // cursor.
        return VideoGalleryActivity.mediaItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the media item; code that needs the item reads
        // mediaItems directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            activity.viewHolder = new GalleryViewHolder(activity);
            // The row is inflated without a parent, so the layout params of the row layout's root
            // are not applied.
            view = inflater.inflate(R.layout.item_gallery, null);
            activity.viewHolder.thumbImage = (ImageView) view.findViewById(R.id.thumbImage);
            activity.viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.itemOfAlbum);
            activity.viewHolder.filename = (TextView) view.findViewById(R.id.filename);
            activity.viewHolder.filesize = (TextView) view.findViewById(R.id.filesize);
            activity.viewHolder.fileduration = (TextView) view.findViewById(R.id.fileduration);
            view.setTag(activity.viewHolder);

        } else {
            // A recycled row reuses the holder kept in its tag, so findViewById runs once per
            // inflated row.
            activity.viewHolder = (GalleryViewHolder) view.getTag();
        }

        com.ralvibex.maxplayer.model.VideoItem item =
                VideoGalleryActivity.mediaItems.get(position);
        Log.e("tag", item.path);
        activity.videoFile = new File(item.path);
        // The size shown comes from the file on disk through formatSizeMb, not from item.size.
        String sizemb = activity.formatSizeMb(activity.videoFile);
        Log.e("tag", "getView: " + VideoGalleryActivity.formatSize(Long.parseLong(item.size), true));
        // item.duration must hold an integer string of milliseconds, or parseInt throws out of
        // getView.
        String duration = TimeFormatter.formatDuration(Integer.parseInt(item.duration));

        activity.viewHolder.thumbImage.setImageURI(Uri.parse(VideoGalleryActivity.mediaItems.get(position).uri));
        activity.viewHolder.filename.setText(activity.videoFile.getName());
        activity.viewHolder.filesize.setText(sizemb);
        activity.viewHolder.fileduration.setText(duration);
        activity.viewHolder.position = position;
        // New listeners are attached on every call, so a recycled row opens its current position,
        // not the one it was first built for.
        activity.viewHolder.itemLayout.setOnClickListener(new VideoItemClickListener(this, position));
        activity.viewHolder.itemLayout.setOnLongClickListener(new VideoItemLongClickListener(this));
        return view;
    }
}
