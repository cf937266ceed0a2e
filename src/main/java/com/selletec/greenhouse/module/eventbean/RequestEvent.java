/*
 * Holds one public step string; the no-argument constructor leaves it null.
 */
package com.selletec.greenhouse.module.eventbean;

public class RequestEvent {

    public String step;

    public RequestEvent() {
    }

    public RequestEvent(String step) {
        this.step = step;
    }
}
