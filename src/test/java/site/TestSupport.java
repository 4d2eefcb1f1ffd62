package site;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** Test helpers: a copy of the shipped files that -Dlocation points at, and ways to read the windows. */
final class TestSupport {

	/** Copies database/ and the icons under src/ into a new folder and sets the location property to it. */
	static Path folder() throws IOException {
		Path dir = Files.createTempDirectory("dashboard");
		for (String root : new String[] { "database", "src" }) {
			try (Stream<Path> files = Files.walk(Paths.get(root))) {
				for (Path file : files.filter(Files::isRegularFile)
						.filter(f -> root.equals("database") || f.toString().endsWith(".png")).toList()) {
					Files.createDirectories(dir.resolve(file).getParent());
					Files.copy(file, dir.resolve(file));
				}
			}
		}
		System.setProperty("location", dir + "/");
		return dir;
	}

	/** Waits up to ten seconds for the windows' threads to bring the condition about. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	static JButton button(Container pane, String text) {
		return (JButton) Arrays.stream(pane.getComponents())
				.filter(c -> c instanceof JButton && ((JButton) c).getText().equals(text)).findFirst().get();
	}

	/** The Log Site's value label, which is added right after its tag. */
	static String valueBeside(String tag) {
		Component[] all = CD_site_3_log.system.getContentPane().getComponents();
		for (int i = 0; i < all.length - 1; i++) {
			if (all[i] instanceof JLabel && ((JLabel) all[i]).getText().equals(tag)) {
				return ((JLabel) all[i + 1]).getText();
			}
		}
		throw new AssertionError("no row " + tag);
	}

	/** The Log Site's fields come first in its window, one a row, in the order of the tags. */
	static JTextField fieldBeside(String tag) {
		return (JTextField) CD_site_3_log.system.getContentPane().getComponent(Arrays.asList(CD_site_3_log.tag).indexOf(tag));
	}
}
