/*
 * Declares the RxJava schedulers callers obtain for computation, I/O and UI work.
 */
package com.garrotro.lovechat.tools.schedulers;

import io.reactivex.Scheduler;

/**
 * 统一的Schedulerprovider
 */

public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
