/*
 * Checks MainActivity's answer to the video chooser: a chosen file: or content: video is stored
 * under videoPath and SelectAction opens, while a cancelled choice stores and opens nothing.
 */
package status.maker.statusv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void chosenVideoIsStoredAsItsFileAndOpensSelectAction() {
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A file: URI is stored as its path, with the scheme dropped.
		Host.choose(launcher, Uri.parse("file:///sdcard/clip.mp4"));
		SharedPreferences pref = launcher.getSharedPreferences("statusv", Activity.MODE_PRIVATE);
		assertEquals("/sdcard/clip.mp4", pref.getString("videoPath", null));
		assertEquals(SelectAction.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

		// a content: choice, answered from the media provider's data column
		ContentValues row = new ContentValues();
		row.put(MediaStore.Video.Media.DISPLAY_NAME, "chosen.mp4");
		// The test expects the media provider to give this new row a data path under Movies, which
		// MainActivity must read back instead of the URI's path.
		Uri media = launcher.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
		// A fresh launcher gives a new pending chooser request for Host.choose to answer.
		launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.choose(launcher, media);
		assertTrue(pref.getString("videoPath", null), pref.getString("videoPath", null).contains("/Movies/chosen"));
	}

	@Test
	public void cancelledChoiceStoresAndOpensNothing() {
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The chooser is a started activity too, and taking it here leaves none queued for the
		// check at the end.
		Intent asked = shadowOf(launcher).getNextStartedActivity();
		assertEquals("video/*", asked.getType());
		shadowOf(launcher).receiveResult(asked, Activity.RESULT_CANCELED, null);
		assertFalse(launcher.getSharedPreferences("statusv", Activity.MODE_PRIVATE).contains("videoPath"));
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}
}
