package esports.logo.maker.app.shared.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. Subclasses call finishSetup() last in onCreate, once their views and
 * listeners are bound.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Hook for work that needs the subclass's views bound; the base screen needs none.
     */
    public void finishSetup() {
    }
}
