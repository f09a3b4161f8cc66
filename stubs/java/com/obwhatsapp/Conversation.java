package com.obwhatsapp;

import android.app.Activity;

// Stand-in for the host's chat screen, opened with the extra "jid".
public class Conversation extends Activity {
}
