/*
 * Single-method callback that receives an int item position.
 */
package iotc;

public interface ItemClickListener {

    public void TimeLinePlayStatecallback(int position);
}
