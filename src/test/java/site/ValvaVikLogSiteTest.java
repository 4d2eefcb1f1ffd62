/*
 * Starting through the other entry point opens the same log window. The window shows the stored
 * note, and UPLOAD writes the typed note to the same storage.
 */
package site;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static site.TestSupport.await;
import static site.TestSupport.fieldBeside;
import static site.TestSupport.valueBeside;

import org.junit.jupiter.api.Test;

class ValvaVikLogSiteTest {

	@Test
	void earlierStartOpensTheWorkingLogSite() throws Exception {
		TestSupport.folder();
		CD_site_2_data data = new CD_site_2_data();
		data.init();
		data.outer.setNote("STORED");
		ValvaVik._1_Site_log.main(null);
		// The window is created on another thread, so the static may still be null at first.
		await(() -> CD_site_3_log.system != null && valueBeside("提醒事項").equals("STORED"));
		fieldBeside("提醒事項").setText("TYPED");
		TestSupport.button(CD_site_3_log.system.getContentPane(), "UPLOAD").doClick();
		assertEquals("TYPED", data.outer.getNote());
	}
}
