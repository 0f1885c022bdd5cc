/*
 * Contract for a named panel that a container can initialise and fetch for display.
 */
package ro.ixlano.EVL.Client.MainContainers;

import java.awt.Panel;

public interface AssociatedObjectInterface {
	public String getName();
	public void init();
	public void setPanel(Panel father);
	public Panel getPanel();
}
