/*
 * Row model holding a data element, its checked state (1 or 0) and a pending-action flag.
 */
package com.elsalin.kickcity.ui.people;

public class SocialActionItem<T> {
    public int state = 0;
    public boolean inProgress = false;
    public final T data;

    public SocialActionItem(T data, int state) {
        this.data = data;
        this.state = state;
    }
}
