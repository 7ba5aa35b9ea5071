/*
 * Parcelable model with a nullable boxed id, serialized through UserInputableSerializer.
 */
package app.userinput.model;

import android.os.Parcelable;

import app.userinput.serial.UserInputableSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = UserInputableSerializer.class)
public interface Identifiable extends Parcelable {
    Long getId();
}
