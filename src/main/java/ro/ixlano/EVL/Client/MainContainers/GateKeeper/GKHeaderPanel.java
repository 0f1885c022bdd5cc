/*
 * Builds a fixed-layout settings sidebar for the statistics screen and turns its time selection
 * into date strings. The constructor runs buildHeader once, which creates every widget. The
 * Period/Interval radio pair then swaps which controls are visible through itemStateChanged, and
 * getStartDate/getEndDate read whichever mode is selected. The owning GKStatisticGUI must be
 * attached with setParent before the proceed and level buttons reach it. It fills the Info box
 * through the set...Label methods and picks which level buttons show through
 * setLevelN/removeLevelN.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import com.roguewave.blend.button.v2_0.BBase;
import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.combo.v2_0.ComboBox;
import com.roguewave.blend.combo.v2_0.ComboBoxOld;
import com.roguewave.blend.combo.v2_0.OBCalendar;
import com.roguewave.blend.group.v2_0.GroupBox;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Calendar;

import ro.ixlano.EVL.Utils.Constants;

public class GKHeaderPanel extends Panel implements ItemListener, ActionListener {


    private CheckboxGroup checkGroupDate;
    private Checkbox checkB_Period;
    private Checkbox checkB_Interval;
    public ComboBoxOld combo_date;
    private Label last;
    private Label l_from;
    private Label l_to;
    private OBCalendar from;
    private OBCalendar to;
    private GKStatisticGUI parent;
    private BitmapButton send;
    private BitmapButton level1;
    private BitmapButton level2;
    private BitmapButton level3;
    private GroupBox levels;
    private GroupBox labels;
    private Label bDate;
    private Label eDate;
    private TextField serverName;
    private TextField targetName;

    /**
     * The server name field is read-only, so this setter is the only way its text changes.
     */
    public void setServerNameLabel(String s) {
        serverName.setText(s);
    }

    /**
     * validate re-lays out the group after the change; AWT's Container.remove leaves the group
     * unchanged if the button is not currently in it.
     */
    public void removeLevel3() {
        levels.remove(level3);
        levels.validate();
    }

    /**
     * BorderLayout lets the settings group fill the whole panel, and buildHeader runs here so
     * every widget field is non-null before any other method is called.
     */
    public GKHeaderPanel() {
        setLayout(new BorderLayout());
        setBackground(SystemColor.control);
        buildHeader();
    }

    /**
     * Period shows the "Last" label and the range combo, and Interval shows the From/To calendars;
     * "Last" and "From" sit on the same row (y 62), so the two sets must never be visible
     * together.
     */
    public void itemStateChanged(ItemEvent evt) {
        if (evt.getSource() == checkB_Period) {
            last.setVisible(true);
            combo_date.setVisible(true);
            l_from.setVisible(false);
            from.setVisible(false);
            l_to.setVisible(false);
            to.setVisible(false);
        }
        if (evt.getSource() == checkB_Interval) {
            last.setVisible(false);
            combo_date.setVisible(false);
            l_from.setVisible(true);
            from.setVisible(true);
            l_to.setVisible(true);
            to.setVisible(true);
        }
    }

    /**
     * Only send, level1 and level2 forward their action commands to the parent, so nothing is
     * routed there until this is called.
     */
    public void setParent(GKStatisticGUI p) {
        parent = p;
        send.addActionListener(parent);
        level1.addActionListener(parent);
        level2.addActionListener(parent);
    }

    public void setTargetNameLabel(String s) {
        targetName.setText(s);
    }

    /**
     * AWT's Container.add takes a component out of its current parent first, so calling this twice
     * leaves one level2 button, not two.
     */
    public void setLevel2() {
        levels.add(level2);
        levels.validate();
    }

    /**
     * Period mode ends at yesterday, and Interval mode ends at the "To" calendar; Calendar.MONTH
     * is zero-based, hence the +1. For example, 3 March gives "3/3/<year> 23:59:59", with no zero
     * padding. Together with getStartDate, the Day choice covers all of yesterday.
     */
    public String getEndDate() {
        Calendar c = Calendar.getInstance();
        if (checkB_Period.getState()) {
            c.add(Calendar.DATE, -1);
        } else {
            c = to.getDate();
        }
        return (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR) + " 23:59:59";
    }

    /**
     * Only the reset button registers this panel as listener; it puts both calendars back to now
     * and the combo back to index 0, "Day".
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand().equals("Reset all data")) {
            from.setDate(Calendar.getInstance());
            to.setDate(Calendar.getInstance());
            combo_date.setCurrentItemAtIndex(0);
        }
    }

    public void setEndDateLabel(String s) {
        eDate.setText(s);
    }

    public void setLevel1() {
        levels.add(level1);
        levels.validate();
    }

    public void removeLevel2() {
        levels.remove(level2);
        levels.validate();
    }

    /**
     * Uses absolute positioning throughout: the outer group has a null layout sized 200x600, and
     * each child gets explicit bounds, so moving one control means checking the others on the same
     * rows.
     */
    public void buildHeader() {

        GroupBox gb = new GroupBox("Settings");
        gb.setLayout(null);
        gb.setBounds(0, 0, 200, 600);
        gb.setBackground(SystemColor.control);
        // The "Time Selection" box is only a 20-pixel header strip; the radios and date controls
        // are added to gb below it, not inside it.
        GroupBox gb2 = new GroupBox("Time Selection");
        gb2.setBounds(5, 20, 190, 20);
        gb.add(gb2);
        // Sharing one CheckboxGroup makes Period and Interval mutually exclusive, with Period
        // selected at start.
        CheckboxGroup dateGroup = new CheckboxGroup();
        checkB_Period = new Checkbox("Period", dateGroup, true);
        checkB_Period.setBounds(5, 40, 90, 20);
        checkB_Period.addItemListener(this);
        gb.add(checkB_Period);
        last = new Label("Last");
        last.setBounds(10, 62, 30, 20);
        last.setBackground(SystemColor.control);
        gb.add(last);
        combo_date = new ComboBoxOld();
        combo_date.setBounds(43, 62, 147, 25);

        combo_date.setVerticalAlignment(1);
        // getStartDate matches these exact strings, and the reset action relies on "Day" being
        // index 0.
        combo_date.addItem("Day");
        combo_date.addItem("Week");
        combo_date.addItem("Month");
        combo_date.addItem("Year");
        combo_date.setCurrentItemAtIndex(0);
        gb.add(combo_date);
        checkB_Interval = new Checkbox("Interval", dateGroup, false);
        checkB_Interval.setBounds(120, 40, 60, 20);
        checkB_Interval.addItemListener(this);
        gb.add(checkB_Interval);
        l_from = new Label("From");
        l_from.setBounds(15, 62, 100, 20);
        l_from.setBackground(SystemColor.control);
        // The Interval controls start hidden to match the initial Period selection;
        // itemStateChanged toggles them afterwards.
        l_from.setVisible(false);
        gb.add(l_from);
        from = new OBCalendar();
        from.setBounds(5, 85, 190, 25);
        from.setVerticalAlignment(1);
        from.setConstrainWidth(true);
        from.setDateToNow();
        from.setVisible(false);
        gb.add(from);
        l_to = new Label("To");
        l_to.setBounds(15, 112, 100, 20);
        l_to.setBackground(SystemColor.control);
        l_to.setVisible(false);
        gb.add(l_to);
        to = new OBCalendar();
        to.setBounds(5, 135, 190, 25);
        to.setVerticalAlignment(1);
        to.setConstrainWidth(true);
        to.setDateToNow();
        to.setVisible(false);
        gb.add(to);
        // Button images are loaded from the images folder under Constants.EVLBaseDirectory.
        Image img1 = getToolkit().getImage(Constants.EVLBaseDirectory + "images" + File.separator + "proceed.gif");
        send = new BitmapButton(img1, "Proceed");
        // The parent GUI receives this action command, not the "Proceed" label.
        send.setActionCommand("Send your request to server");
        send.setBackground(SystemColor.control);
        send.set3DStyle(1);
        send.setAlignment(0);
        send.setFocusTraversable(true);
        send.setBorder(false);
        send.setBounds(70, 165, 50, 50);
        gb.add(send);
        // The reset button is configured but never added to the panel
        Image img2 = getToolkit().getImage(Constants.EVLBaseDirectory + "images" + File.separator + "clear.gif");
        BitmapButton btn = new BitmapButton(img2, "Reset Values");
        btn.setBackground(SystemColor.control);
        btn.set3DStyle(1);
        btn.setAlignment(0);
        btn.setFocusTraversable(true);
        btn.setBorder(false);
        btn.setActionCommand("Reset all data");
        btn.addActionListener(this);
        btn.setBounds(110, 165, 60, 50);
        // The levels group starts empty; the three level buttons built below appear only when
        // setLevel1/2/3 add them.
        levels = new GroupBox("Levels");
        levels.setLayout(null);
        levels.setBounds(5, 210, 190, 100);

        // Level buttons are added to the group later through setLevel1/2/3
        Image img3 = getToolkit().getImage(Constants.EVLBaseDirectory + "images" + File.separator + "red-ball.gif");
        // Each level button's action command equals its label, and the x offsets 10, 25 and 40
        // indent the three levels as a hierarchy.
        level1 = new BitmapButton(img3, "Internet Traffic");
        level1.setActionCommand("Internet Traffic");
        level1.setBackground(SystemColor.control);
        level1.set3DStyle(1);
        level1.setAlignment(2);
        level1.setFocusTraversable(true);
        level1.setBorder(false);
        level1.setBounds(10, 25, 90, 20);

        Image img4 = getToolkit().getImage(Constants.EVLBaseDirectory + "images" + File.separator + "red-ball.gif");
        level2 = new BitmapButton(img4, "Site Traffic");
        level2.setActionCommand("Site Traffic");
        level2.setBackground(SystemColor.control);
        level2.set3DStyle(1);
        level2.setAlignment(2);
        level2.setFocusTraversable(true);
        level2.setBorder(false);
        level2.setBounds(25, 50, 85, 20);

        Image img5 = getToolkit().getImage(Constants.EVLBaseDirectory + "images" + File.separator + "red-ball.gif");
        level3 = new BitmapButton(img5, "Resource Traffic");
        level3.setActionCommand("Resource Traffic");
        level3.setBackground(SystemColor.control);
        level3.set3DStyle(1);
        level3.setAlignment(2);
        level3.setFocusTraversable(true);
        level3.setBorder(false);
        level3.setBounds(40, 75, 120, 20);


        gb.add(levels);

        // The Info box shows begin/end dates and server/target names, which the parent fills
        // through the set...Label and set...NameLabel methods.
        labels = new GroupBox("Info");
        labels.setLayout(null);
        labels.setBounds(5, 310, 190, 100);

        Label[] l = new Label[6];

        l[0] = new Label("  Begin Date:");
        l[0].setFont(new Font("Arial", Font.PLAIN, 10));
        l[0].setBounds(5, 15, 70, 15);
        labels.add(l[0]);

        bDate = new Label("");
        bDate.setFont(new Font("Arial", Font.PLAIN, 10));
        bDate.setBounds(77, 15, 97, 20);
        labels.add(bDate);

        l[1] = new Label("     End Date:");
        l[1].setFont(new Font("Arial", Font.PLAIN, 10));
        l[1].setBounds(5, 35, 70, 15);
        labels.add(l[1]);

        eDate = new Label("");
        eDate.setFont(new Font("Arial", Font.PLAIN, 10));
        eDate.setBounds(77, 35, 97, 15);
        labels.add(eDate);

        l[2] = new Label("Server Name:");
        l[2].setBounds(5, 55, 70, 15);
        l[2].setFont(new Font("Arial", Font.PLAIN, 10));
        labels.add(l[2]);

        // The 40-column hint is overridden by the null layout's explicit bounds; the field is made
        // non-editable so it only displays values.
        serverName = new TextField(40);
        serverName.setFont(new Font("Arial", Font.PLAIN, 10));
        serverName.setEditable(false);
        serverName.setBounds(77, 55, 97, 20);
        labels.add(serverName);

        l[3] = new Label("Target Name:");
        l[3].setFont(new Font("Arial", Font.PLAIN, 10));
        l[3].setBounds(5, 75, 70, 15);
        labels.add(l[3]);

        targetName = new TextField(40);
        targetName.setFont(new Font("Arial", Font.PLAIN, 10));
        targetName.setEditable(false);
        targetName.setBounds(77, 75, 97, 20);
        labels.add(targetName);


        gb.add(labels);


        // The single settings group goes in the BorderLayout center, so it takes the whole panel.
        add("Center", gb);
    }

    /**
     * Period mode steps back from today by the chosen range, and Interval mode reads the "From"
     * calendar. out stays null only if the combo item matches none of the four strings.
     */
    public String getStartDate() {
        String out = null;
        Calendar c = Calendar.getInstance();
        if (checkB_Period.getState()) {
            String select = combo_date.getCurrentItem().toString();
            if (select.equals("Day")) {
                // Day and Week step back 1 and 7 days; Month is approximated as 30 days rather
                // than a calendar month.
                c.add(Calendar.DATE, -1);
                out = c.get(Calendar.MONTH) + 1 + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR);
            }
            if (select.equals("Week")) {
                c.add(Calendar.DATE, -7);
                out = c.get(Calendar.MONTH) + 1 + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR);
            }
            if (select.equals("Month")) {
                c.add(Calendar.DATE, -30);
                out = c.get(Calendar.MONTH) + 1 + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR);
            }
            if (select.equals("Year")) {
                // Goes back 335 days and then forces the day to 01, so the start is the first of a
                // month about eleven months ago. For example, a run in mid-June yields "7/01/" of
                // the previous year.
                c.add(Calendar.DATE, -335);
                out = c.get(Calendar.MONTH) + 1 + "/01" + "/" + c.get(Calendar.YEAR);
            }
        } else {
            // Uses the calendar's own date, formatted the same month/day/year way without a time.
            c = from.getDate();
            out = c.get(Calendar.MONTH) + 1 + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR);
        }
        return out;
    }

    /**
     * Returns the panel itself so callers can embed it as a plain Panel.
     */
    public Panel getPanel() {
        return this;
    }

    public void removeLevel1() {
        levels.remove(level1);
        levels.validate();
    }

    public void setLevel3() {
        levels.add(level3);
        levels.validate();
    }

    public void setBeginDateLabel(String s) {
        bDate.setText(s);
    }
}
