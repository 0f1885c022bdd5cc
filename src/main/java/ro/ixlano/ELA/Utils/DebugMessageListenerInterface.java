/*
 * Callback for anything that accepts debug text through a single method.
 */
package ro.ixlano.ELA.Utils;

public interface DebugMessageListenerInterface {

	public void showDebugMessage(String message);

}
