/*
 * Thread with an empty run body, so a started instance finishes at once.
 */
package site;

class Task2 extends Thread {
    @Override
    public void run() {
    }
}
