// Stand-in for the KunMinX music player library (not served): sent when playback is stopped and the player let go of its track.
package com.kunminx.player.bean.dto;

public class StopMusic {
}
