/*
 * Checks under Robolectric that the launched activity shows the action bar title "Sample Radio"
 * and that its toolbar and statusBar views are visible.
 */
package obnobex.mactechinteractiv.obnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.inmystream.radiox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheRadioScreenUnderItsTitle() {
        // setupActivity drives create, start and resume, so views added by the fragment are
        // attached before the checks.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("Sample Radio", activity.getSupportActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertTrue(activity.findViewById(R.id.statusBar).isShown());
    }
}
