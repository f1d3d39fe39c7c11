/*
 * Checks that each setImageURI overload of KMImageView, built here as a KMShadowImageView,
 * installs a Fresco controller: one URL, a pair of URLs, and a Uri with a 200x200 size. The test
 * relies on Fresco being initialized before it runs, which the first assertion confirms.
 */
package com.km.ui.imageview;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KMImageViewTest {

    @Test
    public void aUriGetsAControllerFromFresco() {
        KMImageView view = new KMShadowImageView(RuntimeEnvironment.getApplication());
        assertTrue(Fresco.hasBeenInitialized());
        view.setImageURI("http://127.0.0.1/cover.jpg");
        assertNotNull(view.getController());
        view.setImageURI("http://127.0.0.1/big.jpg", "http://127.0.0.1/small.jpg");
        assertTrue(view.getController() instanceof AbstractDraweeController);
        view.setImageURI(Uri.parse("file:///sdcard/a.jpg"), 200, 200);
        assertNotNull(view.getController());
    }
}
