/*
 * Shows a single fixed screen whose whole content comes from the instructions layout; it keeps no
 * state.
 */
package com.allera.takeabreak;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how Rest's controls work.
 */
public class Instructions extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructions);
    }
}
