/*
 * Builds its layout in code when created: a vertical LinearLayout inside a ScrollView, filled with
 * one ImageView per entry of the "Logo Maker" folder under external storage; the folder is read
 * only once, in onCreate.
 */
package com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;

/**
 * Shows the logos saved by the editor in the "Logo Maker" folder of external storage, oldest
 * first.
 */
public class Creation extends AppCompatActivity {
    public LinearLayout savedLogos;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        savedLogos = new LinearLayout(this);
        savedLogos.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(savedLogos);
        setContentView(scrollView);

        // listFiles returns null when the path is missing or is not a directory, and the screen
        // then stays an empty scroll view.
        File[] files = new File(Environment.getExternalStorageDirectory().getPath(), "Logo Maker").listFiles();
        if (files == null) {
            return;
        }
        // Arrays.sort orders File objects by their pathnames, so the pictures appear in file-name
        // order.
        Arrays.sort(files);
        for (File file : files) {
            ImageView imageView = new ImageView(this);
            // adjustViewBounds keeps each picture's aspect ratio when the view is resized to fit
            // the column.
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            savedLogos.addView(imageView);
        }
    }
}
