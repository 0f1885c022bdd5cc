/*
 * Callback contract: an implementor releases its resources when shutdown() is invoked.
 */
package ro.ixlano.EVL.Shutdown;

public interface ShutdownListener {
	public void shutdown();
}
