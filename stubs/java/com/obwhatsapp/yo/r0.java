package com.obwhatsapp.yo;

// Stand-in for the host's status playback: counts how often it was resumed.
public class r0 {
    public static int resumed;

    public static void resume() {
        resumed++;
    }
}
