package ro.ixlano.java.components.TcpIpServer.ServiceServer;

// This is an empty placeholder class
public class ServiceServer { 
}
