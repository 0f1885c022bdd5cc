package ro.ixlano.EVL.Client.GUI;

import java.awt.event.ItemListener;

/**
 * Interface for implementing a ShortcutBar. 
 *
 */
public interface IShortcutBar {
  /**
  * Add a component to the ShorcutBar.
  * @param o the component to add
  * @param position the index on which to add the item
  */
  public void addItem(Object o,int position);

  /**
  * Delete a component from the ShorcutBar.
  * @param position the index of the item to delete
  */
  public void delItem(int position);

  /**
  * Return the items that were added to the component.
  */
  public String[] getItems();

  /**
  * The index of the selected item.
  */
  public int getSelectedIndex();

  /**
  * Add an item listener to the component
  * @param l the listener
  */
  public void addItemListener(ItemListener l);
}
