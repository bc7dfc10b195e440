package net.lorralia.modsformcpe2;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Help screen: how a mod is installed with either launcher button.
 */
public class ActivityHelp extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
