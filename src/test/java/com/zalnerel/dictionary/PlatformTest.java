/*
 * Robolectric checks of EdgeEffectCompat's call sequence on a 200 by 100 area, and of the
 * application's shared Volley request queue.
 */
package com.zalnerel.dictionary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.android.volley.RequestQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EdgeEffectCompat;

/** Jobs 15 and 16: the overscroll edge effect for a caller, and the process-wide request queue. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    @Test
    public void edgeEffectIsSizedPulledReleasedDrawnAndFinished() {
        EdgeEffectCompat edge = new EdgeEffectCompat(RuntimeEnvironment.getApplication());
        // The size matches the bitmap drawn into below.
        edge.setSize(200, 100);
        assertTrue(edge.onPull(0.3f)); // a pull is always taken
        // the host here keeps overscroll effects off (as a phone with animations off), so the
        // released effect is finished at once and draws nothing
        assertTrue(edge.onRelease());
        assertFalse(edge.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))));
        // finish is expected to leave the effect finished, whatever state release left it in.
        edge.finish();
        assertTrue(edge.isFinished());
    }

    @Test
    public void theRequestQueueIsOneForTheProcess() {
        DictionaryApplication app = DictionaryApplication.getInstance();
        // Two calls returning the same object show that the queue is made once and cached.
        RequestQueue queue = app.getRequestQueue();
        assertNotNull(queue);
        assertSame(queue, app.getRequestQueue());
    }
}
