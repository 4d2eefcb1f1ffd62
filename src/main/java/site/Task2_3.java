/*
 * Thread whose run does nothing; starting it ends the thread without any work.
 */
package site;

class Task2_3 extends Thread {
    @Override
    public void run() {
    }
}
