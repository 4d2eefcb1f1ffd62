/*
 * Runs the whole dashboard once on a fresh copy of the data folder, then drives its shared static
 * widgets and checks what they show. Writes go through the dashboard's own data object, and the
 * window's threads pick them up. The window, its data object and the button states are shared by
 * all the tests.
 */
package site;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static site.TestSupport.await;
import static site.TestSupport.button;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DashboardTest {
	static CD_site_2_data data;

	@BeforeAll
	static void start() throws Exception {
		// The copy must exist and the location property must point at it before main runs, so the
		// dashboard reads the fresh files.
		TestSupport.folder();
		CD_site_1_site.main(null);
		// Taking the dashboard's own instance makes writes land in the storage the window polls.
		data = CD_site_1_site.data;
	}

	@Test
	void refreshShowsTheStoredValues() throws Exception {
		data.temperature.setBatteryPercent(15.7);
		data.speed.setSpeed(1.6);
		data.outer.setWeather("31,Rain,01");
		data.outer.setNote("HELLO");
		// Labels change on the window's thread, so this polls instead of reading once. A battery
		// value of 15.7 shows as "15%" and turns red, while a speed of 1.6 shows as "2".
		await(() -> CD_site_1_site.L_battery.getText().equals("15%"));
		assertEquals(Color.red, CD_site_1_site.L_battery.getForeground());
		await(() -> CD_site_1_site.L_speed.getText().equals("2"));
		await(() -> CD_site_1_site.L_temp.getText().equals("31°C") && CD_site_1_site.L_note.getText().equals("HELLO"));
		assertEquals(100, CD_site_1_site.I_weather.getIcon().getIconWidth());
		assertTrue(CD_site_1_site.L_time.getText().matches("\\d\\d:\\d\\d"));
	}

	@Test
	void everyPaintClearsThePanelAndDrawsTheArc() {
		BufferedImage black = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
		// The image starts black, so green at the left edge means the arc was drawn and white at
		// the top means the panel was cleared first.
		CD_site_1_site.speed4arc = 3;
		CD_site_1_site.speedcircle.paintComponent(black.createGraphics());
		assertEquals(Color.GREEN.getRGB(), black.getRGB(5, 80));
		assertEquals(Color.WHITE.getRGB(), black.getRGB(80, 5));
	}

	@Test
	void lockButtonSetsTheBrake() {
		// The first click locks, setting the brake to 999 and hiding shutdown. The second click
		// unlocks, setting the brake to 0 and showing shutdown again.
		CD_site_1_site.B_lock.doClick();
		assertEquals("鎖定", CD_site_1_site.B_lock.getText());
		assertEquals(999, data.motor.getBrakeValue());
		assertFalse(CD_site_1_site.B_shutdown.isVisible());
		CD_site_1_site.B_lock.doClick();
		assertEquals("解鎖", CD_site_1_site.B_lock.getText());
		assertEquals(0, data.motor.getBrakeValue());
		assertTrue(CD_site_1_site.B_shutdown.isVisible());
	}

	@Test
	void phoneButtonStartsTheWarningCountdown() throws Exception {
		button(CD_site_1_site.system.getContentPane(), "電話").doClick();
		await(() -> CD_site_1_site.system2.isVisible() && CD_site_1_site.B_warning.getText().contains("7秒內取消"));
		// Cancelling hides the warning window and resets the countdown to 8 and the button timer
		// to 0.
		CD_site_1_site.B_warning.doClick();
		assertFalse(CD_site_1_site.system2.isVisible());
		assertEquals(8, Task1.warninglast);
		assertEquals(0, Task1.warningbuttontime);
	}

	@Test
	void holdingShutdownTurnsItRedAndReleasingShowsTheHint() throws Exception {
		JButton b = CD_site_1_site.B_shutdown;
		Color held;
		// The press goes straight to the button. The release sits in finally so the hold ends even
		// if the sleep is interrupted.
		b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		try {
			Thread.sleep(2500); // Task1 exits the program once it has been held for 4 s
			held = b.getBackground();
		} finally {
			b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		}
		assertEquals(255, held.getRed());
		assertTrue(held.getGreen() < 200);
		assertEquals("若要關機請長壓5秒！", CD_site_1_site.L_subnote.getText());
	}

	@Test
	void logButtonIsShownBySettingAndOpensTheLogSite() throws Exception {
		// The button is looked up by its text, and the check fails if the setting hides it.
		JButton log = button(CD_site_1_site.system.getContentPane(), "LOG");
		assertTrue(log.isVisible());
		log.doClick();
		// The log window's static is null until its thread creates it, hence the null check.
		await(() -> CD_site_3_log.system != null && CD_site_3_log.system.isVisible());
	}
}
