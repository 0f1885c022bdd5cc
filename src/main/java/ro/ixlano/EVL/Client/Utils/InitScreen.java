/*
 * Builds and immediately shows a borderless 400×210 startup window: an image fills the top 400×200
 * and a 0–100 progress bar takes the 10-pixel strip under it. Callers then move the bar, either
 * with absolute values through changePBValue or by adding steps through addValueToPB.
 */
package ro.ixlano.EVL.Client.Utils;

import com.roguewave.blend.border.v2_0.Border;
import com.roguewave.blend.border.v2_0.ThreeDBorder;
import com.roguewave.blend.progress.v2_0.ProgressBar;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

/**
 * Startup window showing an image and a progress bar.
 */
public class InitScreen extends Window
{
	public ImgDisplay id;
	private ProgressBar pb = null;
	private Button label;

	/**
	 * Adds to the current progress instead of replacing it; for example, a bar at 40 given val 15
	 * is set to 55.
	 */
	public void addValueToPB(int val)
	{
		int s = pb.getProgress();
		pb.setProgress(s+val);
		pb.repaint();
	}

	public InitScreen(String imagePath)
	{
		// A Window needs an owner, so a new hidden Frame is created just to own it.
		super(new Frame());
		setSize(400, 210);
		WindowCenter wc = new WindowCenter();
		wc.center(this);
		// With a null layout, each child keeps the exact bounds set below.
		this.setLayout(null);
		
		id = new ImgDisplay(imagePath);
		id.setBounds(new Rectangle(id.getPreferredSize()));
		id.setBounds(0,0,400,200);
		id.setLayout(null);
		add(id);
		
		label = new Button("Starting...");
		label.setBounds(new Rectangle(label.getPreferredSize()));
		label.setLocation(230, 160);
		label.setSize(170, 20);
		
		pb = new ProgressBar();
		pb.setMinimum(0);
		pb.setMaximum(100);
		
		pb.setForeground(Color.white);
		pb.setBarColor(new Color(129,5,5));
		Border border = new ThreeDBorder();
		border.setBorderColor(SystemColor.control);
		pb.setBorder(border);
		pb.setFont(new Font("Arial", Font.PLAIN, 9));
		// Placed at y 200, directly under the 200-pixel-high image, to fill the rest of the
		// 210-pixel window.
		pb.setBounds(0,200,400,10);
		this.add(pb);
		// The window becomes visible while it is still being constructed.
		show();	
	}
	
	public void addLabel(String s)
	{
		label.setLabel(s);
	}

	public void changePBValue(int i)
	{
		pb.setProgress(i);
		pb.repaint();
	}
	
	public int getPBValue()
	{
		return pb.getProgress();	
	}
	
	public void eraseLabel()
	{
		this.remove(label);
	}	
}
