package com.fennovo.xplan.event;

/**
 * Marks a fragment or activity that BaseFragment / BaseActivity register on the default EventBus.
 */
public interface IEventBus {
    void onEvent(ActionEvent event);
}
