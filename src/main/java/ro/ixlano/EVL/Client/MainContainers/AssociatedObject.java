package ro.ixlano.EVL.Client.MainContainers;

/**
 * This class will hold the associated objects (panels)
  */
public class AssociatedObject {

	private Object parent;
	private Object object;
	
	public Object getObject() {
		return object;
	}
	
	public void setParent(Object parent) {
		this.parent = parent;
	}
	public Object getParent() {
		return parent;
	}
	public void setObject(Object object) {
		this.object = object;
	}
}
