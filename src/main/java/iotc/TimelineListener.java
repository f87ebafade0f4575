/*
 * Single-method callback that receives an int timestamp.
 */
package iotc;

public interface TimelineListener {

    public void RollBackToCurrentTimecallback(int timestamp);
}
