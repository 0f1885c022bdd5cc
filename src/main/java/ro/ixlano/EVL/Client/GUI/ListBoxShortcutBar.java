package ro.ixlano.EVL.Client.GUI;

import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;
import com.roguewave.blend.listbox.v2_0.SearchableListBox;

/**
 * Implements the IShortcutBar interface.  
 *
 */
@SuppressWarnings("serial")
public class ListBoxShortcutBar extends SearchableListBox implements IShortcutBar{

  /**
   * Turns off the list box's automatic wrapping.
   */
  public ListBoxShortcutBar() {
    super();
    this.setAutoWrap(false);    
  }
  
  /**
  * Add a text item to the ShorcutBar; anything other than a String is ignored.
  * @param o the text to add
  * @param position the index on which to add the item
  */
  public void addItem(Object o,int position) {
    // Silently ignores non-String items, so callers get no error for wrong types.
    if ( (o instanceof String) == false)
      return;
    String s = (String)o;
    ListItem li = new ListItem();
    li.setText(s);
    this.insertItem(position, li);
  }
  

}
