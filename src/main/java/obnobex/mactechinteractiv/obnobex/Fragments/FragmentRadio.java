/*
 * Inflates the radio screen, sets the host activity's action bar title, and adds one options menu
 * entry that starts a background task to dump the log and offer it by email. onCreate has to
 * enable the options menu, or onCreateOptionsMenu and onOptionsItemSelected are never called for
 * this fragment.
 */
package obnobex.mactechinteractiv.obnobex.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.inmystream.radiox.R;

import obnobex.mactechinteractiv.obnobex.MainActivity;
import obnobex.mactechinteractiv.obnobex.service.LogcatAsyncTask;

public class FragmentRadio extends Fragment {

    Toolbar toolbar;
    View view;

    FrameLayout statusBar;


    public FragmentRadio() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_radio, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        statusBar = view.findViewById(R.id.statusBar);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Sample Radio");

        return view;
    }

    private ShareActionProvider mShareActionProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Menu è usato
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is added without an id, so the selection handler cannot tell it apart from
        // other items.
        menu.add("Send log");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This runs for every item passed to this fragment, not only "Send log", and returning
        // true marks the item as handled.
        new LogcatAsyncTask(getActivity()).execute();
        return true;
    }
}
