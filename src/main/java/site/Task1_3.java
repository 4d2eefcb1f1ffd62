package site;

class Task1_3 extends Thread {
    @Override
    public void run() {
        CD_site_3_log.system.setVisible(true);
        // Never exits; an interrupt is only printed, then polling resumes.
        while (true) {
            CD_site_3_log.change();
            try {
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
