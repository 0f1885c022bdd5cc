/*
 * Panel that paints one AWT image at its top-left corner; the file-name constructor blocks on a
 * MediaTracker until loading ends, while setImage only swaps the reference without waiting or
 * repainting.
 */
package ro.ixlano.EVL.Client.Utils;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

/**
* This class implements an Image Display
*/

public class ImgDisplay extends Panel {
 private Image img;
 public ImgDisplay(String fname) {
	img=getToolkit().getImage(fname);
     MediaTracker tracker=new MediaTracker(this);
	tracker.addImage(img,0);
     // Interruption is swallowed, so construction can finish with the image still partly loaded.
     try {tracker.waitForID(0);} catch (InterruptedException ex) {}
	repaint();
   }
 public ImgDisplay(Image img) {
	this.img=img;
   }
 public void paint(Graphics g) {
	g.setFont(new Font("Arial",Font.PLAIN,8));
     g.drawImage(img,0,0,this);
   }
  public void setImage(String fname) {
     img=getToolkit().getImage(fname);
     }
  public void setImage(Image img) {
     this.img=img;
     }
}
