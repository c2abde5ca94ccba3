package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's GL driver, which Robolectric leaves native; nothing draws here.
 */
public class GLImpl implements GL {
}
