/*
 * Chooses the first options-menu item, "Send log", and checks the email chooser it starts: a
 * multi-attachment send with fixed recipients, subject and version body, carrying one file whose
 * text contains "no device log here". The two tests then check where that file lands: the app's
 * files folder under "com.example.radio" when storage state is left alone, or the external storage
 * root once storage reports mounted.
 */
package obnobex.mactechinteractiv.obnobex.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.Window;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import obnobex.mactechinteractiv.obnobex.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LogcatAsyncTaskTest {

    /**
     * Initialized per test instance, so each test gets a fresh, resumed activity before any
     * storage state is changed.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Chooses "Send log" and returns the file that the email attaches. */
    private File sendLog() throws Exception {
        // Runs tasks inline on the calling thread, so the background log work happens inside the
        // menu call rather than on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MenuItem item = shadowOf(activity).getOptionsMenu().getItem(0);
        assertEquals("Send log", item.getTitle());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);

        // The started activity is the chooser wrapper; the real email intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send Email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertArrayEquals(new String[]{"dev1@mail.example", "dev2@mail.example"},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback info", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("VERSION_CODE: 2", email.getStringExtra(Intent.EXTRA_TEXT));
        List<Uri> uris = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        // The single attachment's URI path is turned back into a File so its contents and parent
        // folder can be checked.
        File log = new File(uris.get(0).getPath());
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("no device log here"));
        return log;
    }

    @Test
    public void sendLogMailsTheLogWrittenToTheFilesFolder() throws Exception {
        assertEquals(new File(activity.getFilesDir(), "com.example.radio"), sendLog().getParentFile());
    }

    @Test
    public void sendLogWritesToExternalStorageWhenMounted() throws Exception {
        // Set after the activity is created but before the menu is chosen, so the test expects the
        // folder to be picked when the log is sent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory(), sendLog().getParentFile());
    }
}
