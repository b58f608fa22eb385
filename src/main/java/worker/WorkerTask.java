/*
 * Runnable that carries a code and its worker; running it marks the worker started when the code
 * is 0 and does nothing for any other code.
 */
package worker;

/**
 * One task for a worker; code 0 starts it.
 */
public final class WorkerTask implements Runnable {
    public final int code;
    public final Worker worker;

    public WorkerTask(int code, Worker worker) {
        this.code = code;
        this.worker = worker;
    }

    @Override
    public void run() {
        if (code == 0) {
            worker.started = true;
        }
    }
}
