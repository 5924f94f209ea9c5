/*
 * Robolectric tests that start the app from the launcher activity declared in the manifest, tap
 * its start button, and then build the editor from the intent that tap recorded. openEditor is
 * shared by both tests here and by TextDialogTest, and it idles the main looper so posted work has
 * run before anything is asserted. One test grants storage first and checks the toast and the logo
 * grid. The other grants nothing and checks that the editor asks for both permissions.
 */
package com.lordetia.eSportsLogoMaker.Gaming_Logo_Maker.logo_design.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: the launcher's main screen opens the editor with its logo
 * grid.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The order matters: the second test compares this array as a list against the requested
     * array.
     */
    public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Starts the manifest's launcher activity, taps its button and opens the editor it starts.
     */
    public static Activity_SetLogo openEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is resolved from the manifest's launch intent rather than named; the
        // cast on the next line fails if that class is not MainActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        main.startButton.performClick();
        // Robolectric only records the intent the click started, so the editor has to be built
        // from it by hand.
        Intent editor = shadowOf(main).getNextStartedActivity();
        Activity_SetLogo activity = Robolectric.buildActivity(Activity_SetLogo.class, editor).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensEditorWithLogoGrid() throws Exception {
        // This must happen before openEditor, so the editor's permission check at creation already
        // sees the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity_SetLogo editor = openEditor();

        assertEquals("Permission Grandted", ShadowToast.getTextOfLatestToast());
        // Fifty-six tiles in five columns fill eleven full rows plus a twelfth row with one tile.
        assertEquals(56, editor.recyclerView.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) editor.recyclerView.getLayoutManager()).getSpanCount());
        System.out.println("Editor open: " + editor.recyclerView.getAdapter().getItemCount() + " tiles in "
                + ((GridLayoutManager) editor.recyclerView.getLayoutManager()).getSpanCount() + " columns, "
                + editor.recyclerView.getChildCount() + " on screen");
    }

    @Test
    public void withoutStorageItAsksForReadAndWrite() throws Exception {
        Activity_SetLogo editor = openEditor();

        // A null latest toast means no toast was shown at all.
        assertEquals(null, ShadowToast.getLatestToast());
        String[] asked = shadowOf(editor).getLastRequestedPermission().requestedPermissions;
        assertEquals(java.util.Arrays.asList(STORAGE), java.util.Arrays.asList(asked));
    }
}
