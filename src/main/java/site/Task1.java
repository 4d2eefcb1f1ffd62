/*
 * Background thread that, on each pass of an endless loop, refreshes the static components of
 * CD_site_1_site: the warning countdown, the shutdown button's press colour, the clock, the Wi-Fi
 * and weather icons, the note, the speed and the battery. Each part has its own try block, so an
 * exception in one part is printed and the later parts still run on that pass. The static fields
 * carry state between passes.
 */
package site;

import java.awt.Color;
import java.sql.Date;
import java.text.SimpleDateFormat;

import javax.swing.ImageIcon;

class Task1 extends Thread {
	public void run() {

		while (true) {
			try {
				// Starts once other code sets warningbuttontime. Each tick more than 1 s after the
				// last one shows the current count and then decrements it. From 8 the screen reads
				// 8, 7, ... 1, then 0 on every later tick, and the call message prints from the
				// tick that shows 1 onward.
				if (warningbuttontime != 0
						&& System.currentTimeMillis() - warningbuttontime > 1000) {
					CD_site_1_site.system2.setVisible(true);
					CD_site_1_site.B_warning.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;" + "危險發生" + "<br />" + "通知緊急聯絡人" + "<br />"
							+ "&nbsp;&nbsp;&nbsp;" + warninglast + "秒內取消" + "</html>");
					warningbuttontime = System.currentTimeMillis();
					warninglast--;
					if (warninglast <= 0) {
						warninglast = 0;
						System.out.println("Warning and call");
					}
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// While the press is under 4000 ms old, the button fades from white toward red:
				// colorint = elapsed * 300 / 4000, capped at 255. At 2000 ms that gives (255, 105,
				// 105), and full red arrives at 3400 ms. Past 4000 ms the program exits; in every
				// other case the colour resets to white.
				if ((System.currentTimeMillis() - CD_site_1_site.mousePressedTime < 4000)
						&& (CD_site_1_site.mousePressedTime != 0)) {
					long nowtime = System.currentTimeMillis();
					int colorint = (int) (nowtime - CD_site_1_site.mousePressedTime) * 300 / 4000;
					if (colorint > 255)
						colorint = 255;
					CD_site_1_site.B_shutdown.setBackground(new Color(255, (255 - colorint), (255 - colorint)));
				} else if (System.currentTimeMillis() - CD_site_1_site.mousePressedTime > 4000
						&& CD_site_1_site.mousePressedTime != 0) {
					System.out.println("TURNED OFF");
					System.out.println(System.currentTimeMillis());
					CD_site_1_site.B_shutdown.setBackground(new Color(255, 255, 255));
					System.exit(0);
				} else
					CD_site_1_site.B_shutdown.setBackground(new Color(255, 255, 255));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (System.currentTimeMillis() - CD_site_1_site.subTitleTime > 3000)
					CD_site_1_site.L_subnote.setText("");

				SimpleDateFormat systemtimeformatter = new SimpleDateFormat("HH:mm");
				CD_site_1_site.L_time.setText(systemtimeformatter.format(new Date(System.currentTimeMillis())));

				String wifitoken = "";
				if (CD_site_1_site.data.outer.getInternetCheck())
					wifitoken = "Y_w";
				else
					wifitoken = "N_w";
				ImageIcon imagewifi = new ImageIcon(new ImageIcon(
						CD_site_1_site.location + "src/wifi/" + wifitoken + ".png")
								.getImage().getScaledInstance(57, 57, java.awt.Image.SCALE_SMOOTH));
				CD_site_1_site.I_wifi.setIcon(imagewifi);

				// Weather text needs at least three comma-separated parts: "45.3,Cloud,03" at
				// 14:00 shows 45.3°C and loads src/weather/03d.png. Fewer parts make the code
				// throw, which also skips the note update below for that pass.
				CD_site_1_site.L_temp.setText((CD_site_1_site.data.outer.getWeather().split(",")[0]) + "°C");

				String weathertype = CD_site_1_site.data.outer.getWeather().split(",")[2];
				systemtimeformatter = new SimpleDateFormat("HH");
				int HH = Integer.parseInt(systemtimeformatter.format(new Date(System.currentTimeMillis())));
				if (HH <= 18 && HH >= 6)
					weathertype += "d";
				else
					weathertype += "n";
				ImageIcon imageIconweather = new ImageIcon(new ImageIcon(
						CD_site_1_site.location + "src/weather/" + weathertype + ".png").getImage()
								.getScaledInstance(100, 100, java.awt.Image.SCALE_SMOOTH));
				CD_site_1_site.I_weather.setIcon(imageIconweather);

				CD_site_1_site.L_note.setText(CD_site_1_site.data.outer.getNote());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Rounds half up, so 20.7 becomes 21. The block runs only when the rounded speed
				// changes, so the lock button is not rechecked while the speed stays the same.
				int speed1 = (int) Math.floor(CD_site_1_site.data.speed.getSpeed() + 0.5);
				if (speed1 != lastSpeed) {
					System.out.println("S Change in thread");
					lastSpeed = speed1;
					CD_site_1_site.speed4arc = speed1;
					CD_site_1_site.speedcircle.repaint();
					if (speed1 > 2 && CD_site_1_site.B_lock.getText().equals("鎖定"))
						CD_site_1_site.B_lock.setEnabled(false);
					else
						CD_site_1_site.B_lock.setEnabled(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// The cast truncates, so 78.9 shows as 78%. Because lastBattery starts at 0, a 0
				// reading on the first pass changes nothing on screen. Colours are red below 20,
				// orange below 50 and green otherwise; any value of 100 or more is shown as 100%.
				int battery = (int) CD_site_1_site.data.temperature.getBatteryPercent();
				if (lastBattery != battery) {
					lastBattery = battery;
					System.out.println("B Change in thread");
					CD_site_1_site.L_battery.setText(String.valueOf(battery) + "%");
					if (battery >= 100) {
						CD_site_1_site.L_battery.setText("100%");
						CD_site_1_site.L_battery.setForeground(Color.green);
					} else if (battery < 20)
						CD_site_1_site.L_battery.setForeground(Color.red);
					else if (battery < 50)
						CD_site_1_site.L_battery.setForeground(Color.orange);
					else
						CD_site_1_site.L_battery.setForeground(Color.green);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			CD_site_1_site.wait(1000);
		}
	}

	static long warningbuttontime = 0;
	static int warninglast = 8;
	static String[] weather = { "", "", "" };
	static int lastBattery = 0;
	static int lastSpeed = 0;
}
