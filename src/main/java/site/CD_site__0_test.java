/*
 * Command-line check of CD_site_2_data. It prints every getter, writes a fixed value through every
 * setter, then prints every getter again so the two blocks can be compared line by line. init runs
 * on one instance and all reads and writes go through a second one, the same order the log window
 * uses.
 */
package site;

public class CD_site__0_test {

	public static void main(String[] args) {
		new CD_site_2_data().init();
		CD_site_2_data data = new CD_site_2_data();

		// This first block shows whatever values exist right after init, before this program sets
		// anything.
		System.out.println(data.motor.getBrakeValue());
		System.out.println(data.motor.getThrottle());
		System.out.println(data.distance.getFrontLeft_outer());
		System.out.println(data.distance.getFrontLeft_inner());
		System.out.println(data.distance.getFrontCenter());
		System.out.println(data.distance.getFrontRight_inner());
		System.out.println(data.distance.getFrontRight_outer());
		System.out.println(data.distance.getBackLeft());
		System.out.println(data.distance.getBackRight());
		System.out.println(data.distance.getBackCenter());
		System.out.println(data.speed.getSpeed());
		System.out.println(data.key.getGPS_plainText());
		// Latitude and longitude are printed on their own as well as in plain-text form; the log
		// window shows only the plain text.
		System.out.println(data.key.getGPS_Latitude());
		System.out.println(data.key.getGPS_Longitude());
		System.out.println(data.key.get_ON_OFF_Status());
		System.out.println(data.key.getBeeper());
		System.out.println(data.outer.getNote());
		System.out.println(data.outer.getPhoneNumber());
		System.out.println(data.outer.getSystemTime());
		System.out.println(data.outer.getInternetCheck());
		System.out.println(data.outer.getWeather());
		System.out.println(data.outer.getWarning());
		System.out.println(data.direction.getFrontGyro());
		System.out.println(data.direction.getBackGyro());
		// Rotation is printed in both blocks, but nothing below calls a setter for it.
		System.out.println(data.direction.getRotation());
		System.out.println(data.direction.getDirectionLight());
		System.out.println(data.temperature.getAirHumidty());
		System.out.println(data.temperature.getAirTemperature());
		System.out.println(data.temperature.getMotorTemperature());
		System.out.println(data.temperature.getBatteryTemperature());
		System.out.println(data.temperature.getBatteryPercent());
		// The dashed lines divide the output into the before values, the printed setter results
		// and the after values.
		System.out.println("--------------------");
		data.motor.setBrakeValue(7);
		data.motor.setThrottle(90);
		data.distance.setFrontLeft_outer(80.9);
		data.distance.setFrontLeft_inner(80.7);
		data.distance.setFrontCenter(90.6);
		data.distance.setFrontRight_inner(100.7);
		data.distance.setFrontRight_outer(111.2);
		data.distance.setBackLeft(113.3);
		data.distance.setBackRight(115.6);
		data.distance.setBackCenter(117.8);
		data.speed.setSpeed(20.7);
		// Arguments follow the order the log window's upload handler uses for the two parts of its
		// comma-separated GPS text.
		data.key.setGPS(56.87, 78.09);
		// These three setters return a value, which is printed between the separators; the other
		// setters are called only for their effect.
		System.out.println(data.key.set_ON_OFF_Status(true));
		System.out.println(data.key.setBeeper(false));
		data.outer.setNote("HELLO");
		data.outer.setPhoneNumber("0900000000");
		data.outer.setSystemTime("2022-08-17 08:09:07");
		System.out.println(data.outer.setInternetCheck(true));
		// Weather is comma-separated text. Task1 reads part 0 as the temperature and part 2 as the
		// icon code, so this value would show 45.3°C with the 03d or 03n icon.
		data.outer.setWeather("45.3,Cloud,03");
		data.outer.setWarning("Alert");
		data.direction.setFrontGyro(35.3);
		data.direction.setBackGyro(45.3);
		data.direction.setDirectionLight(2);
		data.temperature.setAirHumidty(50.3);
		data.temperature.setAirTemperature(23.4);
		data.temperature.setMotorTemperature(25.6);
		data.temperature.setBatteryTemperature(26.7);
		data.temperature.setBatteryPercent(78.0);
		System.out.println("--------------------");
		// Uses the same getter order as the first block, so each line can be checked against the
		// value set above.
		System.out.println(data.motor.getBrakeValue());
		System.out.println(data.motor.getThrottle());
		System.out.println(data.distance.getFrontLeft_outer());
		System.out.println(data.distance.getFrontLeft_inner());
		System.out.println(data.distance.getFrontCenter());
		System.out.println(data.distance.getFrontRight_inner());
		System.out.println(data.distance.getFrontRight_outer());
		System.out.println(data.distance.getBackLeft());
		System.out.println(data.distance.getBackRight());
		System.out.println(data.distance.getBackCenter());
		System.out.println(data.speed.getSpeed());
		System.out.println(data.key.getGPS_plainText());
		System.out.println(data.key.getGPS_Latitude());
		System.out.println(data.key.getGPS_Longitude());
		System.out.println(data.key.get_ON_OFF_Status());
		System.out.println(data.key.getBeeper());
		System.out.println(data.outer.getNote());
		System.out.println(data.outer.getPhoneNumber());
		System.out.println(data.outer.getSystemTime());
		System.out.println(data.outer.getInternetCheck());
		System.out.println(data.outer.getWeather());
		System.out.println(data.outer.getWarning());
		System.out.println(data.direction.getFrontGyro());
		System.out.println(data.direction.getBackGyro());
		System.out.println(data.direction.getRotation());
		System.out.println(data.direction.getDirectionLight());
		System.out.println(data.temperature.getAirHumidty());
		System.out.println(data.temperature.getAirTemperature());
		System.out.println(data.temperature.getMotorTemperature());
		System.out.println(data.temperature.getBatteryTemperature());
		System.out.println(data.temperature.getBatteryPercent());

	}

}
