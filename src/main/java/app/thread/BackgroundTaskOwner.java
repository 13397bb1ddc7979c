package app.thread;

/** The owner of a background task that PriorityRunnable wraps. */
interface BackgroundTaskOwner {
}
