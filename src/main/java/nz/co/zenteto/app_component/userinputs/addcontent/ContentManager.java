/*
 * Wraps the flow activity's user input so the flow's steps read and write its entity, place id and
 * type through one object; every call reads the activity's current input, so nothing is cached
 * here.
 */
package nz.co.zenteto.app_component.userinputs.addcontent;

import app.userinput.model.Identifiable;

/**
 * Gives the steps of an add-content flow access to the input the flow builds: the content being
 * edited, the place it belongs to and the input type.
 */
public class ContentManager {

  private final AddContentFlowActivity activity;

  public ContentManager(AddContentFlowActivity activity) {
    this.activity = activity;
  }

  public Identifiable getContent() {
    return activity.getUserInput().getEntity();
  }

  public void setContent(Identifiable content) {
    activity.getUserInput().setEntity(content);
  }

  /** The place's id, kept on the input as onCreate stores a passed place; 0 when none. */
  public long getPoiId() {
    Long poiId = activity.getUserInput().getPoiId();
    // A null place id on the input reads as 0, so callers test for 0 rather than null.
    return poiId != null ? poiId : 0L;
  }

  public void setPoiId(long poiId) {
    activity.getUserInput().setPoiId(poiId);
  }

  /** The input type ("photo", "comment", "poi_photo", "problem", "shout_out"). */
  public String getInputText() {
    return activity.getUserInput().getType();
  }
}
