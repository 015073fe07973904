package status.maker.statusv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void chosenFileIsStoredAndOpensSelectAction() {
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.choose(launcher, new File("/sdcard/clip.mp4"));
		SharedPreferences pref = launcher.getSharedPreferences("statusv", Activity.MODE_PRIVATE);
		assertEquals("/sdcard/clip.mp4", pref.getString("videoPath", null));
		assertEquals(SelectAction.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelledChoiceStoresAndOpensNothing() {
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent asked = shadowOf(launcher).getNextStartedActivity();
		assertEquals("video/*", asked.getType());
		shadowOf(launcher).receiveResult(asked, Activity.RESULT_CANCELED, null);
		assertFalse(launcher.getSharedPreferences("statusv", Activity.MODE_PRIVATE).contains("videoPath"));
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}
}
