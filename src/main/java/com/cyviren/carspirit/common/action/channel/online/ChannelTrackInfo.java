package com.cyviren.carspirit.common.action.channel.online;

/**
 * Plain holder for one track; the getters return the public fields under other names, so getId
 * gives musicId and getTitle gives name.
 */
public class ChannelTrackInfo {
    public int musicId;
    public String name;
    public String mp3Url;
    public double duration;
    /**
     * @return the musicId
     */
    public int getId() {
        return musicId;
    }
    /**
     * @return the name
     */
    public String getTitle() {
        return name;
    }
    /**
     * @return the mp3Url
     */
    public String getUrl() {
        return mp3Url;
    }
    /**
     * @return the duration
     */
    public double getDuration() {
        return duration;
    }
    
    
}
