/*
 * Builds a maximized Swing window laid out as a grid of 28 rows, split into a left and a right
 * column of 14 rows each; every row has a caption from tag, a value label and a text field. main
 * builds the window once per open (guarded by ison), places the text fields, then the captions and
 * value labels, adds an UPLOAD button and starts a Task1_3 thread. UPLOAD parses each non-empty
 * field into the matching CD_site_2_data setter, and change copies the same quantities back out
 * through the getters into the value labels. Row index i means the same quantity in tag, labels,
 * textField, change and the upload handler, so all five must be kept in step.
 */
package site;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class CD_site_3_log {
	public static JFrame system;
	/**
	 * Number of rows. Both layout loops split at totalNo / 2, so the left column holds rows 0 to
	 * 13 and the right column holds rows 14 to 27.
	 */
	private final static int totalNo = 28;
	private static JLabel[] labels = new JLabel[totalNo];
	public static String location = "/home/pi/Desktop/project/";
	private static JTextField[] textField = new JTextField[totalNo];
	/**
	 * Set by main and cleared by the window's closing handler, so a second main call while the
	 * window is open returns at once.
	 */
	private static boolean ison = false;
	/**
	 * Caption per row, indexed the same way as labels and textField.
	 */
	final static String tag[] = { "煞車力道", "手把數值", "左前(外)距離", "左前(內)距離", "前方距離", "右前(內)距離",
			"右前(外)距離", "左後距離", "右後距離", "中後距離", "車速", "定位標點", "開機狀態", "蜂鳴器", "提醒事項", "手機號碼", "設定時間", "外網確認", "天氣",
			"line 提醒", "前方陀螺儀", "後方陀螺儀", "放向燈狀態", "環境濕度", "環境溫度", "馬達溫度", "電池溫度", "電池電壓", "網路連線" };

	/**
	 * Creates the caption and the value label for every row and adds them to system's content
	 * pane, so system must already exist. Left-column row i sits at y = 6 + 50*i. Right-column
	 * rows use i - 14, so i = 15 lands at y = 56, shifted right by width / 2, beside row 1. Each
	 * value label starts 130 px to the right of its caption.
	 */
	static void addBasic(int startx, int starty, int width, int height) {

		for (int i = 0; i < totalNo; i++) {
			JLabel la = new JLabel(tag[i]);
			labels[i] = new JLabel("");
			if (i < (totalNo / 2)) {
				la.setBounds(6, 6 + (50 * i), 140, 32);
				labels[i].setBounds(6 + 130, 6 + (50 * i), 120, 32);
				// Separators are made only in the left-column branch, but they span the full width
				// from -1 to width. One line at y = 35 + 50*i therefore underlines both halves of
				// row i.
				JSeparator se = new JSeparator();
				se.setForeground(Color.DARK_GRAY);
				se.setBounds(-1, 6 + 29 + (50 * i), width + 1, 12);
				system.getContentPane().add(se);

			} else {
				la.setBounds(6 + (width / 2), 6 + (50 * (i - (totalNo / 2))), 140, 32);
				labels[i].setBounds(6 + 130 + (width / 2), 6 + (50 * (i - (totalNo / 2))), 120, 32);
			}
			la.setFont(new Font("Lucida Grande", Font.PLAIN, 15));
			system.getContentPane().add(la);
			labels[i].setFont(new Font("Lucida Grande", Font.PLAIN, 15));
			system.getContentPane().add(labels[i]);

		}
	}

	/**
	 * Reads a fresh CD_site_2_data and writes each getter's value, turned into text by
	 * String.valueOf, into the value label of the same row. addBasic must have filled labels
	 * first, or these calls throw NullPointerException.
	 */
	static void change() {
		CD_site_2_data data = new CD_site_2_data();

		labels[0].setText(String.valueOf(data.motor.getBrakeValue()));
		labels[1].setText(String.valueOf(data.motor.getThrottle()));
		labels[2].setText(String.valueOf(data.distance.getFrontLeft_outer()));
		labels[3].setText(String.valueOf(data.distance.getFrontLeft_inner()));
		labels[4].setText(String.valueOf(data.distance.getFrontCenter()));
		labels[5].setText(String.valueOf(data.distance.getFrontRight_inner()));
		labels[6].setText(String.valueOf(data.distance.getFrontRight_outer()));
		labels[7].setText(String.valueOf(data.distance.getBackLeft()));
		labels[8].setText(String.valueOf(data.distance.getBackRight()));
		labels[9].setText(String.valueOf(data.distance.getBackCenter()));
		labels[10].setText(String.valueOf(data.speed.getSpeed()));
		// The GPS row shows the plain-text form, not the two numbers that the upload handler sets.
		labels[11].setText(String.valueOf(data.key.getGPS_plainText()));
		labels[12].setText(String.valueOf(data.key.get_ON_OFF_Status()));
		labels[13].setText(String.valueOf(data.key.getBeeper()));
		labels[14].setText(String.valueOf(data.outer.getNote()));
		labels[15].setText(String.valueOf(data.outer.getPhoneNumber()));
		labels[16].setText(String.valueOf(data.outer.getSystemTime()));
		labels[17].setText(String.valueOf(data.outer.getInternetCheck()));
		labels[18].setText(String.valueOf(data.outer.getWeather()));
		labels[19].setText(String.valueOf(data.outer.getWarning()));
		labels[20].setText(String.valueOf(data.direction.getFrontGyro()));
		labels[21].setText(String.valueOf(data.direction.getBackGyro()));
		labels[22].setText(String.valueOf(data.direction.getDirectionLight()));
		labels[23].setText(String.valueOf(data.temperature.getAirHumidty()));
		labels[24].setText(String.valueOf(data.temperature.getAirTemperature()));
		labels[25].setText(String.valueOf(data.temperature.getMotorTemperature()));
		labels[26].setText(String.valueOf(data.temperature.getBatteryTemperature()));
		labels[27].setText(String.valueOf(data.temperature.getBatteryPercent()));
	}

	/**
	 * Adds one text field per row, at x = 250 in the left column and x = 250 + width / 2 in the
	 * right, on the same y as that row's labels. Like addBasic, it needs system to exist.
	 */
	public static void addTypingArea(int startx, int starty, int width, int height) {

		for (int i = 0; i < totalNo; i++) {
			textField[i] = new JTextField();
			if (i < totalNo / 2) {
				textField[i].setBounds(250, 6 + (50 * i), 130, 32);
			} else {
				textField[i].setBounds(250 + width / 2, 6 + (50 * (i - totalNo / 2)), 130, 32);
			}
			textField[i].setFont(new Font("Lucida Grande", Font.PLAIN, 15));
			textField[i].setColumns(10);
			system.getContentPane().add(textField[i]);
		}
	}

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		if (ison) {
			return;
		} else {
			ison = true;
		}
		// Called before the frame is built and before any CD_site_2_data read or write made by
		// this window.
		new CD_site_2_data().init();
		// Layout uses the full screen size rather than the frame's size, which matches the
		// maximized state set below.
		Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
		double width = screensize.getWidth();
		double height = screensize.getHeight();
		system = new JFrame();
		system.setTitle("Log Site");
		system.getContentPane().setBackground(Color.WHITE);
		// Closing disposes the frame, which ends its Task1_3. windowClosing resets ison, so a later
		// main call builds a fresh frame.
		system.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// With no layout manager, each component's setBounds call alone decides its place and
		// size.
		system.getContentPane().setLayout(null);
		system.setExtendedState(JFrame.MAXIMIZED_BOTH);
		system.addWindowListener(new WindowListener() {

			@Override
			public void windowOpened(WindowEvent e) {

			}

			@Override
			public void windowIconified(WindowEvent e) {

			}

			@Override
			public void windowDeiconified(WindowEvent e) {

			}

			@Override
			public void windowDeactivated(WindowEvent e) {

			}

			@Override
			public void windowClosing(WindowEvent e) {
				ison = false;
			}

			@Override
			public void windowClosed(WindowEvent e) {

			}

			@Override
			public void windowActivated(WindowEvent e) {

			}
		});
		// Both calls add to system's content pane, so they must come after the frame is created
		// above.
		addTypingArea(6, 6, (int) width, (int) height);
		addBasic(6, 6, (int) width, (int) height);
		JButton upload = new JButton("UPLOAD");
		// The button is centred horizontally at 4/5 of the screen height; on a 1920x1080 screen it
		// sits at x = 910, y = 864. The cast applies to height before the multiply, so the
		// arithmetic is integer.
		upload.setBounds((int) width / 2 - 50, (int) height * 4 / 5, 100, 20);
		upload.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					CD_site_2_data data = new CD_site_2_data();
					// A field is written only when it is non-empty, so a blank field leaves the
					// stored value alone. Setters run in row order, so if a later field fails to
					// parse, the earlier ones have already been written.
					if (!textField[0].getText().equals("")) {
						data.motor.setBrakeValue(Integer.parseInt(textField[0].getText()));
					}
					if (!textField[1].getText().equals("")) {
						data.motor.setThrottle(Integer.parseInt(textField[1].getText()));
					}
					if (!textField[2].getText().equals("")) {
						data.distance.setFrontLeft_outer(Double.parseDouble(textField[2].getText()));
					}
					if (!textField[3].getText().equals("")) {
						data.distance.setFrontLeft_inner(Double.parseDouble(textField[3].getText()));
					}
					if (!textField[4].getText().equals("")) {
						data.distance.setFrontCenter(Double.parseDouble(textField[4].getText()));
					}
					if (!textField[5].getText().equals("")) {
						data.distance.setFrontRight_inner(Double.parseDouble(textField[5].getText()));
					}
					if (!textField[6].getText().equals("")) {
						data.distance.setFrontRight_outer(Double.parseDouble(textField[6].getText()));
					}
					if (!textField[7].getText().equals("")) {
						data.distance.setBackLeft(Double.parseDouble(textField[7].getText()));
					}
					if (!textField[8].getText().equals("")) {
						data.distance.setBackRight(Double.parseDouble(textField[8].getText()));
					}
					if (!textField[9].getText().equals("")) {
						data.distance.setBackCenter(Double.parseDouble(textField[9].getText()));
					}
					if (!textField[10].getText().equals("")) {
						data.speed.setSpeed(Double.parseDouble(textField[10].getText()));
					}
					// Expects two numbers as "first,second", split at the first comma and passed
					// to setGPS in that order: "121.5,25.0" gives 121.5 then 25.0. Text without a
					// comma makes indexOf return -1, so substring(0, -1) throws and the error
					// dialog reports it.
					if (!textField[11].getText().equals("")) {
						String temp = textField[11].getText();
						double lon = Double.parseDouble(
								temp.substring(0, temp.indexOf(","))
								);
						double lat = Double.parseDouble(temp.substring(temp.indexOf(",") + 1));
						data.key.setGPS(lon, lat);
					}
					if (!textField[12].getText().equals("")) {
						// Boolean.parseBoolean never throws: any text other than "true", in any
						// letter case, gives false. The same holds for the beeper and
						// internet-check rows.
						data.key.set_ON_OFF_Status(Boolean.parseBoolean(textField[12].getText()));
					}
					if (!textField[13].getText().equals("")) {
						data.key.setBeeper(Boolean.parseBoolean(textField[13].getText()));
					}
					if (!textField[14].getText().equals("")) {
						data.outer.setNote(textField[14].getText());
					}
					if (!textField[15].getText().equals("")) {
						data.outer.setPhoneNumber(textField[15].getText());
					}
					if (!textField[16].getText().equals("")) {
						data.outer.setSystemTime(textField[16].getText());
					}
					if (!textField[17].getText().equals("")) {
						data.outer.setInternetCheck(Boolean.parseBoolean(textField[17].getText()));
					}
					if (!textField[18].getText().equals("")) {
						data.outer.setWeather(textField[18].getText());
					}
					if (!textField[19].getText().equals("")) {
						data.outer.setWarning(textField[19].getText());
					}
					if (!textField[20].getText().equals("")) {
						data.direction.setFrontGyro(Double.parseDouble(textField[20].getText()));
					}
					if (!textField[21].getText().equals("")) {
						data.direction.setBackGyro(Double.parseDouble(textField[21].getText()));
					}
					if (!textField[22].getText().equals("")) {
						data.direction.setDirectionLight(Integer.parseInt(textField[22].getText()));
					}
					if (!textField[23].getText().equals("")) {
						data.temperature.setAirHumidty(Double.parseDouble(textField[23].getText()));
					}
					if (!textField[24].getText().equals("")) {
						data.temperature.setAirTemperature(Double.parseDouble(textField[24].getText()));
					}
					if (!textField[25].getText().equals("")) {
						data.temperature.setMotorTemperature(Double.parseDouble(textField[25].getText()));
					}
					if (!textField[26].getText().equals("")) {
						data.temperature.setBatteryTemperature(Double.parseDouble(textField[26].getText()));
					}

					if (!textField[27].getText().equals("")) {
						data.temperature.setBatteryPercent(Double.parseDouble(textField[27].getText()));
					}
				} catch (Exception e1) {
					// Any parse failure, such as NumberFormatException for "abc" in a number
					// field, appears as a modal error dialog with the exception message, and the
					// remaining fields are skipped.
					Object[] options = { "OK" };
					JOptionPane.showOptionDialog(system, e1.getMessage(), "ERROR", JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, options, options[0]);
					e1.printStackTrace();
				}
				

				// Runs after success and failure alike, so a rejected entry is cleared and has to
				// be typed again.
				for (int i = 0; i < totalNo; i++) {
					textField[i].setText("");
				}
			}
		});
		system.getContentPane().add(upload);

		// The background thread starts last, after every component is in place.
		Task1_3 t1 = new Task1_3();
		t1.start();
	}
}
