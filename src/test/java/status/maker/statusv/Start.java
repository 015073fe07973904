/*
 * Drives the whole app on a real file: the video is registered, chosen in the launcher, an effect
 * button is clicked in SelectAction, and Editor's run is waited out. It prints what happened
 * instead of asserting; on a failure dialog it prints the message and stops, otherwise it opens
 * Player and prints the output file.
 */
package status.maker.statusv;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start in its host: mvn test -Dtest=Start -Dvideo=FILE -Deffect=HANDLER (see README). */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		// Without -Dvideo the property is null and the File constructor throws.
		File video = new File(System.getProperty("video")).getAbsoluteFile();
		String effect = System.getProperty("effect");
		Host.prepare(video);
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.choose(launcher, Uri.fromFile(video));
		SelectAction select = Host.next(launcher, SelectAction.class);
		// effect names the button's view id, such as slowMotion, not the action Editor receives.
		View button = select.findViewById(select.getResources().getIdentifier(effect, "id", select.getPackageName()));
		button.performClick();
		Editor editor = Host.next(select, Editor.class);
		Host.waitForRun(editor);
		System.out.println("effect: " + effect + " (" + editor.getIntent().getStringExtra("action") + ")");
		System.out.println("percentage: " + editor.txtPercentage.getText());
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		if (failed != null) {
			System.out.println("Editor says: " + shadowOf(failed).getMessage());
			return;
		}
		editor.btnStop.performClick();
		Player player = Host.next(editor, Player.class);
		File output = new File(editor.savepath);
		System.out.println("output: " + output + " (" + output.length() + " bytes, exists: " + output.exists() + ")");
		System.out.println("Player plays: " + player.getIntent().getStringExtra("path"));
	}
}
