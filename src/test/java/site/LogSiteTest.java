/*
 * Opens the log window on a fresh copy and checks that each tag's label shows the stored value. It
 * then types into some fields and uploads, and checks that the typed values are stored. Afterwards
 * every one of the first 28 fields is empty again.
 */
package site;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static site.TestSupport.await;
import static site.TestSupport.fieldBeside;
import static site.TestSupport.valueBeside;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class LogSiteTest {

	@Test
	void showsTheStoredValuesAndUploadWritesTheTypedOnes() throws Exception {
		TestSupport.folder();
		CD_site_2_data data = new CD_site_2_data();
		data.init();
		// These are set before main so the window shows them on start.
		data.direction.setDirectionLight(2);
		data.direction.setBackGyro(45.3);
		CD_site_3_log.main(null);
		await(() -> CD_site_3_log.system.isVisible() && valueBeside("放向燈狀態").equals("2")
				&& valueBeside("後方陀螺儀").equals("45.3") && valueBeside("天氣").equals("20,Clear,01"));

		fieldBeside("放向燈狀態").setText("3");
		fieldBeside("後方陀螺儀").setText("12.5");
		fieldBeside("提醒事項").setText("HELLO");
		fieldBeside("定位標點").setText("25.0,121.5");
		TestSupport.button(CD_site_3_log.system.getContentPane(), "UPLOAD").doClick();

		assertEquals(3, data.direction.getDirectionLight());
		assertEquals(12.5, data.direction.getBackGyro());
		assertEquals("HELLO", data.outer.getNote());
		assertEquals("25.0,121.5", data.key.getGPS_plainText());
		// The brake field was left empty, and the brake stays 0.
		assertEquals(0, data.motor.getBrakeValue());
		for (String tag : Arrays.copyOf(CD_site_3_log.tag, 28)) {
			assertEquals("", fieldBeside(tag).getText());
		}
	}
}
