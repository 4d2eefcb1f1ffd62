/*
 * Checks how the data object validates values and stores them as text in one JSON file per value
 * type. Each test gets a new instance, a fresh folder copy and init. The tests also check defaults
 * for missing ids, that reads release their files, and what the two main programs print and write.
 */
package site;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.management.UnixOperatingSystemMXBean;

class DataTest {
	Path db;
	CD_site_2_data data = new CD_site_2_data();

	@BeforeEach
	void copy() throws Exception {
		// The location property is set before init, so init and every later read and write use
		// this copy.
		db = TestSupport.folder().resolve("database");
		data.init();
	}

	String file(String type) throws Exception {
		return Files.readString(db.resolve(type + "_database.json"));
	}

	/**
	 * Swaps System.out for a buffer and restores it in finally even if main throws, then returns
	 * the captured text.
	 */
	String printed(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	void rangeChecksTakeTheirEdgesOnly() {
		assertTrue(data.motor.setBrakeValue(0) && data.motor.setBrakeValue(10) && data.motor.setBrakeValue(999));
		assertFalse(data.motor.setBrakeValue(-1) || data.motor.setBrakeValue(11));
		assertEquals(999, data.motor.getBrakeValue());
		assertTrue(data.motor.setThrottle(-100) && data.motor.setThrottle(100));
		assertFalse(data.motor.setThrottle(-101) || data.motor.setThrottle(101));
		assertTrue(data.distance.setFrontCenter(600) && data.distance.setBackLeft(300));
		assertFalse(data.distance.setFrontCenter(600.1) || data.distance.setBackLeft(300.1)
				|| data.distance.setBackLeft(-0.1) || data.temperature.setBatteryPercent(301));
		assertEquals(600, data.distance.getFrontCenter());
		assertTrue(data.speed.setSpeed(50));
		assertFalse(data.speed.setSpeed(50.1) || data.speed.setSpeed(-0.1));
		assertTrue(data.key.setGPS(-90, 180));
		assertFalse(data.key.setGPS(90.1, 0) || data.key.setGPS(0, -180.1));
		assertTrue(data.direction.setDirectionLight(0) && data.direction.setDirectionLight(6));
		assertFalse(data.direction.setDirectionLight(7) || data.direction.setDirectionLight(-1));
	}

	@Test
	void timeAndWeatherMustHaveTheirSeparators() {
		// The time needs dashes, and the weather needs two commas unless it is empty.
		assertTrue(data.outer.setSystemTime("2022-08-17 08:09:07"));
		assertFalse(data.outer.setSystemTime("2022/08/17 08:09:07"));
		assertEquals("2022-08-17 08:09:07", data.outer.getSystemTime());
		assertFalse(data.outer.setWeather("20,Clear"));
		assertTrue(data.outer.setWeather("31,Rain,10"));
		assertEquals("31,Rain,10", data.outer.getWeather());
		assertTrue(data.outer.setWeather(""));
		assertEquals("", data.outer.getWeather());
	}

	@Test
	void putSplicesTheValueAndAddAppendsAMissingId() throws Exception {
		// The direction light replaces T's value in place. The beeper's missing id Q is appended
		// at the end as "1".
		Files.writeString(db.resolve("Control_database.json"), "{\"A\":\"0\",\"T\":\"1\"}");
		assertTrue(data.direction.setDirectionLight(4));
		assertTrue(data.key.setBeeper(true));
		assertEquals("{\"A\":\"0\",\"T\":\"4\",\"Q\":\"1\"}", file("Control"));
		assertTrue(data.key.getBeeper());
	}

	@Test
	void aMissingIdIsWrittenWithItsDefault() throws Exception {
		// The throttle's id B is missing, so the read returns 0 and appends "B":"0".
		Files.writeString(db.resolve("Float_database.json"), "{\"L\":\"3.0\"}");
		Files.writeString(db.resolve("String_database.json"), "{\"O\":\"HELLO\"}");
		assertEquals(0, data.motor.getThrottle());
		assertEquals(0.0, data.key.getGPS_Latitude());
		assertEquals("{\"L\":\"3.0\",\"B\":\"0\"}", file("Float"));
	}

	@Test
	void readsCloseTheirFiles() {
		// The cast works only on a Unix-like JVM. If 200 reads leave fewer than 100 new
		// descriptors, each read closes its file.
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		long open = os.getOpenFileDescriptorCount();
		for (int i = 0; i < 200; i++) {
			data.speed.getSpeed();
		}
		assertTrue(os.getOpenFileDescriptorCount() - open < 100);
	}

	@Test
	void gpsIsSplitAtTheComma() {
		// Both coordinates are stored as one "lat,lon" text, and each getter splits it at the
		// comma.
		data.key.setGPS(25.0, 121.5);
		assertEquals("25.0,121.5", data.key.getGPS_plainText());
		assertEquals(25.0, data.key.getGPS_Latitude());
		assertEquals(121.5, data.key.getGPS_Longitude());
	}

	@Test
	void rotationIsBackGyroLessFrontGyro() {
		// The rotation is back minus front: 30 minus 10 gives 20.
		data.direction.setBackGyro(30);
		data.direction.setFrontGyro(10);
		assertEquals(20.0, data.direction.getRotation());
	}

	@Test
	void aFlagHoldingOtherTextIsResetToZero() throws Exception {
		// Text other than the flag's own values reads as false and is rewritten as "0".
		Files.writeString(db.resolve("Control_database.json"), "{\"A\":\"0\",\"P\":\"yes\"}");
		assertFalse(data.key.get_ON_OFF_Status());
		assertEquals("{\"A\":\"0\",\"P\":\"0\"}", file("Control"));
	}

	@Test
	void dataMainPrintsNThenWrites283() throws Exception {
		assertTrue(printed(() -> CD_site_2_data.main(null)).contains("50.0"));
		assertTrue(file("Float").contains("\"N\":\"283\""));
	}

	@Test
	void manualCheckPrintsTheValuesThenTheSamples() throws Exception {
		// The output is split at the dashed line. The first block holds the default weather and
		// the third holds the sample values.
		String[] blocks = printed(() -> CD_site__0_test.main(null)).split("--------------------");
		assertTrue(blocks[0].contains("20,Clear,01"));
		assertTrue(blocks[2].contains("HELLO") && blocks[2].contains("2022-08-17 08:09:07") && blocks[2].contains("56.87,78.09"));
		assertTrue(file("String").contains("\"O\":\"HELLO\""));
	}
}
