/*
 * Combines player controls, playback-state queries and event-listener access into one interface.
 */
package audio.player;

public interface PlayerApi extends PlayerControls, PlaybackState, PlayerEventSource {

}
