package net.lorralia.modsformcpe2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModViewTest {

    static ModView open(String name, int id, int image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModView.class)
                .putExtra("modName", name).putExtra("modID", id).putExtra("modImage", image);
        return Robolectric.buildActivity(ModView.class, intent).setup().get();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheModFromTheIntentExtras() {
        ModView modView = open("Mechs", 3, R.drawable.mech);
        assertEquals("Mechs", text(modView, R.id.mod_title));
        assertEquals("By AuthorBravo & AuthorAlpha", text(modView, R.id.mod_author));
        assertEquals(modView.getString(R.string.mech_desc), text(modView, R.id.modDescription));
    }
}
