/*
 * Lays out a two-column form on the shared static frame in system: addBasic places a caption and
 * an empty value label for each of the 30 tags, and addTypingArea puts an editable text field
 * beside each row. Both methods add to system's content pane, so the frame must exist before
 * either is called. Rows 0 to 14 fill the left column and rows 15 to 29 the right, shifted by
 * width/2, with each row 50 pixels below the one before. main only opens the log window from the
 * site package.
 */
package ValvaVik;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class _1_Site_log {
	public static JFrame system;
	/**
	 * Sets the length of labels, textField and tag alike; tag holds exactly 30 entries, the last
	 * one empty.
	 */
	private static final int totalNo=30;
	private static JLabel[] labels = new JLabel[totalNo];
	public static String location = "/home/pi/Desktop/project/";
	private static JTextField[] textField = new JTextField[totalNo];
	final static String[] tag = {"煞車力道","手把數值","左前(外)距離","左前(內)距離","前方距離","右前(內)距離","右前(外)距離","左後距離","右後距離",
			"中後距離","車速","定位標點","開機狀態","蜂鳴器","提醒事項","手機號碼","設定時間","外網確認","天氣","line 提醒","前方陀螺儀","放向燈狀態","後方陀螺儀",
			"環境濕度","環境溫度","馬達溫度","電池溫度","電池電壓","網路連線",""};
	
	
	static void addBasic(int startx,int starty,int width,int height){
		
		for(int i=0;i<totalNo;i++){
			JLabel la = new JLabel(tag[i]);
			labels[i] = new JLabel("");
			// Only left-column rows add a separator, but each one spans width+1 pixels, so it also
			// underlines the right-column row at the same height.
			if(i<totalNo/2){
				la.setBounds(6, 6+50*i, 140, 32);
				labels[i].setBounds(136,6+50*i,70,32);
				JSeparator se = new JSeparator();
				se.setForeground(Color.DARK_GRAY);
				se.setBounds(-1, 35+50*i, width+1, 12);
				system.getContentPane().add(se);
			}
                        else{
                            // The row index restarts at 0 for the right column; for example, i=16
                            // gives y = 6+50*(16-15) = 56.
                            la.setBounds(6+width/2, 6+50*(i-totalNo/2), 140, 32);
                            labels[i].setBounds(136+width/2,6+50*(i-totalNo/2),70,32);
			}
                        la.setFont(new Font("Lucida Grande", Font.PLAIN, 15));
                        system.getContentPane().add(la);
                        labels[i].setFont(new Font("Lucida Grande", Font.PLAIN, 15));
                        system.getContentPane().add(labels[i]);
		}
	}
	static void change(){
	}
	public static void addTypingArea(int startx,int starty,int width,int height){
		for(int i=0;i<totalNo;i++){
			textField[i] = new JTextField();
			if(i<totalNo/2){
				textField[i].setBounds(196, 6+50*i, 130, 32);
			}
			else{
				
				// Uses the same row arithmetic as addBasic, so each field lines up with its
				// caption and value label.
				textField[i].setBounds(196+width/2, 6+50*(i-totalNo/2), 130, 32);
			}
			textField[i].setFont(new Font("Lucida Grande", Font.PLAIN, 15));
			textField[i].setColumns(10);
			system.getContentPane().add(textField[i]);	
		}
	}
	public static void main(String[] args){
		// The full Log Site window, which shows the stored values and writes them on UPLOAD.
		site.CD_site_3_log.main(args);
	}
	

}
