/*
 * Robolectric tests that check the app's resources: the launcher activity's title and splash
 * background, the theme's text field background, the dev server port, and that every drawable,
 * mipmap and raw file loads.
 */
package com.syrarel.syrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  Context app = RuntimeEnvironment.getApplication();

  @Test public void launch() {
    // setup runs create, start and resume, so the window's decor view already has its background
    // when the checks read it.
    Activity activity = Robolectric.buildActivity(Activity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    assertEquals(app.getString(R.string.app_name), activity.getTitle());
    // The casts require a layered background whose first layer is a ColorDrawable; any other shape
    // fails with a ClassCastException.
    LayerDrawable splash = (LayerDrawable) activity.getWindow().getDecorView().getBackground();
    assertEquals(app.getColor(R.color.splashscreen_background), ((ColorDrawable) splash.getDrawable(0)).getColor());
    assertEquals("contain", app.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", app.getString(R.string.expo_splash_screen_status_bar_translucent));
  }

  @Test public void theme() {
    EditText text = new EditText(new ContextThemeWrapper(app, R.style.AppTheme));
    // Drawables loaded from one resource share a constant state, so this identity check shows the
    // theme gives the text field exactly that drawable.
    assertSame(app.getDrawable(R.drawable.rn_edit_text_material).getConstantState(), text.getBackground().getConstantState());
  }

  @Test public void port() {
    assertEquals(8081, app.getResources().getInteger(R.integer.react_native_dev_server_port));
  }

  @Test public void images() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (Field id : type.getFields()) {
        // Each R field is a static int id, read with a null target; the field name labels any
        // failure.
        assertNotNull(id.getName(), app.getDrawable(id.getInt(null)));
      }
    }
  }

  @Test public void fonts() throws Exception {
    for (Field id : R.raw.class.getFields()) {
      // readInt reads the first four bytes big-endian, so every raw file must begin with this
      // exact value.
      assertEquals(id.getName(), 0x00010000, new DataInputStream(app.getResources().openRawResource(id.getInt(null))).readInt());
    }
  }
}
