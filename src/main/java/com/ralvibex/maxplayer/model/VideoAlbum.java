package com.ralvibex.maxplayer.model;

import java.io.Serializable;

/**
 * Serializable so AlbumClickListener can pass it as an Intent extra.
 */
public class VideoAlbum implements Serializable {
    public long bucketId;
    public String bucketName;
    public String label;
    public int videoCount;
    public String path;
}
