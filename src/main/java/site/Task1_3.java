package site;

import javax.swing.JFrame;

class Task1_3 extends Thread {
    @Override
    public void run() {
        JFrame frame = CD_site_3_log.system;
        frame.setVisible(true);
        // Runs until its frame is disposed; an interrupt is only printed, then polling resumes.
        while (frame.isDisplayable()) {
            CD_site_3_log.change();
            try {
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
