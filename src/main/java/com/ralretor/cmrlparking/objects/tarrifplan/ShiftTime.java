/*
 * An immutable value: the constructor sets all three fields and no setters exist.
 */
package com.ralretor.cmrlparking.objects.tarrifplan;

/**
 * One shift of the parking area as the shift-wise details list it: its name and its start and
 * end times.
 */
public class ShiftTime {
    private String shiftName;
    /**
     * Start and end are text as given; nothing parses them or checks that end follows start.
     */
    private String startTime;
    private String endTime;

    public ShiftTime(String shiftName, String startTime, String endTime) {
        this.shiftName = shiftName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
