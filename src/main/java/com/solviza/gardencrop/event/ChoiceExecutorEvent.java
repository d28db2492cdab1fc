package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.Executor;

/**
 * Carries the executor picked for a farm work.
 */
public class ChoiceExecutorEvent {
    private Executor executor;

    public ChoiceExecutorEvent(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
