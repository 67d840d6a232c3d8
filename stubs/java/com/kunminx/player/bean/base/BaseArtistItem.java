// Stand-in for the KunMinX music player library (not served): the artist of a track.
package com.kunminx.player.bean.base;

public class BaseArtistItem {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
