package unnamed;

import io.reactivex.Scheduler;

/**
 * Schedulers the presenters run their work on (io) and deliver results on (ui).
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
