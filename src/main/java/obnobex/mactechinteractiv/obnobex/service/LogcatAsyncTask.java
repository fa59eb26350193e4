/*
 * Dumps the logcat buffer to a text file named with the current time and opens an email chooser
 * with that file attached. The constructor picks the directory and keeps the context only through
 * a weak reference. doInBackground writes the file and starts the chooser only if that context
 * still exists.
 */
package obnobex.mactechinteractiv.obnobex.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LogcatAsyncTask extends AsyncTask<Object, Void, Void> {
    private static final String LOG_APP_NAME = "logcat_%s.txt";

    private String mPath;
    /**
     * Weak so a pending task does not keep a closed activity alive; if the context is collected,
     * the chooser is skipped.
     */
    private final WeakReference<Context> mContext;


    public LogcatAsyncTask(Context context) {
        mContext = new WeakReference<>(context);

        // Uses the external storage root when it is mounted, otherwise a subfolder of the app's
        // files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            mPath = Environment.getExternalStorageDirectory().toString();
        else
            mPath = context.getApplicationContext().getFilesDir().toString() + "/com.example.radio/";

    }

    @Override
    protected Void doInBackground(Object... params) {

        // Log file name is stamped with the current time in seconds
        File logFile = new File(mPath, String.format(LOG_APP_NAME, (System.currentTimeMillis() / 1000)));
        // Needed for the fallback subfolder, which may not exist yet. For example, at 1700000000
        // seconds the file is logcat_1700000000.txt.
        logFile.getParentFile().mkdirs();
        try {
            Process process = Runtime.getRuntime().exec(
                    "logcat -v time -d -f " + logFile.getAbsolutePath());
            // -d makes logcat dump and exit, so waitFor returns once the file is written. A
            // failure is only printed, and the email is still built.
            process.waitFor();
            process.destroy();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("vnd.android.cursor.dir/email");
        String to[] = {"dev1@mail.example", "dev2@mail.example"};

        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(Uri.parse("file://" + logFile.getAbsolutePath()));

        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback info");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "VERSION_CODE: 2");

        Context context = mContext.get();

        if (context != null) {
            context.startActivity(Intent.createChooser(emailIntent, "Send Email"));
        }

        return null;
    }

}
