/*
 * Builds one row per entry of Apps, walking Apps in its own iteration order, and fills each row's
 * icon, name and description from Apps. Each row's tap handler keeps the final name and apps, so a
 * tap opens that entry's url in whatever app handles a view intent.
 */
package com.allera.takeabreak;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists the promoted apps of Apps, in its order; a tap on one opens its url.
 */
public class Menu extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        final Apps apps = new Apps();
        LinearLayout list = findViewById(R.id.apps);
        for (final String name : apps) {
            // Inflating with attachToRoot false gives the row the list's layout params while
            // leaving the attaching to addView below, so each row is added exactly once.
            View row = getLayoutInflater().inflate(R.layout.app_row, list, false);
            ((ImageView) row.findViewById(R.id.icon)).setImageResource(apps.getIcon(name));
            ((TextView) row.findViewById(R.id.name)).setText(name);
            ((TextView) row.findViewById(R.id.description)).setText(apps.getDescription(name));
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.getUrl(name))));
                }
            });
            list.addView(row);
        }
    }
}
