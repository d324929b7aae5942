package com.ralvibex.maxplayer.model;

/**
 * One video of an album, as the media store lists it. size holds the byte count and duration the
 * milliseconds, both as text; uri is the thumbnail's path.
 */
public class VideoItem {
    public String path;
    public String title;
    /**
     * Both size and duration are decimal text, so parse them before any arithmetic.
     */
    public String size;
    public String duration;
    public String uri;
}
