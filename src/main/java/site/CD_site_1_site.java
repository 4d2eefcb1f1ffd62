/*
 * Builds an 800x480 dashboard frame and a full-screen warning frame from static Swing components,
 * and paints a colored speed arc on one panel. main runs data.init, then init, which picks the
 * base folder, then initOrigionalSite, which loads images and setting.json relative to that
 * folder, then initWarningSite, and finally starts Task1 and Task2. The labels, buttons, data and
 * speed4arc are static fields shared with those threads. The buttons write shared state: the lock
 * button sets the motor brake value, the phone button stamps Task1.warningbuttontime, and the
 * warning button clears it again.
 */
package site;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileReader;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class CD_site_1_site extends JPanel {
	static JFrame system;
	/**
	 * The warning frame is built by initWarningSite without being shown; its button hides it
	 * again.
	 */
	static JFrame system2;
	static JLabel I_wifi = new JLabel("");
	static JLabel I_weather = new JLabel("");
	static JLabel L_note = new JLabel("Note will be show here");
	static JLabel L_subnote = new JLabel("SubNote will be show here");
	static JLabel L_time = new JLabel("12:12");
	static JLabel L_temp = new JLabel("20°C");
	static JLabel L_speed = new JLabel("0");
	static JLabel L_battery = new JLabel("0%");
	static JLabel I_battery = new JLabel("");
	static JButton B_shutdown = new JButton("關機");
	static JButton B_lock = new JButton("解鎖");                  
	/**
	 * The single panel that paints the arc; it is placed on the dashboard at 320,170 with a size
	 * of 160x160.
	 */
	static CD_site_1_site speedcircle = new CD_site_1_site();
	/**
	 * The countdown text is built once, from Task1.warninglast as it stands when this class loads.
	 */
	static JButton B_warning = new JButton("<html>&nbsp;&nbsp;&nbsp;&nbsp;危險發生<br />通知緊急聯絡人<br />&nbsp;&nbsp;&nbsp;"+Task1.warninglast+"秒內取消</html>");
	static CD_site_2_data data = new CD_site_2_data();
	/**
	 * Holds the event time of the latest press on the shutdown button, and 0 after any release.
	 */
	static long mousePressedTime;
	/**
	 * Holds the time at which L_subnote's text was last changed.
	 */
	static long subTitleTime;
        private static String location_mac = "/Users/demo/Desktop/school_project/project/";
	private static String location_pi = "/home/pi/Desktop/project/";
	static String location = "";
	
	/**
	 * A value of -1 means no speed has been read yet, and paintComponent draws no arc for it.
	 */
	static int speed4arc = -1;
	
	public CD_site_1_site(){
		setBackground(Color.WHITE);
	}
	public void paintComponent(Graphics g){		
		super.paintComponent(g);	// clears the old arc to the white background
		
		// Every paint draws the whole arc, as Swing asks of an opaque panel; only -1 draws none.
		if(speed4arc == -1){
			return;
		}
		
		Graphics2D g2 = (Graphics2D)g;
		System.out.println("Repaint_speed");
		
		g2.setStroke(new BasicStroke(10.0f));
		
		// Values above 12 are clamped and written back to the static field, so the stored speed
		// becomes 12. Integer speeds 11 and up draw red, 6 to 10 orange, and 5 or less green.
		if (speed4arc > 12){
			speed4arc = 12;
			g2.setColor(Color.RED);
		}else if( 10 < speed4arc ){			
			g2.setColor(Color.RED);
		}else if( 5 < speed4arc){
			g2.setColor(Color.ORANGE);
		}else {
			g2.setColor(Color.GREEN);
		}
		
		// The arc always ends at 220 degrees, and its start moves 17 degrees lower for each unit
		// of speed. Speed 0 gives start 204 and extent 16; speed 12 gives start 0 and extent 220.
		g2.drawArc(5, 5, 150, 150, 204-speed4arc*17, 16+speed4arc*17);
		
		
		// Rounds half up; for example, 3.5 becomes floor(4.0) = 4.
		L_speed.setText(String.valueOf((int)Math.floor(data.speed.getSpeed()+0.5)));
	}
	
	
	/**
	 * Sleeps the calling thread; an interrupt is printed and the method returns early.
	 */
	static void wait(int time){
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {e.printStackTrace();}
	}
	public static void init(){
		// Only an exact os.name of "Linux" selects the Pi folder; every other name selects the
		// other path.
		if(System.getProperty("os.name").equals("Linux")){	//  select location
			System.out.println("On PI");
			location=location_pi;
		}else{
			System.out.println("On other testing device");
			location=location_mac;
		}
		// The override wins over both defaults and must end with a slash, because file names such
		// as "src/..." are appended to it directly.
		location=System.getProperty("location", location);	// -Dlocation=<folder>/ overrides
	}
	public static void initOrigionalSite(){
		system = new JFrame();
        system.setTitle("DASHBOARD");
        system.getContentPane().setBackground(Color.WHITE);
        system.setBounds(0, 0, 800, 480);
        system.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        system.getContentPane().setLayout(null);
        system.setAlwaysOnTop(true);
        
        I_wifi.setBounds(17, 6, 72, 67);
        system.getContentPane().add(I_wifi);
        
        I_weather.setBounds(12, 76, 80, 75);
        system.getContentPane().add(I_weather);
        
        //設定附註
		L_subnote.setHorizontalAlignment(SwingConstants.CENTER);
		L_subnote.setFont(new Font("Lucida Grande", Font.PLAIN, 20));
		L_subnote.setBounds(193, 60, 449, 60);
		L_subnote.setForeground(Color.green);
		L_subnote.setText("代步車已鎖定，請放心");
		subTitleTime = System.currentTimeMillis();
		system.getContentPane().add(L_subnote);

		//設定訊息
		L_note.setHorizontalAlignment(SwingConstants.CENTER);
		L_note.setFont(new Font("Lucida Grande", Font.PLAIN, 25));
		L_note.setBounds(193, 21, 449, 60);
		L_note.setText("*請連接網路來接收叮嚀*");
		system.getContentPane().add(L_note);		
		
		
		//設定時間
        L_time.setFont(new Font("Lucida Grande", Font.PLAIN, 30));
        L_time.setBounds(102, 2, 89, 67);
        system.getContentPane().add(L_time);
        
        //設定溫度
        L_temp.setFont(new Font("Lucida Grande", Font.PLAIN, 30));
        L_temp.setBounds(102, 80, 89, 67);
        system.getContentPane().add(L_temp);
        
        JLabel L_kmhr = new JLabel("km/hr");
        L_kmhr.setFont(new Font("Lucida Grande", Font.PLAIN, 20));
        L_kmhr.setBounds(480, 265, 66, 25);
        system.getContentPane().add(L_kmhr);
        
        //設定速度
	    L_speed.setHorizontalAlignment(SwingConstants.CENTER);
	    L_speed.setFont(new Font("Lucida Grande", Font.PLAIN, 40));
	    L_speed.setBounds(365, 196, 66, 95);
	    system.getContentPane().add(L_speed);
	    
	    //設定電池電量文字
	    L_battery.setHorizontalAlignment(SwingConstants.CENTER);
	    L_battery.setFont(new Font("Lucida Grande", Font.PLAIN, 37));
	    L_battery.setBounds(40, 153, 100, 95);
	    system.getContentPane().add(L_battery);
        
        //設定關機按鈕
		B_shutdown.setFont(new Font("Lucida Grande", Font.PLAIN, 30));
		B_shutdown.setBounds(44, 260, 100, 60);
		// A nonzero mousePressedTime means the button is being held, since the moment it was
		// pressed; each release sets it back to 0 and shows the hint to hold for 5 seconds.
		B_shutdown.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				System.out.println("Mouse Pressed");
				mousePressedTime = e.getWhen();
				System.out.println(e.getWhen());
			}
			public void mouseReleased(MouseEvent e) {
				mousePressedTime = 0;
				L_subnote.setForeground(Color.blue);
				L_subnote.setText("若要關機請長壓5秒！");
				subTitleTime = System.currentTimeMillis();			
			}
		});
		
		system.getContentPane().add(B_shutdown);
		
        //設定解鎖按鈕
		B_lock.setFont(new Font("Lucida Grande", Font.PLAIN, 40));
		B_lock.setBounds(245, 362, 317, 60);
		B_lock.setBackground(Color.ORANGE);
		B_lock.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				// The button's own text stands for the state. Text "鎖定" means the vehicle is
				// running, so a click locks it: brake 0 and the shutdown button shown. Otherwise
				// the click unlocks it: brake 999 and the shutdown button hidden.
				if(B_lock.getText().equals("鎖定")){
					B_lock.setText("解鎖");
					B_lock.setBackground(Color.ORANGE);
					B_shutdown.setVisible(true);
					data.motor.setBrakeValue(0);
					L_subnote.setForeground(Color.green);
					L_subnote.setText("代步車已鎖定，請放心");
					subTitleTime = System.currentTimeMillis();
				}else{
					B_lock.setText("鎖定");
					B_lock.setBackground(Color.green);
					B_shutdown.setVisible(false);
					data.motor.setBrakeValue(999);
					L_subnote.setForeground(Color.red);
					L_subnote.setText("代步車已啟動，請小心駕駛");
					subTitleTime = System.currentTimeMillis();
					// Checked only once, at the moment of unlocking; above 2 the button is
					// disabled, so it cannot be pressed while moving at that speed.
					if(data.speed.getSpeed() > 2){
						B_lock.setEnabled(false);
					}else{
						B_lock.setEnabled(true);
					}
				}
			}
		});
		system.getContentPane().add(B_lock);
		
		//設定電話按鈕
		JButton B_phone = new JButton("電話");
        B_phone.setFont(new Font("Lucida Grande", Font.PLAIN, 25));
        B_phone.setBounds(44, 362, 111, 60);
        B_phone.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent event) {
        		// Stamps the current time into Task1's shared field; the warning frame's button
        		// sets it back to 0.
        		Task1.warningbuttontime=System.currentTimeMillis();
        	}
        });
        system.getContentPane().add(B_phone);
		      
        
       //設定電池電量圖示
        ImageIcon imageIconbattery = new ImageIcon(new ImageIcon(location+"src/battery _ w.png").getImage().getScaledInstance(160, 67, Image.SCALE_SMOOTH));
        I_battery.setIcon(imageIconbattery);
        I_battery.setBounds(17, 165, 160, 67);
        system.getContentPane().add(I_battery);
        
        ImageIcon imageIconwifi = new ImageIcon(new ImageIcon(location+"src/wifi/N_w.png").getImage().getScaledInstance(57, 57, Image.SCALE_SMOOTH));
        I_wifi.setIcon(imageIconwifi);
        I_wifi.setBounds(17, 10, 57, 57);
        system.getContentPane().add(I_wifi);
        
        // Clears any weather icon and enlarges the label's bounds to 100x100.
        I_weather.setIcon(null);
        I_weather.setBounds(5, 70, 100, 100);
        system.getContentPane().add(I_weather);
        
        JComboBox S_usually = new JComboBox();
        
        S_usually.setBounds(595, 93, 170, 27);
        system.getContentPane().add(S_usually);

        JLabel I_direc = new JLabel("");
        ImageIcon imageIcondirection=new ImageIcon(new ImageIcon(location+"src/direction/front_w.png").getImage().getScaledInstance(160, 210, Image.SCALE_SMOOTH));
        I_direc.setIcon(imageIcondirection);
        I_direc.setBounds(605, 143, 160, 210);
        system.getContentPane().add(I_direc);
       
        
        JButton B_log=new JButton("LOG");
        B_log.setFont(new Font("Lucida Grande", Font.PLAIN, 25));
        B_log.setBounds(630, 22, 111, 60);
        

        // The LOG button stays hidden unless setting.json's "edit" value is "OK". A missing file,
        // a parse error or a missing key all throw here, and the catch leaves it hidden.
        B_log.setVisible(false);
      
        try (FileReader reader = new FileReader(location+"database/setting.json")) {
			JSONObject jsonObject = (JSONObject) new JSONParser().parse(reader);
            B_log.setVisible(((String) jsonObject.get("edit")).equals("OK"));
        } catch (Exception e) {
			e.printStackTrace();
        }
        
        B_log.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				
				// Opens the log window with null arguments.
				CD_site_3_log.main(null);
			    
			}
		});
        system.getContentPane().add(B_log);
        
       //導航場景
        
        JButton B_direction=new JButton("開始導航");
        B_direction.setFont(new Font("Lucida Grande", Font.PLAIN, 25));
        B_direction.setBounds(630, 362, 111, 60);
        B_direction.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
			}
		});
        system.getContentPane().add(B_direction);
        JLabel p=new JLabel("");
        p.setIcon(new ImageIcon(location + "/src/direction/front.png"));
       p.setBounds(605, 143, 160, 210);
       system.getContentPane().add(p);
        
       // The arc's bounding box, 5 to 155, fits inside this 160x160 panel.
       speedcircle.setBounds(320, 170, 160, 160);
       system.getContentPane().add(speedcircle);
       
        // Called last, after every component has been added to the frame.
        system.setVisible(true);
        System.out.println("SHOW");
	}
        public static void initWarningSite(){
            system2 = new JFrame();
            system2.setTitle("WARING");
            system2.getContentPane().setBackground(Color.WHITE);
            system2.setBounds(0, 0, 800, 480);
            system2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            system2.getContentPane().setLayout(null);
            system2.setAlwaysOnTop(true);
        
            //設定危險按鈕
            B_warning.setHorizontalAlignment(SwingConstants.CENTER);
            B_warning.setFont(new Font("Lucida Grande", Font.PLAIN, 65));
            // The button fills the whole frame, so a touch anywhere hides the frame, clears
            // warningbuttontime and resets warninglast to 8.
            B_warning.setBounds(0, 0, 800, 480);
            B_warning.setBackground(Color.red);
            B_warning.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent event) {
                    system2.setVisible(false);
                    Task1.warningbuttontime=0;
                    Task1.warninglast=8;
                }
            });
            system2.getContentPane().add(B_warning);
    }
	/**
	 * The order matters: location must be set before initOrigionalSite loads files, and both
	 * frames exist before the two threads start.
	 */
	public static void main(String[] agrs){
		data.init();
		init();
		initOrigionalSite();
		initWarningSite();
		Task1 t1 = new Task1();
		Task2 t2 = new Task2();
		t1.start();
		t2.start();
	}
}
