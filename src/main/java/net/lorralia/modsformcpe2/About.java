package net.lorralia.modsformcpe2;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * About screen, opened from ModView's menu and the main screen's menu. Its button lets the user
 * write to the developer.
 */
public class About extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.btn_contact).setOnClickListener(new ContactClickListener(this));
    }
}
