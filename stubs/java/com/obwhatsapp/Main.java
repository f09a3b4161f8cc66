package com.obwhatsapp;

import android.app.Activity;

// Stand-in for the host's launch activity, which a restart opens.
public class Main extends Activity {
}
