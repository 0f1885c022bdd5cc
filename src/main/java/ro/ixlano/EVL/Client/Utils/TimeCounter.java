package ro.ixlano.EVL.Client.Utils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Label;

/**
 * Thread that displays the elapsed time in a label added to the given container.
 */
public class TimeCounter extends Thread {

	Container container; 
	Label label = new Label();
	
public void setLabelFont(Font f){
	label.setFont(f);
}	

	
/**
 * The label is added to the container at construction time; callers should set its bounds and font
 * before calling start().
 */
public TimeCounter(Container c){
	super();
	container = c;
	container.add(label);
}
	
public void setLabelForeground(Color c){
	label.setForeground(c);
}
public void setLabelBounds(int x, int y, int w, int h){
	label.setBounds(x,y,w,h);
}

/**
 * Ticks once per second, formatting the elapsed time as hours, then minutes and seconds each
 * padded to two digits.
 */
public void run(){
	int hour=0, minute=0,second=0;
	
	while(true){
		// The first tick shows 1 second. At 59 seconds the next tick rolls over to 0 seconds and
		// adds one minute, and minutes roll over into hours the same way.
		second++;
		String s = "";
		if(second>59){
			second=0;
			minute++;
		}
		if(minute>59){
			minute=0;
			hour++;
		}
	
		if(minute<10 && second<10)
			s = "Time spent: 0"+hour+":0"+minute+":0"+second;
		else if(minute<10 && second>=10)
			s = "Time spent: 0"+hour+":0"+minute+":"+second;
		else if(minute>=10 && second<10)
			s = "Time spent: 0"+hour+":"+minute+":0"+second;
		else if(minute>=10 && second>=10)
			s = "Time spent: 0"+hour+":"+minute+":"+second;
			
		label.setText(s);
		container.repaint();
		container.validate();
		// An interrupt from the owner ends the counter.
		try{sleep(1000);}catch(Exception e){System.out.println("ERROR on time counter thread"); return;}
	}
}
	
}
