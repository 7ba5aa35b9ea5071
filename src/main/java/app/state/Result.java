/*
 * Holds a value of any type together with a flag saying whether the work producing it has
 * finished. The error message field is read from the application's resources when the class is
 * first loaded, so the application context must exist by then.
 */
package app.state;

import nz.co.zenteto.GeoZoneApplication;
import nz.co.zenteto.R;

public class Result<E> {
    static final String ohNoSomethingWentWrong = GeoZoneApplication.getContext().getResources().getString(R.string.error_something_went_wrong);

    private boolean complete;
    private E value;

    public E getValue()
    {
        return value;
    }

    public boolean isComplete()
    {
        return complete;
    }

    public void setValue(E value)
    {
        this.value = value;
    }

    public void setComplete(boolean complete)
    {
        this.complete = complete;
    }
}
