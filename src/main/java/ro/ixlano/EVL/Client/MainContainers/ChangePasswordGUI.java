/*
 * Panel for changing the user's password. It collects the old password and the new one typed
 * twice, checks them locally, and sends a PasswordMessage through the shared proxy with this panel
 * as the reply handler. The server's answer arrives in responseReceived, which shows it and clears
 * all three fields. init does nothing, so the panel is ready once it is constructed.
 */
package ro.ixlano.EVL.Client.MainContainers;

import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Message.password.PasswordMessage;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

public class ChangePasswordGUI extends Panel
	implements AssociatedObjectInterface, ActionListener, ClientResponse {

	private TextField oldPassword;
	private TextField password1;
	private TextField password2;

	/**
	 * Constructor
	 */
	public ChangePasswordGUI(){
		// With a null layout every label, field, button and the picture are placed by absolute
		// bounds. The picture at the origin sits left of the fields and above the Proceed button.
		setLayout(null);
		setBounds(100, 10, 400, 300);
		Label l;

		l = new Label("Old Password");
		l.setBounds(155, 20, 100, 25);
		add(l);
		oldPassword = new TextField();
		oldPassword.setBounds(165, 50, 200, 25);
		// Echoing '*' hides the typed characters in all three password fields.
		oldPassword.setEchoChar('*');
		add(oldPassword);

		l = new Label("New Password");
		l.setBounds(155, 80, 100, 25);
		add(l);

		password1 = new TextField();
		password1.setEchoChar('*');
		password1.setBounds(165, 110, 200, 25);
		add(password1);

		l = new Label("Retype Password");
		l.setBounds(155, 140, 100, 25);
		add(l);

		password2 = new TextField();
		password2.setEchoChar('*');
		password2.setBounds(165, 170, 200, 25);
		add(password2);

		Button b;
		b = new Button("Proceed");
		b.addActionListener(this);
		b.setBounds(5, 170, 150, 25);
		b.setActionCommand("OK");
		add(b);

		AddPicture addpicture = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "password.gif");
		addpicture.setNewBounds(0, 0, 162, 158);
		add(addpicture.getPanelWithImage());
	}


	public void responseReceived(Object obj) {
		// Only InfoMessage replies are handled. The server's text is shown whether it reports
		// success or failure, and the fields are cleared in either case.
		if (obj instanceof InfoMessage) {
			InfoMessage info = (InfoMessage) obj;

			AddPicture ap = new AddPicture(Constants.EVLBaseDirectory + "images" + File.separator + "info.gif");
			OptionPane.showMessageDialog(this, info.getResponse(),
				"Server returned", OptionPane.INFORMATION_MESSAGE,
				ap.getPanelWithImage());

			oldPassword.setText("");
			password1.setText("");
			password2.setText("");
		}
	}


	/**
	 * @param e ActionEvent
	 * Take the passwords from the textfields
	 */
	public void actionPerformed(ActionEvent e) {
		// Proceed is the only button registered, so no action command is checked. The new
		// passwords are trimmed before they are compared and sent, so leading or trailing spaces
		// never reach the server.
		String pass1 = password1.getText().trim();
		String pass2 = password2.getText().trim();

		// A blank old password stops here with a return, while the new-password checks below use
		// if/else and simply reach the end.
		if (oldPassword.getText().trim().equals("")) {
			OptionPane.showMessageDialog(this,
				"Please type a NOT empty old password!", "Error",
				OptionPane.WARNING_MESSAGE, new AddPicture(Constants.
				EVLBaseDirectory + "images" + File.separator +
				"warning.gif").getPanelWithImage());
			return;
		}

		if (pass1.equals("") || pass2.equals("")) {
			OptionPane.showMessageDialog(this,
				"Please type a NOT empty password!", "Error",
				OptionPane.WARNING_MESSAGE, new AddPicture(Constants.
				EVLBaseDirectory + "images" + File.separator +
				"warning.gif").getPanelWithImage());
		}
		else {
			//1. Check the passwords
			if (!pass1.equals(pass2)) {
				// Mismatched passwords are reported and nothing is sent; all fields keep their
				// contents so the user can correct them.
				OptionPane.showMessageDialog(this,
					"The passwords doesn't match!", "Error",
					OptionPane.INFORMATION_MESSAGE, new AddPicture(Constants.
					EVLBaseDirectory + "images" + File.separator +
					"info.gif").getPanelWithImage());
			}
			else {
				//2. If are ok, send them to the server
				PasswordMessage passmsg = new PasswordMessage();
				passmsg.setClientID(1010);
				passmsg.setPassword(pass1);
				// The old password is sent exactly as typed, without trimming, unlike the new one.
				passmsg.setOldPassword(oldPassword.getText());
				TcpIpProxy proxy = (TcpIpProxy) ClientObjectStorage.getObject(
					"Proxy");
				proxy.sendToServer(passmsg, this);
			}
		}
	}



	//**********************  AssociatedObjectInterface Methods  *****************************//
	public String getName() {
		return new String("Change Password");
	}
	public void init() {

	}
	public void setPanel(Panel father) {
	}

	/**
	 * Returns this panel itself, and setPanel ignores the parent it is given.
	 */
	public Panel getPanel() {
		return this;
	}

}
