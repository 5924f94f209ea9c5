/*
 * Builds its layout in code: a single button is the whole content view, and clicking it starts
 * Activity_SetLogo with an explicit intent.
 */
package com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher's main screen: one button that opens the logo editor.
 */
public class MainActivity extends AppCompatActivity {
    public Button startButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startButton = new Button(this);
        startButton.setText("Create Logo");
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is required because inside the anonymous listener a bare this
                // names the listener, which is not a Context.
                startActivity(new Intent(MainActivity.this, Activity_SetLogo.class));
            }
        });
        setContentView(startButton);
    }
}
