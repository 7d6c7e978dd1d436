/*
 * Runs ZenvaNexActivity under Robolectric and checks its buttons, SMS commands, call intent,
 * options menu, dialogs and ad callback. Before every test the activity is launched fresh. Each
 * test then reads what the activity just produced from Robolectric shadows: the last sent SMS, the
 * latest toast, the next started activity or the latest alert dialog. One test replaces
 * PendingIntent with a shadow that always throws, to check what a failed send shows.
 */
package com.ZenvaNex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZenvaNexActivityTest {

	/**
	 * These are the five buttons that send SMS commands, in the same order as the commands array
	 * in buttonsOneToFiveSendTheirCommands. Reordering one array means reordering the other.
	 */
	private static final int[] SEND_BUTTONS =
			{R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};

	private ZenvaNexActivity activity;

	/** A platform that, as Android 12 and later do for a target of 31 or more, rejects flags 0. */
	@Implements(PendingIntent.class)
	public static class FlagsRejected {
		@Implementation
		protected static PendingIntent getBroadcast(Context context, int code, Intent intent,
				int flags) {
			// Every getBroadcast call throws here, whatever flags it gets. Any send that builds a
			// broadcast PendingIntent therefore fails under this shadow.
			throw new IllegalArgumentException("FLAG_IMMUTABLE or FLAG_MUTABLE required");
		}
	}

	@Before
	public void launch() {
		// Launched as Android does: through the manifest's MAIN / LAUNCHER entry.
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ZenvaNex");
		// The launch intent comes from the package manager, so this fails if the manifest has no
		// launcher entry. setup() takes the activity through create, start and resume, so the
		// start toast and all views exist before each test runs.
		activity = Robolectric.buildActivity(ZenvaNexActivity.class, start).setup().get();
	}

	private Button button(int id) {
		return (Button) activity.findViewById(id);
	}

	/**
	 * Clicks a menu item by id through the activity shadow and asserts that the activity handled
	 * it. It then returns the most recent alert dialog, or null if none has been shown in this
	 * test.
	 */
	private AlertDialog choose(int id) {
		assertTrue(shadowOf(activity).clickMenuItem(id));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void startShowsButtonsAndHint() {
		assertEquals("CXHF", button(R.id.button1).getText().toString());
		assertEquals("拨打10086", button(R.id.button6).getText().toString());
		assertEquals("", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
		// The start hint is the latest toast only until a click shows another one, so it is
		// checked before any click.
		assertEquals(activity.getString(R.string.tishi0), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonsOneToFiveSendTheirCommands() {
		String[] commands = {"CXHF", "605", "100", "CXGRPS", "00000"};
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		for (int i = 0; i < SEND_BUTTONS.length; i++) {
			// Clearing first stops a button that sends nothing from passing on the previous
			// button's message. Such a button would then fail on null params.
			sms.clearLastSentTextMessageParams();
			button(SEND_BUTTONS[i]).performClick();
			ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
			assertEquals("10086", sent.getDestinationAddress());
			assertEquals(commands[i], sent.getText());
			assertEquals(activity.getString(R.string.tishi), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	@Config(shadows = FlagsRejected.class)
	public void failedSendShowsNoSentHint() {
		for (int id : SEND_BUTTONS) {
			// The toast count is reset before each click. A count of zero then means that this
			// click's failed send showed no hint.
			ShadowToast.reset();
			button(id).performClick();
			assertEquals(0, ShadowToast.shownToastCount());
		}
	}

	@Test
	public void buttonSixCalls() {
		button(R.id.button6).performClick();
		// This is the intent the click passed to startActivity. No call is actually placed.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:10086", call.getDataString());
	}

	@Test
	public void menuHoldsItsThreeItems() {
		// onCreateOptionsMenu fills this standalone menu, so items are looked up by the ids 0, 1
		// and 2.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("关于", menu.findItem(0).getTitle().toString());
		assertEquals("联系", menu.findItem(1).getTitle().toString());
		assertEquals("退出", menu.findItem(2).getTitle().toString());
	}

	@Test
	public void aboutAndContactOpenTheirDialogs() {
		ShadowAlertDialog about = shadowOf(choose(0));
		assertEquals("版本 ---- 1.0", about.getTitle().toString());
		assertTrue(about.getMessage().toString().startsWith("本次更新内容"));
		ShadowAlertDialog contact = shadowOf(choose(1));
		assertEquals("喜欢的话可以联系我哦", contact.getTitle().toString());
		assertTrue(contact.getMessage().toString().startsWith("作者"));
	}

	@Test
	public void unknownMenuIdOpensNoDialog() {
		// choose still asserts that id 7 was handled, yet no dialog is built, so the latest dialog
		// stays null.
		assertNull(choose(7));
	}

	@Test
	public void exitAsksFirst() {
		choose(2).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs queued main-thread work, including the dialog's click
		// handling, before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// The exit dialog is opened a second time to test the positive button.
		AlertDialog exit = choose(2);
		assertEquals("退出提示", shadowOf(exit).getTitle().toString());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adEventShowsCodeAndSetsText() {
		TextView tv1 = (TextView) activity.findViewById(R.id.textView1);
		// The ad view is passed as null. Code 5 shows "5" as a toast and sets textView1 to "12";
		// code 1 shows "1" and clears the text.
		activity.onAdEvent(null, 5);
		assertEquals("5", ShadowToast.getTextOfLatestToast());
		assertEquals("12", tv1.getText().toString());
		activity.onAdEvent(null, 1);
		assertEquals("1", ShadowToast.getTextOfLatestToast());
		assertEquals("", tv1.getText().toString());
	}
}
