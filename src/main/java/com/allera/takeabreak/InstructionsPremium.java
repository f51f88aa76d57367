package com.allera.takeabreak;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how Update's spinners, bars and play button work.
 */
public class InstructionsPremium extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructions_premium);
    }
}
