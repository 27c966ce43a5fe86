/*
 * Callbacks reporting start and finish with an agree_id, user name and two positions.
 */
package app.listener;

public interface PositionListener {

     void onStarted(int agree_id, String userName, int subParentPos, int parentPos);

     void onFinished(int agree_id, String userName, int subParentPos, int parentPos);

}
