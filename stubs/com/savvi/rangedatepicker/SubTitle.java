// Stand-in for com.savvi.rangedatepicker.SubTitle of the range date picker library (not served):
// a small label shown under one day of the calendar (minified in the app code as i_2).
package com.savvi.rangedatepicker;

import java.util.Date;

public class SubTitle {
    private final Date date;
    private final String title;

    public SubTitle(Date date, String title) {
        this.date = date;
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}
