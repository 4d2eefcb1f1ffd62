/*
 * Shows the log window, then calls its change hook every 100 milliseconds, forever.
 */
package ValvaVik;

class Task1 extends Thread{
	public void run(){
		
		_1_Site_log.system.setVisible(true);
		while(true){
			_1_Site_log.change();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
	}

}
