/*
 * Stores one picked date; before setDate is called, the array holds three zeros.
 */
package bean;

/**
 * The date picked in the calendar dialog: year, month and day, as getDate() returns them.
 */
public class DateBean {
    private int[] date = new int[3];

    public void setDate(int year, int month, int day) {
        // Builds a new array each time, so an array returned earlier keeps the old date.
        date = new int[]{year, month, day};
    }

    public int[] getDate() {
        return date;
    }
}
