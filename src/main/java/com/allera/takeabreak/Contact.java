package com.allera.takeabreak;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to send the makers questions and feedback.
 */
public class Contact extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);
    }
}
