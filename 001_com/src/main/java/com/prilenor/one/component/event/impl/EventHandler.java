package com.prilenor.one.component.event.impl;

import com.prilenor.one.component.event.CommonEvent;

public interface EventHandler {

    /**
     * Called once for each delivered event. EventHandlerBaseImpl forwards sink callbacks here.
     */
    public void handle(CommonEvent commonEvent);

}
