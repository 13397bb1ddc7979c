package app.thread;

import android.os.Process;

class PriorityRunnable implements Runnable {
    final BackgroundTaskOwner owner;
    final Runnable runnable;

    PriorityRunnable(BackgroundTaskOwner owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Lower this thread to background priority before running the wrapped task
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Priority is never restored, so this thread keeps it for any later task.
        this.runnable.run();
    }
}
