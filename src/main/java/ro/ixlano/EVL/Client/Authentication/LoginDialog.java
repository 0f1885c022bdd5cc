/*
 * Modal AWT login dialog that collects a login name, password, admin flag and server host, sends
 * them to the server and records the result for the rest of the client. The constructor builds the
 * dialog, prefills it from the login ini file and shows it. Because the dialog is modal, show()
 * blocks until the dialog is disposed. Pressing Ok saves the fields back to the ini file and calls
 * connectToServer, which opens a TcpIpProxy, stores it in ClientObjectStorage under "Proxy" and
 * sends a LoginMessage with this dialog as the callback. responseReceived then sets the port and
 * loginSuccess, which is read through loginOK, and clears the first-login flag shared through
 * ClientObjectStorage.
 */
package ro.ixlano.EVL.Client.Authentication;

import com.roguewave.blend.group.v2_0.GroupBox;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import ro.ixlano.ELA.Message.Connection.LoginMessage;
import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Utils.Configuration;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.AddPicture;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Client.Utils.WindowCenter;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.TcpIpClient.Proxy.ClientResponse;
import ro.ixlano.java.components.TcpIpClient.Proxy.TcpIpProxy;

public class LoginDialog extends Dialog
     implements ActionListener, FocusListener,ClientResponse {

  private static Dimension buttonSize = new Dimension(150,25);
  private static Dimension labelSize = new Dimension(80,25);
  private static Dimension fieldSize = new Dimension(200,25);

  private Label label;
  private TextField nameField,passwField;
  private Button button,buttonC;
  private Checkbox adminCheck;
  private TcpIpProxy proxy;
  /**
   * Defaults to 9090 for admin and 8080 for service, but a port typed as host:port replaces the
   * default.
   */
  int portN;
  /**
   * While true, Cancel ends the whole application instead of only closing the dialog.
   */
  private boolean bFirstLogin;
  private boolean loginSuccess = false;
  private TextField serverName;
  /**
   * Reads and writes the same login ini file, so the last entered user, admin flag and host appear
   * on the next login.
   */
  private Configuration conf = new Configuration();

  public LoginDialog(Frame parent) {
        this((Object)parent);
  }

  public LoginDialog(Object parent) {
        super( (Frame) parent, "", true );
        buildGUI();
  }
  
  /**
   * Makes the jump from the name field to the password field happen only once.
   */
  private boolean firstShowing = true;

  public void buildGUI() {

      String userName = "";
      String computerName = "";
      boolean bAdmin = false;
            
      // Any exception while reading keeps the values read before it and leaves the rest at their
      // empty defaults.
      try {
          conf.loadConfiguration(Constants.getLoginIniFile());
          userName=conf.getProperty("Login","User");
          if (conf.getProperty("Login","isAdmin").equals("true")) {
              bAdmin=true;
          } else {
              bAdmin=false;
          }
          computerName = conf.getProperty("Login","host");
      } catch (Exception ioExc){
      }
      
      // ClientObjectStorage must already hold a Boolean under bFirstLogin; otherwise the cast or
      // unboxing throws and the dialog is never built.
      bFirstLogin = ((Boolean)ClientObjectStorage.getObject("bFirstLogin")).booleanValue();
  
       super.setResizable(false);
       super.setSize(350, 185);
       super.setTitle("Event Vision Authentication");
       // Both handlers are empty, so the window close box does nothing; the dialog closes only
       // through Cancel or a successful login.
       super.addWindowListener(new WindowAdapter() {
        boolean gotFocus = false;

        public void windowActivated(WindowEvent we) {
        }

        public void windowClosing(WindowEvent we) {
        }
       });
       // Centering uses the 350x185 size, so it must follow setSize.
       new WindowCenter().center(this);
       // With no layout manager, every component is placed by the absolute bounds given below.
       super.setLayout(null);

       GroupBox gb = new GroupBox();
       gb.setLayout(null);
       // Child bounds are relative to this group box, not to the dialog.
       gb.setBounds(5,20,340,160);

       label = new Label("Login Name", Label.RIGHT);
       label.setBounds(new Rectangle(labelSize));
       label.setLocation(20,20);
       label.setForeground(Color.black);
       gb.add(label);

       nameField = new TextField();
       nameField.setBounds(new Rectangle(fieldSize));
       nameField.setText(userName);
       nameField.setLocation(115,20);
       nameField.addFocusListener(this);
       gb.add(nameField);

       label = new Label("Password:", Label.RIGHT);
       label.setBounds(new Rectangle(labelSize));
       label.setLocation(20,55);
       label.setForeground(Color.black);
       gb.add(label);

       passwField = new TextField();
       passwField.setBounds(new Rectangle(fieldSize));
       passwField.setLocation(115,55);
       passwField.setEchoChar('*');
       gb.add(passwField);

       adminCheck = new Checkbox("Administrator");
       adminCheck.setBounds(50,90,100,25);
       adminCheck.setState(bAdmin);
       gb.add(adminCheck);

       // Holds either a plain host or host:port; connectToServer splits it.
       serverName = new TextField();
       serverName.setBounds(160,90,150,25);
       serverName.setText(computerName);
       gb.add(serverName);

       button = new Button("Ok");
       button.setBounds(new Rectangle(buttonSize));
       button.setLocation(20,125);
       button.addActionListener(this);
       gb.add(button);

       buttonC = new Button("Cancel");
       buttonC.setBounds(new Rectangle(buttonSize));
       buttonC.setLocation(180,125);
       buttonC.addActionListener(this);
       gb.add(buttonC);

       add(gb);
       // This call blocks until dispose(), so the constructor returns only after the dialog has
       // closed.
       this.show();
       passwField.requestFocus();
  }

  public void focusGained(FocusEvent fe) {
          // Only nameField registers this listener. When the name field first gains focus and
          // already holds a name, focus moves on to the password field; later focus changes are
          // left alone.
          if (!nameField.getText().trim().equals("") && firstShowing) {
                  firstShowing=false;
                  passwField.requestFocus();
          }
  }

  public void focusLost(FocusEvent fe) {
  }

    public void responseReceived(Object obj) {
          // An InfoMessage reports a server-side failure; the dialog stays open so the user can
          // retry.
          if (obj instanceof InfoMessage) {
              InfoMessage infoMess = (InfoMessage)obj;
              AddPicture addPict = new AddPicture(
              (Constants.EVLBaseDirectory + "images" + File.separator + "info.gif"));
              OptionPane.showMessageDialog( null,
                            "Logging failed!\n"+infoMess.getResponse(),
                            "Error",JOptionPane.INFORMATION_MESSAGE, addPict.getPanelWithImage());
              return;
          }
          LoginMessage lMess = (LoginMessage) obj;
          String resp = lMess.getResponse();
          // Only the exact text "Valid loggin.Admin." selects port 9090; any other response with
          // the valid prefix selects 8080.
          if (resp.startsWith("Valid loggin.")) {
                if (resp.equals("Valid loggin.Admin.")) {
                    ClientObjectStorage.putObject("Port",new Integer(9090));
                } else {
                    ClientObjectStorage.putObject("Port",new Integer(8080));
                }
                loginSuccess = true;
                // Disposing ends the modal show() call made in the constructor.
                dispose();
                
                // After the first successful login the stored flag becomes false, so a later
                // dialog's Cancel only closes that dialog.
                if (bFirstLogin) {                   
                    bFirstLogin = !bFirstLogin;
                    if (ClientObjectStorage.containsObject("bFirstLogin")) {
                        ClientObjectStorage.removeObject("bFirstLogin");
                        ClientObjectStorage.putObject("bFirstLogin",new Boolean(bFirstLogin));
                    } else {
                        ClientObjectStorage.putObject("bFirstLogin",new Boolean(bFirstLogin));
                    }  
                }
          } else {
                AddPicture addPict = new AddPicture(
                (Constants.EVLBaseDirectory + "images" + File.separator + "warning.gif") );
                OptionPane.showMessageDialog( null,
                        "Logging failed!\n"+
                        "Please try with a valid logging name and password",
                        "Error",JOptionPane.WARNING_MESSAGE, addPict.getPanelWithImage());
          }
    }

  public boolean loginOK() {
        return loginSuccess;
  }
  
  public void actionPerformed(ActionEvent evt) {
      String cmd = evt.getActionCommand();
      // AWT buttons use their label as the action command, so the labels "Ok" and "Cancel" must
      // stay in step with these checks.
      if (cmd.equals("Ok") ) {
              String name = nameField.getText();
              String passw = passwField.getText();

              // Only an empty name or a single space is rejected; a name such as two spaces
              // passes.
              if ((name.equals("")) || (name.equals(" "))) {
                      OptionPane.showMessageDialog( null,
                              "Incorrect login Name.\n"+
                              "Please try again...",
                              "info",JOptionPane.WARNING_MESSAGE, 
                                new AddPicture((Constants.EVLBaseDirectory + "images" + File.separator + "warning.gif") )
                                .getPanelWithImage());
                      return;
              }
              if (passw.equals("") ) {
                      OptionPane.showMessageDialog( null,
                              "Error in password field.\n"+
                              "Please type your password.",
                              "info",JOptionPane.WARNING_MESSAGE, 
                                new AddPicture((Constants.EVLBaseDirectory+ "images" + File.separator + "info.gif"))
                                        .getPanelWithImage());
                      return;
              }
              // Failing to save the ini file is ignored, and the login attempt still goes ahead.
              try {
                  String host = serverName.getText();
                  conf.setProperty("Login","User", name);
                  conf.setProperty("Login","isAdmin", ""+adminCheck.getState());
                  conf.setProperty("Login","host",host);
                  conf.saveConfiguration(Constants.getLoginIniFile());
              } catch (Exception ex){}


              // The checkbox picks the connection type, which sets the default port in
              // connectToServer.
              if ( adminCheck.getState() ) {
                  System.out.println("Admin connection");
                  connectToServer("Admin",name,passw);
              } else {
                  System.out.println("Service Connection");
                  connectToServer("Service",name,passw);
              }
            return;
      }
      if (cmd.equals("Cancel") ) {
            try {
                // On first login, with no session yet, Cancel exits the JVM.
                if(this.bFirstLogin) {
                    System.exit(0);
                } else {
                    this.dispose();
                }
            }
            catch (Exception e) {
                System.out.println("Exception in Cance authentication");
            }
            return;
      }
  }
  
  public void connectToServer(String type, String name, String passw) {
      if (type.equals("Admin")) {
          portN=9090;
      } else {
          portN=8080;
      }
      try {
          // A proxy from an earlier attempt in this dialog is closed and removed from storage
          // before it is reused.
          if (proxy != null) {
              if (proxy.working()) {
                proxy.closeConnection();
              }
              ClientObjectStorage.removeObject("Proxy");

          } else {
              proxy = new TcpIpProxy();
              // A proxy left by an earlier dialog (failed login, then Cancel) must not stay stored.
              ClientObjectStorage.removeObject("Proxy");
          }
          String host = serverName.getText();
          
          //The following lines of code analyze if the computer name
          // contains characters like ":" otherwise are default.
          if ((host.indexOf(":")) != -1){
              try {
                   StringTokenizer tokens = new StringTokenizer( host,":"); 
                   host = tokens.nextToken();
                   host = host.trim();
                   String port = tokens.nextToken();
                   portN = Integer.parseInt(port);
              } catch (Exception ex){
                   
              }
          }

          // The proxy is configured before initConnection, and stored only after the connection
          // succeeds.
          proxy.config(host, portN);
          proxy.initConnection();
          ClientObjectStorage.putObject("Proxy",proxy);
          LoginMessage logMess = new LoginMessage();
          logMess.setLoginName(name);
          logMess.setPassword(passw);
          // Every login from this dialog uses the fixed client ID 3333.
          logMess.setClientID(3333);
          // The reply comes back asynchronously through responseReceived on this dialog.
          proxy.sendToServer(logMess,this);
      }
      catch (Exception e) {
          System.out.println("Error to connecting to server");
          OptionPane.showMessageDialog( null, "Error to connecting to server!\nServer not responding! Try later",
                        "Error", JOptionPane.WARNING_MESSAGE, 
          new AddPicture((Constants.EVLBaseDirectory + "images" + File.separator + "warning.gif") )
           .getPanelWithImage());
      }
  }
}
