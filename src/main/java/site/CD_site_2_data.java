/*
 * Keeps a vehicle's sensor and control values as strings in three JSON files, named Float, String
 * and Control, inside one database folder, and exposes them through typed accessor groups. init
 * must run first, because it sets the static folder path that every read and write uses. Each
 * group reads through getdata, which parses the whole file and looks up one key. It writes through
 * putdata, which edits the file text in place or appends a new key. Getters that find a key
 * missing store a default through their setter and read again; setters check a range or format
 * first and print an error string when the check fails.
 */
package site;

import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class CD_site_2_data {//ALL VALUES SHOULD BE TESTED TO FIT THE DATA TYPE OF EACH MEMBER
	
	/**
	 * Printed when a setter rejects a value outside its allowed range; the setter then returns
	 * false without touching the file.
	 */
	private static String errString_1="ERROR(1) : Due to value too large or too small";
	/**
	 * Printed by _add each time a write finds no existing key and appends one.
	 */
	private static String errString_2="ERROR(2) : No ID found\nGenerated a new ID for this value";
	private static String errString_3="ERROR(3) : Data Type mismatch";
	
	/**
	 * Each group is an inner class built with this object; all of them share the static location,
	 * so they read and write the same files.
	 */
	public motor motor = new motor();
	public distance distance = new distance();
	public speed speed = new speed();
	public key key = new key();
	public outer outer = new outer();
	public direction direction = new direction();
	public temperature temperature = new temperature();
	
	private static String location_mac = "/Users/exampleuser/Desktop/CGU_project/project/";
	private static String location_pi = "/home/pi/Desktop/project/";
	/**
	 * Stays empty until init runs; paths are this prefix plus the type name plus "_database.json",
	 * so without init they resolve against the working directory.
	 */
	private static String location = "";
	/*************************************
	/
	/  MAIN METHOD ONLY FOR TESTING
	/
	/*************************************/
	public static void main(String args[])
	{
		// init must come before the getter and putter, which build their paths from the static
		// location.
		new CD_site_2_data().init();
		
		getdata getter=new getdata();
		System.out.println(getter._get("Float","N"));
		
		putdata putter = new putdata();
		putter._put("Float", "N", "283");
	}
	
	public void init(){
		// Only an os.name of exactly "Linux" selects the Pi folder; every other system falls back
		// to the other folder.
		if(System.getProperty("os.name").equals("Linux")){
			System.out.println("On PI");
			CD_site_2_data.location = location_pi;
		}else{
			System.out.println("On other testing device");
			CD_site_2_data.location = location_mac;
		}
		CD_site_2_data.location = System.getProperty("location", CD_site_2_data.location);	// -Dlocation=<folder>/ overrides
		// The subfolder is appended after the override, so a -Dlocation value names the parent of
		// database/, e.g. "/data/" gives "/data/database/". Each call rebuilds the path from the
		// start, so calling init twice does not double the suffix.
		CD_site_2_data.location += "database/";
	}
	
	/**********************************
	/
	/  CLASS getdata
	/
	/**********************************/
	private static class getdata{
		/**
		 * Parses the whole file on every call and returns the value for id cast to String. A
		 * missing key gives null, which callers treat as absent; a missing file, bad JSON or a
		 * non-string value ends in the catch and gives the empty string instead.
		 */
		private String _get(String type,String id){
			JSONParser parser = new JSONParser();

	        try (FileReader reader = new FileReader(location + type + "_database.json")) {
	            
	            JSONObject jsonObject = (JSONObject) parser.parse(reader);
	            
	            return (String) jsonObject.get(id);
	            
	        } catch (Exception e) {
	        	e.printStackTrace();
	        	return "";
	        }

		}
		String getFloatData(String id){
			return _get("Float",id);
		}
		String getStringData(String id){
			return _get("String",id);
		}
		String getControlData(String id){
			return _get("Control",id);
		}
	}
	
	/**********************************
	/
	/  CLASS putdata
	/
	/**********************************/
	private static class putdata{
		/**
		 * Edits the file as raw text rather than through the parser, so it only finds keys written
		 * as "id":"value" with no space around the colon. Example: with {"B":"12","A":"3"} and id
		 * B, dataF is {"B":", the rest is cut at its first quote to ","A":"3"}, and writing 40
		 * gives {"B":"40","A":"3"}.
		 */
		private boolean _put(String type,String id,String newdata){
			try{
				String data = new String(Files.readAllBytes(Paths.get(location + type + "_database.json")));
				
				// A key not found in exactly that form is treated as new and appended.
				if(!data.contains("\"" + id + "\":\"")){// original data not contain the id
					return _add(type,id,newdata);
				}else{// original one
					int idIndex = data.indexOf("\"" + id + "\":\"") + ("\"" + id + "\":\"").length();
					String dataF = data.substring(0, idIndex);
					data = data.substring(idIndex,data.length());
					// Drops the old value up to its next quote, which assumes the old value holds
					// no quote of its own.
					data = data.substring(data.indexOf("\""),data.length());
					data = dataF + newdata + data;
				}
				
				Files.write(Paths.get(location + type + "_database.json"), data.getBytes());
			}catch(Exception e1){
				e1.printStackTrace();
				return false;
			}
			return true;
		}
		/**
		 * Assumes the file's last character is the closing brace: it is cut off and replaced by a
		 * comma, the new pair and a fresh brace, so {"B":"1"} becomes {"B":"1","C":"x"}.
		 */
		private boolean _add(String type,String id,String newdata){
			System.out.println(errString_2);
			try{
				String data = new String(Files.readAllBytes(Paths.get(location + type + "_database.json")));
				data = data.substring(0, data.length()-1) + ",\"" + id + "\":\"" + newdata + "\"}";
				Files.write(Paths.get(location + type + "_database.json"), data.getBytes());
			}catch(Exception e1){
				e1.printStackTrace();
				return false;
			}
			return true;
		}
		boolean setFloatData(String id,String newdata){
			return _put("Float",id,newdata);
		}
		boolean setStringData(String id,String newdata){
			return _put("String",id,newdata);
		}
		boolean setControlData(String id, String newdata){
			return _put("Control",id,newdata);
		}
	}

	/**********************************
	/
	/  CLASS motor
	/
	/**********************************/
	class motor{
		
		private getdata getdata = new getdata();
		private putdata putdata = new putdata();
		
		/**
		 * Throttle lives under Float key B. A missing key is seeded with 0 and read again; text
		 * that is not an integer, such as "" from a failed read, makes parseInt throw and the
		 * result is -1.
		 */
		int getThrottle(){
			try{
				if(getdata.getFloatData("B") != null){
					return Integer.parseInt(getdata.getFloatData("B"));
				}else{
					setThrottle(0);
					return getThrottle();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return -1;
			}
		}
		/**
		 * Brake lives under Control key A; a missing key is seeded with 999, the value
		 * setBrakeValue accepts alongside 0 to 10.
		 */
		int getBrakeValue(){
			try{
				if(getdata.getControlData("A") != null){//ControlDataBase
					return Integer.parseInt(getdata.getControlData("A"));
				}else{
					setBrakeValue(999);
					return getBrakeValue();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return -1;
			}
		}
		
		Boolean setBrakeValue(int value){
			// 999 CHECK , 0~10 Brake Value
			if((value >= 0 && value <= 10) || value == 999){//ControlDataBase
				return putdata.setControlData("A",String.valueOf(value));
			}
			System.out.println(errString_1);
			return false;
		}
		/**
		 * Accepts -100 to 100 inclusive; the int is stored as plain digits, e.g. -25 as "-25".
		 */
		Boolean setThrottle(int value){
			if(value >= -100 && value <= 100){
				return putdata.setFloatData("B",String.valueOf(value));
			}
			System.out.println(errString_1);
			return false;
		}
		
	}
	/**********************************
	/
	/  CLASS distance
	/
	/**********************************/
	class distance{
		
		private getdata getdata = new getdata();
		private putdata putdata = new putdata();
		
		/**
		 * Shared reader for every Float key here and in temperature: a missing key is seeded with
		 * 0 and re-read, so its text becomes "0.0"; unparseable text yields -1.
		 */
		private double _getFloatData(String id){//also used by temperature
			try{
				if(getdata.getFloatData(id) != null){
					return Double.parseDouble(getdata.getFloatData(id));
				}else{
					_setFloatData(id, 0);
					return _getFloatData(id);
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return -1;
			}
		}
		
		private Boolean _setFloatData(String id, double value){//also used by temperature
			// The == compares references; it matches because setFrontCenter passes the literal
			// "F", and equal string literals are one interned object. F may range 0 to 600 and
			// every other key 0 to 300, the temperature keys included, so negative readings are
			// refused.
			if(id == "F"){		//massive range
				if(value > 600 || value < 0){
					System.out.println(errString_1);
					return false;
				}
			}else{
				if(value > 300 || value < 0){
					System.out.println(errString_1);
					return false;
				}
			}
			// Stored via String.valueOf, so 12 is written as "12.0".
			return putdata.setFloatData(id,String.valueOf(value));
		}
		
		double getFrontLeft_outer(){
			return _getFloatData("D");
		}
		double getFrontLeft_inner(){
			return _getFloatData("E");
		}
		double getFrontCenter(){
			return _getFloatData("F");
		}
		double getFrontRight_outer(){
			return _getFloatData("H");
		}
		double getFrontRight_inner(){
			return _getFloatData("G");
		}
		double getBackLeft(){
			return _getFloatData("I");
		}
		double getBackRight(){
			return _getFloatData("J");
		}
		double getBackCenter(){
			return _getFloatData("K");
		}
		
		Boolean setFrontLeft_outer(double value){
			return _setFloatData("D",value);
		}
		Boolean setFrontLeft_inner(double value){
			return _setFloatData("E",value);
		}
		Boolean setFrontCenter(double value){
			return _setFloatData("F",value);
		}
		Boolean setFrontRight_outer(double value){
			return _setFloatData("H",value);
		}
		Boolean setFrontRight_inner(double value){
			return _setFloatData("G",value);
		}
		Boolean setBackLeft(double value){
			return _setFloatData("I",value);
		}
		Boolean setBackRight(double value){
			return _setFloatData("J",value);
		}
		Boolean setBackCenter(double value){
			return _setFloatData("K",value);
		}
		
	}
	/**********************************
	/
	/  CLASS speed
	/
	/**********************************/
	class speed{
		
		private getdata getdata = new getdata();
		private putdata putdata = new putdata();
		
		double getSpeed(){
			try{
				if(getdata.getFloatData("L") !=null){
					return Double.parseDouble(getdata.getFloatData("L"));
				}else{
					setSpeed(0);
					return getSpeed();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return -1;
			}
		}
		/**
		 * Speed under Float key L is limited to 0 to 50 inclusive.
		 */
		Boolean setSpeed(double value){
			if(value > 50 || value < 0){
				System.out.println(errString_1);
				return false;
			}
			return putdata.setFloatData("L", String.valueOf(value));
		}
	}
	/****************************************
	/
	/  CLASS key
	/
	/****************************************/
	class key{
		
		private getdata getdata = new getdata();
		private putdata putdata = new putdata();
		
		
		/**
		 * GPS is kept as one "lat,lon" string under String key M; a missing key is seeded with
		 * "0.0,0.0".
		 */
		String getGPS_plainText(){//DataBase
			try{
				if(getdata.getStringData("M") !=null){
					return getdata.getStringData("M");
				}else{
					setGPS(0,0);
					return getGPS_plainText();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return "";
			}
		}
		double getGPS_Latitude(){
			String tempS = getGPS_plainText();
			// Takes the text before the first comma; the stored string must contain a comma,
			// otherwise substring gets -1 and throws out of this method.
			tempS = tempS.substring(0,tempS.indexOf(","));
			return Double.parseDouble(tempS);
		}
		double getGPS_Longitude(){
			String tempS = getGPS_plainText();
			// Takes the text after the first comma, e.g. "0.0,0.0" gives "0.0".
			tempS = tempS.substring(tempS.indexOf(",")+1,tempS.length());
			return Double.parseDouble(tempS);
		}
		
		Boolean setGPS(double lat,double lon){
			// The single | evaluates all four comparisons; any latitude beyond ±90 or longitude
			// beyond ±180 is refused.
			if(lat < -90 | lat > 90 | lon < -180 | lon > 180){
				System.out.println(errString_1);
				return false;
			}
			String send = String.valueOf(lat) + "," + String.valueOf(lon);
			return putdata.setStringData("M",send);

		}
		
		/**
		 * Reads Control key P as "1" or "0". Any other stored text is overwritten with "0" and
		 * reported as false; a missing key leaves result null, so equals throws and the catch
		 * returns false without writing.
		 */
		Boolean get_ON_OFF_Status(){
			try{
				String result = getdata.getControlData("P");
				if(result.equals("1")){ return true; }
				if(result.equals("0")){ return false; }
				
				set_ON_OFF_Status(false);
				return false;
				
			}catch(Exception e){
				e.printStackTrace();
				
				return false;
			}
		}
		
		/**
		 * Same scheme as the on/off status, on Control key Q.
		 */
		Boolean getBeeper(){
			try{
				String result = getdata.getControlData("Q");
				if(result.equals("1")){ return true; }
				if(result.equals("0")){ return false; }
				setBeeper(false);
				return false;
			}catch(Exception e){
				e.printStackTrace();
				
				return false;
			}
	
		}
		
		Boolean set_ON_OFF_Status(Boolean value){
			if(value)  { return putdata.setControlData("P","1");}
			if(!value) { return putdata.setControlData("P","0");}
			return false;
		}
		
		Boolean setBeeper(Boolean value){
			if(value)  { return putdata.setControlData("Q","1");}
			if(!value) { return putdata.setControlData("Q","0");}
			return false;
		}
		
	}
	
	/****************************************
	/
	/  CLASS outer
	/
	/****************************************/
	class outer{
		
		private getdata getdata = new getdata();
		private putdata putdata = new putdata();
		
		
		Boolean getInternetCheck(){
			try{
				// The internet flag is kept in the Float file under key ], as "1" or "0".
				String result = getdata.getFloatData("]"); 		//float
				if(result.equals("1")){ return true;}
				if(result.equals("0")){ return false;}
				setInternetCheck(false);
				return false;
			}catch(Exception e){
				e.printStackTrace();
				
				return false;
			}
		}
		
		String getSystemTime(){
			try{
				if(getdata.getStringData("Y") !=null){
					return getdata.getStringData("Y");
				}else{
					// The seed has two dashes and two colons, so it passes setSystemTime's check.
					setSystemTime("0-0-0 0:0:0");
					return getSystemTime();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return "";
			}
		}
		
		String getPhoneNumber(){
			try{
				if(getdata.getStringData("C") !=null){
					return getdata.getStringData("C");
				}else{
					setPhoneNumber("");
					return getPhoneNumber();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return "";
			}
		}
		
		String getNote(){
			try{
				if(getdata.getStringData("O") !=null){
					return getdata.getStringData("O");
				}else{
					setNote("");
					return getNote();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return "";
			}
		}
		
		String getWeather(){
			try{
				if(getdata.getStringData("^") !=null){
					return getdata.getStringData("^");
				}else{
					setWeather("");
					return getWeather();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return "";
			}
		}
		
		String getWarning(){
			try{
				if(getdata.getControlData("[") !=null){
					return getdata.getControlData("[");
				}else{
					setWarning("");
					return getWarning();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return "";
			}
		}
		
		
		Boolean setInternetCheck(Boolean value){
			if(value)  { return putdata.setFloatData("]","1");}
			if(!value) { return putdata.setFloatData("]","0");}
			return false;
		}
		
		Boolean setSystemTime(String value){//must be format : [YYYY-MM-DD HH:MM:SS]
			// Only separator counts are checked, not digits or order: "x-y-z 1:2:3" passes, as
			// does any text with exactly two of each.
			if(string_count(value,'-') == 2 & string_count(value,':') == 2){
				return putdata.setStringData("Y",value);
			}
			System.out.println(errString_3);
			return false;
		}
		
		Boolean setPhoneNumber(String value){
			return putdata.setStringData("C",value);
		}
		
		Boolean setNote(String value){
			return putdata.setStringData("O",value);
		}
		Boolean setWarning(String value){
			return putdata.setControlData("[",value);
		}
		/**
		 * Empty text is stored as is, which lets getWeather seed a missing key; otherwise exactly
		 * two commas are required, e.g. "rain,18,70".
		 */
		Boolean setWeather(String value){//must be format : [weather,temperature,humidty]
			if(value.equals("")){
				return putdata.setStringData("^", value);
			}else{
				if(string_count(value,',') == 2){
					return putdata.setStringData("^", value);
				}
				System.out.println(errString_3);
				return false;
			}
		}
		
	}
	
	/****************************************
	/
	/  CLASS direction
	/
	/****************************************/
	class direction{
		
		private getdata getdata = new getdata();
		private putdata putdata = new putdata();
		double getFrontGyro(){
			try{
				if(getdata.getFloatData("R") !=null){
					return Double.parseDouble(getdata.getFloatData("R"));
				}else{
					setFrontGyro(0);
					return getFrontGyro();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return -1;
			}
		}
		double getBackGyro(){
			try{
				if(getdata.getFloatData("S") !=null){
					return Double.parseDouble(getdata.getFloatData("S"));
				}else{
					setBackGyro(0);
					return getBackGyro();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return -1;
			}
		}
		Double getRotation(){
			// -1 is the getters' failure result, so a stored reading of exactly -1 is reported the
			// same way. Each getter call rereads its file, so the check and the subtraction read
			// separately.
			if(getBackGyro() == -1 || getFrontGyro() == -1){
				return (double)-1;
			}
			// Positive when the back gyro reads higher, e.g. back 30 and front 10 give 20.
			return getBackGyro() - getFrontGyro(); 
		}
		/**
		 * Light code under Control key T; a missing key is seeded with 0.
		 */
		int getDirectionLight(){
			try{
				if(getdata.getControlData("T") !=null){
					return Integer.parseInt(getdata.getControlData("T"));
				}else{
					setDirectionLight(0);
					return getDirectionLight();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				return -1;
			}
			
		}
		
		Boolean setFrontGyro(double value){
			return putdata.setFloatData("R",String.valueOf(value));
		}
		Boolean setBackGyro(double value){
			return putdata.setFloatData("S",String.valueOf(value));
		}
		// 0 : Nothing
		// 1 : Saving LEFT turning light
		// 2 : Turning off LEFT turning light
		// 3 : Saving RIGHT turning light
		// 4 : Turning off RIGHT turning light
		// 5 : Saving BRAKE turning light
		// 6 : Turning off BRAKE turning light
		
		final int DIRECTION_LEFT_ON     = 1;
		final int DIRECTION_LEFT_OFF    = 2;
		final int DIRECTION_RIGHT_ON    = 3;
		final int DIRECTION_RIGHT_OFF   = 4;
		final int DIRECTION_BRAKE_ON    = 5;
		final int DIRECTION_BRAKE_OFF   = 6;
		Boolean setDirectionLight(int value){
			// Accepts 0 to 6: the nothing code plus the six constants above.
			if(value > 6 | value < 0){//ControlDataBase
				System.out.println(errString_1);
				return false;
			}
			return putdata.setControlData("T",String.valueOf(value));
		}
		
		
	}
	
	/****************************************
	/
	/  CLASS temperature
	/
	/****************************************/
	class temperature{
		
		distance distance;
		/**
		 * Owns a distance instance to reuse its private Float reader and writer, reachable because
		 * both are nested in one outer class; keys N, U, V, W and X therefore share its 0 to 300
		 * limit.
		 */
		temperature(){
			distance = new distance();
		}
		
		double getAirHumidty(){
			return distance._getFloatData("N");
		}
		double getAirTemperature(){
			return distance._getFloatData("U");
		}
		double getMotorTemperature(){
			return distance._getFloatData("V");
		}
		double getBatteryTemperature(){
			return distance._getFloatData("W");
		}
		double getBatteryPercent(){
			return distance._getFloatData("X");
		}
		
		Boolean setAirHumidty(double value){
			return distance._setFloatData("N", value);
		}
		Boolean setAirTemperature(double value){
			return distance._setFloatData("U", value);
		}
		Boolean setMotorTemperature(double value){
			return distance._setFloatData("V", value);
		}
		Boolean setBatteryTemperature(double value){
			return distance._setFloatData("W", value);
		}
		Boolean setBatteryPercent(double value){
			return distance._setFloatData("X", value);
		}
	}
	
	
	/*****************************************
	/  Private method ONLY FOR INTERNAL USE! */
	
	private int string_count(String string,char c){
		// Counts each occurrence of c, e.g. "a-b-c" with '-' gives 2; used by the format checks in
		// outer.
		char[] stringCA = string.toCharArray();
		int count=0;
		for(int i=0;i<string.length();i++){
			if(stringCA[i] == c)count++;
		}
		return count;
	}
}
