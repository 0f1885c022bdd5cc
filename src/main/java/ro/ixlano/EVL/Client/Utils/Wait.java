/*
 * Shows a row of 15 sunken cells beside a status label inside an etched group box, and passes
 * colour changes to a MyThread worker. The constructor builds the components before it creates the
 * worker, so every later call that uses thread finds it set. The first start launches the worker;
 * later starts only recolour it and call unlock. stop sets both colours to the system control
 * colour and clears the worker's running flag, and the label methods change only the text and the
 * title.
 */
package ro.ixlano.EVL.Client.Utils;

import com.roguewave.blend.border.v2_0.EtchedBorder;
import com.roguewave.blend.border.v2_0.ThreeDBorder;
import com.roguewave.blend.group.v2_0.GroupBox;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;

public class Wait extends GroupBox {

    /**
     * Together with cellWidth this sets the box width: 15 * 10 + 100 = 250 pixels.
     */
    private int cellNr = 15; // number of cells
    private int cellWidth = 10; // the cell whidth in pixel
    private MyThread thread = null;
    private Label label;
    /**
     * Needed because a Java Thread can be started only once; a second Thread.start would throw
     * IllegalThreadStateException.
     */
    private boolean threadStarted = false;

    public void stop() {
        try {
            thread.setCellColor(SystemColor.control, SystemColor.control);
            thread.running = false;
        } catch (Exception e) {
            System.out.println("ERROR in STOP the thread: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void setLabelWait() {
        label.setText("working...");
        label.repaint();
        this.setTitle("Please wait,");
        this.repaint();
    }

    public Wait() {
        this.setBackground(SystemColor.control);
        buildPanels();
        initThread();
    }

    public void setLabelDone() {
        label.setText("  Done! ");
        label.repaint();
        this.setTitle("");
        this.repaint();
    }

    public void start() {
        try {
            // After the first run, including after stop, the existing worker is resumed through
            // unlock and is not started again.
            if (threadStarted) {
                thread.setCellColor(Color.blue, Color.red);
                thread.unlock();
                return;
            }
            thread.setCellColor(Color.blue, Color.red);
            thread.start();
            threadStarted = true;
        } catch (Exception e) {
            System.out.println("ERROR in tsart the thread: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void initThread() {
        thread = new MyThread(this, cellNr);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setCellColor(SystemColor.control, SystemColor.control);
    }

    public void setSpeed(int speed) {
        thread.setSpeed(speed);
    } // setSpeed

    public Panel getPanel() {
        return this;
    }

    //build the groupBox (add the cells (*GroupBox less border))
    public void buildPanels() {
   // With a null layout every child keeps the absolute bounds given below.
   this.setLayout(null);

  this.setFont(new java.awt.Font("Arial", Font.BOLD, 9));
   this.setSize(cellNr * cellWidth + 100, 30);
  EtchedBorder etchedBorder = new EtchedBorder();
   etchedBorder.setPercentRounded(10);
   etchedBorder.setRaised(false);

   this.setBorder(etchedBorder);

    label = new Label("");
    label.setBounds(20, 14, 60, 10);
   label.setFont(new java.awt.Font("Arial", Font.BOLD, 9));

   this.add(label);

        // Cell i sits at x = 95 + 10 * i, so the 15 cells span x 95 to 245. That is right of the
        // label at 20 to 80 and inside the 250-pixel box.
        for (int i = 0; i < cellNr; i++) {
      GroupBox groupbox = new GroupBox();
      ThreeDBorder threedborder = new ThreeDBorder();
       threedborder.setRaised(false);

       groupbox.setBorder(threedborder);
       groupbox.setBackground(SystemColor.control);
       groupbox.setBounds(cellWidth * i + 95, 8, cellWidth, 15);

       this.add(groupbox);
        }

       this.validate();
    } // buildPanels

    public boolean isRunning() {
        return true;
    }

    public void setCellColor(Color c, Color fore) {
        thread.setCellColor(c, fore);
    }

    public void setLabel(String str) {
        label.setText(str);
    }

    public void setNewTitle(String str) {
        this.setTitle(str);
    }
} // End of WAIT
