/*
 * Plain holder for one bell entry; the constructor's name parameter fills bellName, and all four
 * fields stay public and mutable.
 */
package cn.sylato.bean;

/**
 * A doorbell attached to a box, as the box's bell list reports it. type 0 is the free slot used
 * to add a new bell.
 */
public class BoxBell {

    public String bellUid;
    public String bellName;
    public int state;
    public int type;

    public BoxBell(String bellUid, String name, int state, int type) {
        this.bellUid = bellUid;
        this.bellName = name;
        this.state = state;
        this.type = type;
    }
}
